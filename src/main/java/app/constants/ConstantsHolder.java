/*
 * Holds one static final CacheNode, built once with argument 11 when the class loads.
 */
package app.constants;

import app.cookie.CacheNode;

public abstract class ConstantsHolder {
    public static final CacheNode cacheSlot = new CacheNode(11);
}

/*
 * Keeps one shared IconPainter in a public static slot. The slot starts null, and whichever caller
 * first builds the painter fills it.
 */
package app.icons;

import vector.IconPainter;

/** The search icon (material Filled.Search), built on first use and then shared. */
public final class SearchIconCache {
    public static IconPainter cached;

    private SearchIconCache() {
    }
}

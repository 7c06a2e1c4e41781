/*
 * Holds one field's tag number together with a link back to the previous field's property map.
 * These links form the backward chain that EnterpriseCallbacks.finish walks.
 */
package app.icons;

import java.util.Map;

/**
 * A field's protobuf tag, the property an ML Kit encoder's field descriptor carries (what
 * AtProtobuf builds). The descriptors of one encoder are built one after another: each tag after
 * the first keeps the properties of the field before it.
 */
public class LeafType {
    public final int tag;
    /** The properties of the previous field of the same encoder; null for the first field. */
    public final Map<Class<?>, Object> previous;

    public LeafType(int tag) {
        // A tag built this way has no link back, so the field carrying it ends the finish walk.
        this(tag, null);
    }

    public LeafType(int tag, Map<Class<?>, Object> previous) {
        this.tag = tag;
        // The previous map is stored by reference, not copied.
        this.previous = previous;
    }
}

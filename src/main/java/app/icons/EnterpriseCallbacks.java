/*
 * Builds and walks a backward-linked chain of encoder field descriptors. Each fieldTag call wraps
 * the previous field's property map in a LeafType, and that LeafType becomes a property of the
 * next field, so the maps link from last to first. finish follows the links from the last map back
 * to a field with no further link, then reverses the list to give tag order. The other chain
 * holder classes forward to these two methods, so they all link and order fields the same way.
 */
package app.icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * R8 outline holder for ML Kit's encoder field descriptors (no library class of its own). An
 * encoder's static block builds its fields in tag order: the properties of one field (see
 * ChatHeaderRow.propertyMap) go into the tag of the next, and the last field's properties end the
 * chain. R8 dropped the fields' names and the fields that held them.
 */
public final class EnterpriseCallbacks {

    private EnterpriseCallbacks() {
    }

    /** The next field's tag, after the field described by properties. */
    public static LeafType fieldTag(Map<Class<?>, Object> properties, int tag) {
        // The map is kept by reference, so entries added to it later are still seen when finish
        // walks the chain.
        return new LeafType(tag, properties);
    }

    /** Same as {@link #fieldTag}. */
    public static LeafType withDepth(Map<Class<?>, Object> properties, int tag) {
        return fieldTag(properties, tag);
    }

    /** Ends the chain at the last field: the properties of every field, first tag first. */
    public static List<Map<Class<?>, Object>> finish(Map<Class<?>, Object> last) {
        // If last is null the loop never runs and an empty list comes back.
        List<Map<Class<?>, Object>> fields = new ArrayList<>();
        Map<Class<?>, Object> field = last;
        while (field != null) {
            fields.add(field);
            // The walk ends at a field that holds no LeafType or whose LeafType has a null
            // previous. If a field holds several LeafType values, the one the map's iteration
            // yields last decides the link.
            Map<Class<?>, Object> previous = null;
            for (Object property : field.values()) {
                if (property instanceof LeafType) {
                    previous = ((LeafType) property).previous;
                }
            }
            field = previous;
        }
        // Fields are collected last to first. For fields A, B and C, the walk yields C, B, A, and
        // reversing returns A, B, C.
        Collections.reverse(fields);
        return fields;
    }

    /** Same as {@link #finish}. */
    public static List<Map<Class<?>, Object>> register(Map<Class<?>, Object> last) {
        return finish(last);
    }
}

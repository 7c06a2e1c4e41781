/*
 * Gives another set of encoders the two chain steps under their own names by forwarding to
 * EnterpriseCallbacks, so both sets link and order their descriptors in the same way.
 */
package app.icons;

import java.util.List;
import java.util.Map;

/**
 * R8 outline holder for another ML Kit module's encoder field descriptors: the same chain as
 * {@link EnterpriseCallbacks}.
 */
public final class SchemaFields {

    private SchemaFields() {
    }

    /** The next field's tag, after the field described by properties. */
    public static LeafType withTag(Map<Class<?>, Object> properties, int tag) {
        // The returned LeafType points back at properties and is meant to go into the next field's
        // map.
        return EnterpriseCallbacks.fieldTag(properties, tag);
    }

    /** Ends the chain at the last field: the properties of every field, first tag first. */
    public static List<Map<Class<?>, Object>> register(Map<Class<?>, Object> last) {
        // This walks back from last and returns the fields first to last; a null last gives an
        // empty list.
        return EnterpriseCallbacks.finish(last);
    }
}

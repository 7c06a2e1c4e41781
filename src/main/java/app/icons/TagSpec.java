/*
 * Defines a LeafType whose tag never links back, so finish stops at the field that carries it.
 */
package app.icons;

/** A field's protobuf tag in another ML Kit module's shaded encoders: see {@link LeafType}. */
public final class TagSpec extends LeafType {
    public TagSpec(int tag) {
        super(tag);
    }
}

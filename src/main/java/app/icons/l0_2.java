/*
 * Defines a LeafType subtype built with no link back, so a field carrying it ends the finish walk.
 */
package app.icons;

/**
 * A field's protobuf tag in another ML Kit module's shaded encoders, under its R8 name: see
 * {@link LeafType}.
 */
public final class l0_2 extends LeafType {
    public l0_2(int tag) {
        super(tag);
    }
}

/*
 * Declares an annotation with a single int tag holding a protobuf field number.
 */
package app.icons;

/**
 * The protobuf field annotation type of ML Kit's shaded encoders (their copy of firebase's
 * {@code @Protobuf}): a field descriptor keeps its tag under this class.
 */
public @interface RootType {
    int tag();
}

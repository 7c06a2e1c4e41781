/*
 * Declares an annotation carrying a single int tag, the protobuf field number of a descriptor.
 */
package app.icons;

/**
 * The protobuf field annotation type of another ML Kit module's shaded encoders (its copy of
 * firebase's {@code @Protobuf}): a field descriptor keeps its tag under this class.
 */
public @interface FieldTag {
    int tag();
}

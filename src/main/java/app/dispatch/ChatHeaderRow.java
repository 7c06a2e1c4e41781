/*
 * Collects small static helpers for data-class hashCode and toString code: hash-combining steps,
 * the start of a vector path, the end of a string builder, one-entry property maps for firebase
 * encoder field descriptors, and the exception thrown when an encoder has no fields. Several
 * methods are aliases that forward to one body, so callers get the same result whichever name they
 * use.
 */
package app.dispatch;

/**
 * Stands in for an R8 class of outlined snippets of generated code (no library class behind it);
 * each static method is one snippet, written out.
 */
public final class ChatHeaderRow {

    /**
     * The constructor is private because the class holds only static methods.
     */
    private ChatHeaderRow() {
    }

    /** One step of a data class's hashCode: (hash of value + hash) * multiplier. */
    public static int hashStep(int value, int hash, int multiplier) {
        // Integer.hashCode returns the int itself. For example, value 5, hash 3 and multiplier 31
        // give (5 + 3) * 31 = 248, and overflow wraps without error.
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    /** The start of a material icon's path: a new PathBuilder moved to (x, y). */
    public static camera.surface.PathBuilder startPath(float x, float y) {
        camera.surface.PathBuilder builder = new camera.surface.PathBuilder(3);
        builder.moveTo(x, y);
        return builder;
    }

    /** One step of a data class's hashCode: (hash + hash of value) * multiplier. */
    public static int mixHash(int hash, int multiplier, long value) {
        // Long.hashCode XORs the high and low 32 bits, so 1L << 32 hashes to 1. The product then
        // wraps like any int multiplication.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The end of a generated toString: value and end appended to builder, as a String. */
    public static String finish(StringBuilder builder, String value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * The properties of one field of an ML Kit encoder's descriptor: the field's tag property
     * keyed by its annotation type.
     */
    public static java.util.Map<Class<?>, Object> propertyMap(Class<?> annotationType, Object property) {
        // singletonMap returns an immutable one-entry map, so the property set cannot be changed
        // after it is built.
        return java.util.Collections.singletonMap(annotationType, property);
    }

    /** Same as {@link #propertyMap}, for another ML Kit module's encoders. */
    public static java.util.Map<Class<?>, Object> node(Class<?> annotationType, Object property) {
        return propertyMap(annotationType, property);
    }

    /** Same as {@link #propertyMap}, for another ML Kit module's encoders. */
    public static java.util.Map<Class<?>, Object> tagged(Class<?> annotationType, Object property) {
        return propertyMap(annotationType, property);
    }

    /** Same as {@link #propertyMap}, for another ML Kit module's encoders. */
    public static java.util.Map<Class<?>, Object> attach(Class<?> annotationType, Object property) {
        return propertyMap(annotationType, property);
    }

    /**
     * The error an ML Kit encoder whose fields R8 dropped throws for any value it is asked to
     * encode.
     */
    public static RuntimeException unsupported(Object value) {
        // A null value is named "null" instead of calling getClass on it, so building the message
        // never throws.
        return new com.google.firebase.encoders.EncodingException(
            "No fields to encode " + (value == null ? "null" : value.getClass().getName()));
    }

    /** Same as {@link #unsupported}. */
    public static RuntimeException encodingError(Object value) {
        return unsupported(value);
    }

    /** Same as {@link #unsupported}. */
    public static RuntimeException errorFor(Object value) {
        return unsupported(value);
    }
}

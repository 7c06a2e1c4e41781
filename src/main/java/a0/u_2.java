/*
 * Stateless static helpers: two build strings by plain concatenation, one starts a vector path at
 * a point, and two forward to ChatHeaderRow for a property map or an exception.
 */
package a0;

/**
 * R8 outline holder (no library class of its own): each static method is a snippet the shrinker
 * pulled out of library code. Only the members the compiled sources call stand here.
 */
public abstract class u_2 {
    /** String concatenation outlined by R8: prefix, the number, then suffix. */
    public static String m(String prefix, int value, String suffix) {
        // m("Page ", 3, "/9") gives "Page 3/9"; a null string part prints as null.
        return prefix + value + suffix;
    }

    /** String concatenation outlined by R8: the two parts one after the other. */
    public static String A(String first, String second) {
        return first + second;
    }

    /** An ML Kit encoder field's properties, outlined by R8: see ChatHeaderRow.propertyMap. */
    public static java.util.Map<Class<?>, Object> t(Class<?> annotationType, Object property) {
        return app.dispatch.ChatHeaderRow.propertyMap(annotationType, property);
    }

    /** An icon path outlined by R8: a new path that starts with a move to (x, y). */
    public static p3.PathCommands k(float x, float y) {
        // A new path on every call, so no two callers share commands.
        p3.PathCommands path = new p3.PathCommands();
        path.q(x, y);
        return path;
    }

    /** An ML Kit encoder's error for a value, outlined by R8: see ChatHeaderRow.unsupported. */
    public static RuntimeException l(Object value) {
        // Returns the exception without throwing it, so the caller has to throw it.
        return app.dispatch.ChatHeaderRow.unsupported(value);
    }
}

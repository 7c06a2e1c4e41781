/*
 * Exposes kotlin.Unit's single instance as static fields under two names.
 */
package db;

/** kotlin.Unit under the name the Java lambdas import it by: {@link #a} is Unit.INSTANCE (as in {@link f0_2}). */
public final class Unit {
    /**
     * a and INSTANCE hold the same object, so either one can be compared by identity.
     */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    /**
     * No instances can be made; only the static fields matter.
     */
    private Unit() {
    }

    /** The same kotlin.Unit, under the name the calendar binders read it by. */
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

/*
 * A stateless singleton class with one shared instance.
 */
package core;

/**
 * kotlin.Unit under the name the Java copies of lambdas give it: the value their render methods
 * return. Callers that hand a result to Kotlin return kotlin.Unit itself.
 */
public final class UnitValue {
    /**
     * The only instance, because the private constructor below allows no other.
     */
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }
}

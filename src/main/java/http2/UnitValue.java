package http2;

/**
 * Shared singleton instance.
 */
public final class UnitValue {

    /**
     * No constructor is declared, so the default public one still permits further instances.
     */
    public static final UnitValue INSTANCE = new UnitValue();
}

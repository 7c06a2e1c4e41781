/*
 * Holds one constant only; the private constructor prevents instances, so SPACING is read
 * statically.
 */
package app.theme;

/**
 * The constant a Java copy of material3's dropdown menu code reads before it computes the menu's
 * transform origin: the menu's vertical margin (material3 Menu.kt, MenuVerticalMargin), in dp. The
 * copy reads it but does not use it.
 */
public final class FlowDefaults {
    public static final float SPACING = 48f;

    private FlowDefaults() {
    }
}

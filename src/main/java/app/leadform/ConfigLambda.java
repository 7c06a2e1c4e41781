/*
 * Two-argument callback that takes a Composer and an Integer. The constructor used sets kind,
 * which chooses between a pinDots call and a Divider call. In both cases value and enabled are
 * forwarded as arguments.
 */
package app.leadform;

import androidx.compose.runtime.Composer;

import app.adaptive.ComponentsKt;

import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {
    public final int kind;
    public final int value;
    public final boolean enabled;

    public ConfigLambda(int value, int flags, boolean enabled) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
    }

    /**
     * Here value is the base for the changed flags rather than display data: a value of 6 becomes
     * 6|1 = 7 before updateChangedFlags.
     */
    public ConfigLambda(int value, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int selector = kind;
        Composer composer = (Composer) o;
        Integer integer = (Integer) o1;
        switch (selector) {
            case 0: {
                // Only a null check on the Integer, since getClass throws on null; its value is
                // never read in this branch.
                integer.getClass();
                int updated = app.state2.ComposeHelpers.updateChangedFlags(1 | 1);
                LoginScreenKt2.pinDots(value, updated, composer, enabled);
                break;
            }
            default: {
                integer.intValue();
                int updated = app.state2.ComposeHelpers.updateChangedFlags(value | 1);
                ComponentsKt.Divider(enabled, composer, updated);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Wraps a modifier and a composable lambda so they can be called later as a two-argument
 * composable. The kind fixed at construction picks the target: 0 renders
 * SettingsComponents.SettingsSection, and any other value renders ComponentsKt.Bubble, each with
 * the same stored modifier and content.
 */
package app.adaptive;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import app.icons.SettingsComponents;
import app.state2.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationButtonsContent implements Function2 {
    public final int kind;
    public final Modifier buttonModifier;
    public final ComposableLambda buttonContent;

    public LocationButtonsContent(Modifier buttonModifier, ComposableLambda buttonContent, int flags, int kind) {
        this.kind = kind;
        this.buttonModifier = buttonModifier;
        this.buttonContent = buttonContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                // The incoming Integer changed flags are unboxed but not used; the delegated call
                // gets freshly computed flags instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SettingsComponents.SettingsSection(this.buttonModifier, (Function2) this.buttonContent, composer, ComposeHelpers.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComponentsKt.Bubble(this.buttonModifier, (Function2) this.buttonContent, composer2, ComposeHelpers.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
        }
    }
}

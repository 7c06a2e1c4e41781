/*
 * Supplies one fallback value chosen by an index that is fixed at construction, so a single class
 * can stand behind many different default lambdas. Each invoke runs the switch again. Depending on
 * the case, it returns a shared constant or singleton, builds a new object on that call, returns
 * null, true, false or Unit, or throws.
 */
package app.leadform;

import app.ui.coroutines.ActionLambdaA;
import app.ui.coroutines.EnterpriseCallbacks;

import app.foundation.IndicationDefaults;
import app.foundation.IndicationLocals;
import app.foundation.InteractionState;
import app.foundation.ScrollState;

import app.material.ButtonAction;
import app.material.Dimensions;
import app.material.HostState;
import app.material.IntegrationItem;
import app.material.LocalTypography;
import app.material.RippleLocals;
import app.material.ShapeDefaults;
import app.material.ThemeColors;
import app.material.ThemeDefaults;
import app.material.ThemeStyles;

import java.util.UUID;

import app.state2.CompositionKey;
import app.state2.DynamicCompositionKey;

import app.state.DetailPage;

import app.animation.Animatable;
import app.animation.AnimationSpecs;

import app.graphics.TextStyleValue;

import app.locals.OwnerLocals;
import app.locals.ViewLocals;

import app.dispatch.DispatcherLocals;

import app.context.ContextElement;
import app.context.EmptyContext;

import app.sizing.SizeDefaults;

import app.keys.ProvidableKey;

import app.values.IntHolder;

import app.typography.ShapeScale;
import app.typography.TypeScale;

import app.textstyle.TextStyle;

import app.motion.AnimatedHolder;

import app.functions.Callback;

import app.core.Unit;

public final class DefaultValueProvider implements Callback {
    /**
     * Selects the case in invoke: indexes 0 through 28 have their own case, and every other value,
     * negative ones included, falls to the default branch.
     */
    public final int index;

    public DefaultValueProvider(int index) {
        this.index = index;
    }

    // The unused locals below read a static field only so that its holder class is initialized first.
    @Override
    public final Object invoke() {
        // The switch is evaluated on every call, so cases that use new or randomUUID give each
        // caller a fresh object rather than a cached one.
        switch (this.index) {
            case 0:
                TextStyleValue titleStyle = UnlockScreenKt.TITLE_STYLE;
                return false;
            case 1:
                float portraitWidth = LoginScreenKt.PORTRAIT_WIDTH;
                return Unit.INSTANCE;
            case 2:
                CompositionKey ownerLocal = OwnerLocals.LOCAL;
                // Indexes 2, 3 and 5 yield null, so a caller using them must accept a missing
                // value.
                return null;
            case 3:
                CompositionKey viewLocal = ViewLocals.LOCAL;
                return null;
            case 4:
                ContextElement dispatcherElement = DispatcherLocals.LOCAL;
                // The dispatcher element is only read; the value returned is the empty context,
                // not that element.
                return EmptyContext.INSTANCE;
            case 5:
                DynamicCompositionKey callbacksLocal = EnterpriseCallbacks.LOCAL;
                return null;
            case 6:
                // Returns a shared singleton, so every caller with index 6 gets the same instance.
                return ActionLambdaA.INSTANCE;
            case 7:
                DynamicCompositionKey indicationLocal = IndicationLocals.LOCAL;
                return IndicationDefaults.DEFAULT;
            case 8:
                // A new instance on each call, as also in cases 9, 17, 20 to 23 and 27.
                return new InteractionState();
            case 9:
                // The scroll state starts at position 0.
                return new ScrollState(0);
            case 10:
                // Index 10 has no usable default: reaching it means the value was never provided,
                // and the exception says so.
                throw new IllegalStateException("WaicStrings is not provided");
            case 11:
                float sizeDefault = SizeDefaults.DEFAULT;
                return Unit.INSTANCE;
            case 12:
                float sizeDefaultForFlag = SizeDefaults.DEFAULT;
                return true;
            case 13:
                float dimension = Dimensions.DEFAULT;
                return ButtonAction.DEFAULT;
            case 14:
                return LocalTypography.create(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 15:
                CompositionKey typographyLocal = LocalTypography.LOCAL;
                return true;
            case 16:
                ProvidableKey rippleLocal = RippleLocals.LOCAL;
                return true;
            case 17:
                // Index 17 wraps 48, and index 23 wraps 0, each in a new IntHolder per call.
                return new IntHolder(48);
            case 18:
                CompositionKey integrationLocal = IntegrationItem.LOCAL;
                return false;
            case 19:
                return ShapeDefaults.DEFAULT;
            case 20:
                // A new random UUID per call, so two invocations with index 20 give different
                // identifiers.
                return UUID.randomUUID();
            case 21:
                return new HostState();
            case 22:
                return new ThemeColors(ThemeDefaults.primary, ThemeDefaults.secondary, ThemeDefaults.tertiary, ThemeDefaults.surface, ThemeDefaults.background);
            case 23:
                return new IntHolder(0);
            case 24:
                return ShapeScale.DEFAULT;
            case 25:
                {
                    // The same fifteen styles are passed twice.
                    TextStyle displayLarge = TypeScale.displayLarge;
                    TextStyle displayMedium = TypeScale.displayMedium;
                    TextStyle displaySmall = TypeScale.displaySmall;
                    TextStyle headlineLarge = TypeScale.headlineLarge;
                    TextStyle headlineMedium = TypeScale.headlineMedium;
                    TextStyle headlineSmall = TypeScale.headlineSmall;
                    TextStyle titleLarge = TypeScale.titleLarge;
                    TextStyle titleMedium = TypeScale.titleMedium;
                    TextStyle titleSmall = TypeScale.titleSmall;
                    TextStyle bodyLarge = TypeScale.bodyLarge;
                    TextStyle bodyMedium = TypeScale.bodyMedium;
                    TextStyle bodySmall = TypeScale.bodySmall;
                    TextStyle labelLarge = TypeScale.labelLarge;
                    TextStyle labelMedium = TypeScale.labelMedium;
                    TextStyle labelSmall = TypeScale.labelSmall;
                    return new ThemeStyles(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium,
                            headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall,
                            labelLarge, labelMedium, labelSmall, displayLarge, displayMedium, displaySmall,
                            headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                            bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
                }
            case 26:
                return DetailPage.Companion.createDefault();
            case 27:
                // The animatable starts at 0.0 with the shared float converter, and a new holder
                // is built per call, so callers never share one animation.
                return new AnimatedHolder(new Animatable(Float.valueOf(0.0F), AnimationSpecs.FLOAT_CONVERTER, null, 12));
            case 28:
                return kotlinx.serialization.p_2.a();
            // Every index above 28 or below 0 ends here.
            default:
                return kotlinx.serialization.json.n_2.d();
        }
    }
}

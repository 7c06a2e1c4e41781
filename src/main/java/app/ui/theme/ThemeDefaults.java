/*
 * Composable theme wrapper that builds a full ThemeStyles and passes it to ThemeHost.provide
 * around the caller's content, together with the static lightColors and shapes. The title, body
 * and label styles are built here from sp sizes. The display, headline and all emphasized styles
 * are copied from the ThemeStyles currently provided under ThemeStyleKeys.LOCAL_STYLES. Each call
 * follows the composer's group protocol: startGroup, then either the body or skipToGroupEnd, then
 * endGroup, whose returned effect gets a ScreenLambda.
 */
package app.ui.theme;

import app.compose.ScreenLambda;

import app.ui2.LocalTypography;
import app.ui2.ThemeColors;
import ui.ThemeHost;
import app.ui2.ThemeSpacing;
import app.ui2.ThemeStyleKeys;
import app.ui2.ThemeStyles;

import color.ColorConstants;
import color.ColorConversions;

import icons.Tones;

import app.state2.ComposeEffect;
import app.state2.Composer;

import app.range.TextStyle;

import shape.Page;

import font.FontStyleRequest;

import composable.ComposableLambda;

public abstract class ThemeDefaults {
    public static final ThemeSpacing lightColors;
    public static final ThemeColors shapes;

    public static final void ThemedContent(final ComposableLambda content, Composer composer, final int i) {
        // This group is closed by endGroup on both branches below. Any new early return must still
        // reach endGroup.
        composer.startGroup(-109237678);
        // The second argument is false only when the low two bits of i equal 2. For example, i = 2
        // gives false and i = 3 gives true. When shouldExecute returns false, the body is skipped.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            // The ambient styles supply every style that this method does not build itself.
            ThemeStyles themeStyles = (ThemeStyles) composer.consume(ThemeStyleKeys.LOCAL_STYLES);
            long titleLargeSize = Tones.sp(20);
            long titleLargeLineHeight = Tones.sp(26);
            FontStyleRequest titleFont = FontStyleRequest.TITLE;
            // Each style takes its size and line height from Tones.sp. Title Large uses 20 sp text
            // on 26 sp lines, and the other styles use line heights 4 to 7 sp above their sizes.
            TextStyle titleLarge = new TextStyle(0L, titleLargeSize, titleFont, 0L, 0, titleLargeLineHeight, 16646137);
            long titleMediumSize = Tones.sp(16);
            long titleMediumLineHeight = Tones.sp(22);
            TextStyle titleMedium = new TextStyle(0L, titleMediumSize, titleFont, 0L, 0, titleMediumLineHeight, 16646137);
            long titleSmallSize = Tones.sp(14);
            long titleSmallLineHeight = Tones.sp(20);
            TextStyle titleSmall = new TextStyle(0L, titleSmallSize, titleFont, 0L, 0, titleSmallLineHeight, 16646137);
            long bodyLargeSize = Tones.sp(15);
            long bodyLargeLineHeight = Tones.sp(22);
            // The body styles pass null instead of a FontStyleRequest and use 16646141 where the
            // title and label styles use 16646137.
            TextStyle bodyLarge = new TextStyle(0L, bodyLargeSize, null, 0L, 0, bodyLargeLineHeight, 16646141);
            long bodyMediumSize = Tones.sp(14);
            long bodyMediumLineHeight = Tones.sp(20);
            TextStyle bodyMedium = new TextStyle(0L, bodyMediumSize, null, 0L, 0, bodyMediumLineHeight, 16646141);
            long bodySmallSize = Tones.sp(12);
            long bodySmallLineHeight = Tones.sp(17);
            TextStyle bodySmall = new TextStyle(0L, bodySmallSize, null, 0L, 0, bodySmallLineHeight, 16646141);
            long labelLargeSize = Tones.sp(13);
            long labelLargeLineHeight = Tones.sp(18);
            FontStyleRequest labelFont = FontStyleRequest.LABEL;
            TextStyle labelLarge = new TextStyle(0L, labelLargeSize, labelFont, 0L, 0, labelLargeLineHeight, 16646137);
            long labelMediumSize = Tones.sp(12);
            long labelMediumLineHeight = Tones.sp(16);
            TextStyle labelMedium = new TextStyle(0L, labelMediumSize, labelFont, 0L, 0, labelMediumLineHeight, 16646137);
            long labelSmallSize = Tones.sp(11);
            long labelSmallLineHeight = Tones.sp(15);
            TextStyle labelSmall = new TextStyle(0L, labelSmallSize, labelFont, 0L, 0, labelSmallLineHeight, 16646137);
            // These fifteen styles are copied from themeStyles unchanged.
            TextStyle displayLarge = themeStyles.displayLarge;
            TextStyle displayMedium = themeStyles.displayMedium;
            TextStyle displaySmall = themeStyles.displaySmall;
            TextStyle headlineLarge = themeStyles.headlineLarge;
            TextStyle headlineMedium = themeStyles.headlineMedium;
            TextStyle headlineSmall = themeStyles.headlineSmall;
            TextStyle displayLargeEmphasized = themeStyles.displayLargeEmphasized;
            TextStyle displayMediumEmphasized = themeStyles.displayMediumEmphasized;
            TextStyle displaySmallEmphasized = themeStyles.displaySmallEmphasized;
            TextStyle headlineLargeEmphasized = themeStyles.headlineLargeEmphasized;
            TextStyle headlineMediumEmphasized = themeStyles.headlineMediumEmphasized;
            TextStyle headlineSmallEmphasized = themeStyles.headlineSmallEmphasized;
            TextStyle titleLargeEmphasized = themeStyles.titleLargeEmphasized;
            TextStyle titleMediumEmphasized = themeStyles.titleMediumEmphasized;
            TextStyle titleSmallEmphasized = themeStyles.titleSmallEmphasized;
            TextStyle bodyLargeEmphasized = themeStyles.bodyLargeEmphasized;
            TextStyle bodyMediumEmphasized = themeStyles.bodyMediumEmphasized;
            TextStyle bodySmallEmphasized = themeStyles.bodySmallEmphasized;
            TextStyle labelLargeEmphasized = themeStyles.labelLargeEmphasized;
            TextStyle labelMediumEmphasized = themeStyles.labelMediumEmphasized;
            TextStyle labelSmallEmphasized = themeStyles.labelSmallEmphasized;
            // The arguments are positional: the fifteen base styles run display, headline, title,
            // body, label with large, medium, small in each group, then the fifteen emphasized
            // styles follow in the same order. Swapping two of them compiles but assigns the wrong
            // style.
            ThemeStyles themedStyles = new ThemeStyles(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall, displayLargeEmphasized, displayMediumEmphasized, displaySmallEmphasized, headlineLargeEmphasized, headlineMediumEmphasized, headlineSmallEmphasized, titleLargeEmphasized, titleMediumEmphasized, titleSmallEmphasized, bodyLargeEmphasized, bodyMediumEmphasized, bodySmallEmphasized, labelLargeEmphasized, labelMediumEmphasized, labelSmallEmphasized);
            // The colors and shapes come from static fields built once at class load, so every
            // call shares the same objects.
            ThemeHost.provide(lightColors, shapes, themedStyles, content, composer, 3126);
        } else {
            // The composer asked to reuse its previous output, so none of the styles are rebuilt.
            composer.skipToGroupEnd();
        }
        ComposeEffect effect = composer.endGroup();
        if (effect != null) {
            // A non-null effect receives a ScreenLambda that captures content and i, the same
            // inputs this call received.
            effect.block = new ScreenLambda(content, i, 14);
        }
    }

    static {
        // Colors are built from fixed ARGB longs through ColorConversions.fromArgb. The one
        // exception is the second argument, which comes from ColorConstants.NEUTRAL.
        long baseColor = ColorConversions.fromArgb(4279651978L);
        long neutral = ColorConstants.NEUTRAL;
        // LocalTypography.build takes fourteen positional arguments: thirteen colors and a final
        // plain int, so they must be kept in order.
        lightColors = LocalTypography.build(baseColor, neutral, ColorConversions.fromArgb(4293456120L), ColorConversions.fromArgb(4279119694L), ColorConversions.fromArgb(4282865001L), ColorConversions.fromArgb(4294441210L), ColorConversions.fromArgb(4294967295L), ColorConversions.fromArgb(4279310375L), ColorConversions.fromArgb(4294244088L), ColorConversions.fromArgb(4284179570L), ColorConversions.fromArgb(4289995544L), ColorConversions.fromArgb(4292205281L), ColorConversions.fromArgb(4293323246L), -206020656);
        float cornerSize = 3;
        // All five Page objects use the same corner size of 3, so changing cornerSize resizes
        // every slot at once.
        shapes = new ThemeColors(Page.create(cornerSize), Page.create(cornerSize), Page.create(cornerSize), Page.create(cornerSize), Page.create(cornerSize));
    }
}

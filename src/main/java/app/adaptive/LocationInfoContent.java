/*
 * Renders location card content in one of two layouts, chosen by which constructor built the
 * object and recorded in kind. Kind 0 lays out a column holding a row with a colored circular icon
 * and two text lines, followed by a row of buttons. Kind 1 lays out a column with a resolved
 * location name, a remark, a status hint and a row of two selectable location modes. Both branches
 * emit layout nodes directly through the Composer, so every startReusableNode must be matched by
 * an endNode in nesting order, and conditional parts sit in replace groups with distinct keys.
 */
package app.adaptive;

import app.customer.ContactFormKt;
import app.icons.BuilderAppender;
import app.leadform.ButtonTextContent;
import app.leadform.OptionCallback;
import app.resources.ResourceProvider;
import app.state2.ComposeHelpers;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import graphics.ColorConstants;
import graphics.SchemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import h2.i5;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ButtonKt;
import h2.z4;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import k1.u1_2;
import k1.x1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.text.TextStyle;

public final class LocationInfoContent implements Function2 {
    public final int kind;
    /**
     * In kind 0 this flag picks error-themed colors for the icon circle and the main button. In
     * kind 1 it swaps the status line to the manual-change hint.
     */
    public final boolean isManualLocation;
    /**
     * Holds an ImageVector in kind 0 and a ResourceProvider in kind 1; invoke casts it back
     * according to kind.
     */
    public final Object stringResolver;
    public final String primaryText;
    public final String secondaryText;
    /**
     * Kind 0 treats null as "no outlined button". Kind 1 calls equals on it against "approximate"
     * and "exact", so it must be non-null there.
     */
    public final String locationDetail;
    /**
     * Holds a Function0 in kind 0 and a String remark in kind 1.
     */
    public final Object remarkText;
    /**
     * Holds a Function0 in kind 0 and the Function1 mode callback in kind 1.
     */
    public final kotlin.Function onLocationAction;
    /**
     * Kind 0 shows it as the main button label; kind 1 passes it to approximateMapHint.
     */
    public final String locationTitle;

    /**
     * Builds kind 0. The parameter named onLocationAction is stored in remarkText, and the one
     * named remarkText is stored in onLocationAction. invoke reads the fields, so the first
     * Function0 drives the outlined detail button and the second drives the main button.
     */
    public LocationInfoContent(boolean isManualLocation, ImageVector iconPainter, String primaryText, String secondaryText, String locationDetail, Function0 onLocationAction, Function0 remarkText, String locationTitle) {
            kind = 0;
            this.isManualLocation = isManualLocation;
            stringResolver = iconPainter;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.locationDetail = locationDetail;
            this.remarkText = onLocationAction;
            this.onLocationAction = remarkText;
            this.locationTitle = locationTitle;
        }

    /**
     * Builds kind 1. onModeChange is kept in onLocationAction and is wrapped by both mode-option
     * callbacks.
     */
    public LocationInfoContent(String primaryText, String secondaryText, String locationDetail, boolean isManualLocation, ResourceProvider resourceProvider, String locationTitle, String remarkText, Function1 onModeChange) {
            kind = 1;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.locationDetail = locationDetail;
            this.isManualLocation = isManualLocation;
            stringResolver = resourceProvider;
            this.locationTitle = locationTitle;
            this.remarkText = remarkText;
            onLocationAction = onModeChange;
        }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each field is copied into a local once; each branch then casts the shared Object and
        // Function slots to the types its constructor stored.
        int mode = this.kind;
        Unit unit = Unit.INSTANCE;
        Modifier.Companion companion = Modifier.Companion;
        kotlin.Function action = this.onLocationAction;
        Object remarkValue = this.remarkText;
        String title = this.locationTitle;
        Object resolver = this.stringResolver;
        boolean manual = this.isManualLocation;
        String detail = this.locationDetail;
        switch (mode) {
            case 0: {
                ImageVector iconPainter = (ImageVector) resolver;
                Function0 callback = (Function0) remarkValue;
                Function0 callback2 = (Function0) action;
                Composer composer = (Composer) p1;
                int value = (Integer) p2;
                // The low two bits equal 2 only when no parameter changed, and bit 0 forces
                // execution. For example, value 2 gives changed false with force bit 0, so the
                // composer may skip. Value 3 gives changed true, so the body runs.
                boolean changed = (value & 3) != 2;
                Applier<?> composerStorage = composer.getApplier();
                if (composer.shouldExecute(changed, value & 1)) {
                    float outerSpacing = 16;
                    Modifier paddedModifier = k1.c_2.B(companion, 18, outerSpacing);
                    Arrangement.HorizontalOrVertical columnSpacing = k1.i_2.g(outerSpacing);
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnLayout = ColumnKt.columnMeasurePolicy(columnSpacing, startAlignment, composer, 6);
                    // Long.hashCode folds the 64-bit composite key into an int as (int)(v ^ (v >>>
                    // 32)); the node stores it to tie saved state to this position.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // The same node factory is reused for all four layout nodes this branch emits.
                    Function0 recomposeScopeRef = ComposeUiNode.Companion.getConstructor();
                    // On first composition createNode builds the node; on recomposition useNode
                    // reuses the existing one. After either, the measure policy, composition
                    // locals, key hash and modifier are pushed into that node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    Function2 composerSlot = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeHelpers.set(columnLayout, composer, composerSlot);
                    Function2 scopeSlot = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeHelpers.set(localMap, composer, scopeSlot);
                    Integer boxedKeyHash = keyHash;
                    Function2 composerSlot2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeHelpers.set(boxedKeyHash, composer, composerSlot2);
                    Function1 composerFlag = ComposeHelpers.applyOnDeactivatedNodeAssertion;
                    ComposeHelpers.reconcile(composer, composerFlag);
                    Function2 composerSlot3 = ComposeUiNode.Companion.getSetModifier();
                    ComposeHelpers.set(nodeModifier, composer, composerSlot3);
                    // The inner row uses spacing 10 and centers children vertically. It holds the
                    // icon circle and the text column.
                    Alignment.Vertical modifierArrangement = Alignment.Companion.getCenterVertically();
                    float rowSpacing = 10;
                    MeasurePolicy rowLayout = RowKt.rowMeasurePolicy(k1.i_2.g(rowSpacing), modifierArrangement, composer, 54);
                    int keyHash2 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier2 = ComposedModifierKt.materializeModifier(composer, companion);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(rowLayout, composer, composerSlot);
                    ComposeHelpers.set(localMap2, composer, scopeSlot);
                    // BuilderAppender.setCompositeKeyHash receives the same key-hash setter and
                    // assertion flag that the outer column applied in two separate calls.
                    BuilderAppender.setCompositeKeyHash(keyHash2, composer, composerSlot2, composer, composerFlag);
                    ComposeHelpers.set(nodeModifier2, composer, composerSlot3);
                    Modifier iconModifier = x1_2.i(companion, 34);
                    Shape iconShape = RoundedCornerShapeKt.getCircleShape();
                    long iconBackground;
                    // Manual locations use errorContainer as the circle background, others
                    // primaryContainer. The distinct replace-group keys keep the slot table
                    // aligned when manual flips between compositions.
                    if (manual) {
                        composer.startReplaceGroup(-1103490057);
                        iconBackground = SchemeColors.errorContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1103380875);
                        iconBackground = SchemeColors.primaryContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        composer.endReplaceGroup();
                    }
                    // The icon is drawn by a remembered LocationLabelContent of kind 0 built with
                    // the same manual flag. Its tint therefore pairs with this background:
                    // onErrorContainer on errorContainer, onPrimaryContainer on primaryContainer.
                    z4.a(iconModifier, iconShape, iconBackground, 0L, 0.0F, 0.0F, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1962075870, true, new LocationLabelContent(iconPainter, manual), composer, 54), composer, 12582918, 120);
                    Modifier weightModifier = u1_2.a(1.0F);
                    // The text column uses spacing 3. It shows primaryText in semibold
                    // titleMedium, then secondaryText in bodyMedium tinted onSurfaceVariant.
                    MeasurePolicy columnLayout2 = ColumnKt.columnMeasurePolicy(k1.i_2.g(3), startAlignment, composer, 6);
                    int keyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier3 = ComposedModifierKt.materializeModifier(composer, weightModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(columnLayout2, composer, composerSlot);
                    ComposeHelpers.set(localMap3, composer, scopeSlot);
                    BuilderAppender.setCompositeKeyHash(keyHash3, composer, composerSlot2, composer, composerFlag);
                    ComposeHelpers.set(nodeModifier3, composer, composerSlot3);
                    ProvidableCompositionLocal stylesKey = TypographyKt.getLocalTypography();
                    TextStyle textStyleValue = ((Typography) composer.consume(stylesKey)).getTitleMedium();
                    FontWeight fontStyleRequest = FontWeight.Companion.getSemiBold();
                    i5.b(this.primaryText, null, 0L, 0L, fontStyleRequest, 0L, null, 0L, 0, false, 0, 0, textStyleValue, composer, 1572864, 0, 131006);
                    TextStyle textStyleValue2 = ((Typography) composer.consume(stylesKey)).getBodyMedium();
                    ProvidableCompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
                    long secondaryColor = SchemeColors.onSurfaceVariant((ColorScheme) composer.consume(colorsKey));
                    i5.b(this.secondaryText, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue2, composer, 0, 0, 131066);
                    // The first endNode closes the text column and the second closes the icon row,
                    // returning to the outer column before the button row starts.
                    composer.endNode();
                    composer.endNode();
                    // The button row sits under the icon row with the same spacing and alignment.
                    // It holds the optional outlined button and the main button.
                    Modifier fillWidthModifier = x1_2.c(companion, 1.0F);
                    MeasurePolicy rowLayout2 = RowKt.rowMeasurePolicy(k1.i_2.g(rowSpacing), modifierArrangement, composer, 54);
                    int keyHash4 = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    Modifier nodeModifier4 = ComposedModifierKt.materializeModifier(composer, fillWidthModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(rowLayout2, composer, composerSlot);
                    ComposeHelpers.set(localMap4, composer, scopeSlot);
                    BuilderAppender.setCompositeKeyHash(keyHash4, composer, composerSlot2, composer, composerFlag);
                    ComposeHelpers.set(nodeModifier4, composer, composerSlot3);
                    // A null detail still opens and closes an empty replace group, so both
                    // branches own a group slot and toggling between them recomposes without
                    // misaligning later groups.
                    if (detail == null) {
                        composer.startReplaceGroup(86771880);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(86418232);
                        // The outlined button invokes the Function0 held in remarkText and shows
                        // detail through a remembered ButtonTextContent.
                        ButtonKt.OutlinedButton(callback, u1_2.a(1.0F), false, ((Shapes) composer.consume(ShapesKt.getLocalShapes())).getSmall(), null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-545544569, true, new ButtonTextContent(detail, 2), composer, 54), composer, 805306368, 500);
                        composer.endReplaceGroup();
                    }
                    Modifier buttonModifier = u1_2.a(1.0F);
                    Shape buttonShape = ((Shapes) composer.consume(ShapesKt.getLocalShapes())).getSmall();
                    ButtonColors buttonColors;
                    // Manual locations give the main button error as the container color and
                    // onError as the content color. Other locations use the default colors
                    // unchanged.
                    if (manual) {
                        composer.startReplaceGroup(87039038);
                        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        long containerColor = SchemeColors.error((ColorScheme) composer.consume(colorsKey));
                        long contentColor = SchemeColors.onError((ColorScheme) composer.consume(colorsKey));
                        long fallbackColor = ColorConstants.UNSPECIFIED;
                        // The defaults come from the current color scheme and supply every color
                        // left unspecified below.
                        ButtonColors defaultColors = ButtonDefaults.INSTANCE.getDefaultButtonColors$material3((ColorScheme) composer.consume(colorsKey));
                        // 16L marks an unspecified color, which falls back to the default button colors
                        long resolvedContainer = containerColor == 16L ? SchemeColors.containerColor(defaultColors) : containerColor;
                        long resolvedContent = contentColor == 16L ? SchemeColors.contentColor(defaultColors) : contentColor;
                        // Whenever fallbackColor is the unspecified marker, both disabled colors
                        // come from the defaults. The two comparisons are written in opposite
                        // directions but choose the same way.
                        long disabledContainer = fallbackColor != 16L ? fallbackColor : SchemeColors.disabledContainerColor(defaultColors);
                        long disabledContent = fallbackColor == 16L ? SchemeColors.disabledContentColor(defaultColors) : fallbackColor;
                        buttonColors = SchemeColors.buttonColors(resolvedContainer, resolvedContent, disabledContainer, disabledContent);
                        composer.endReplaceGroup();
                    } else {
                        // This branch has its own group key so the manual and non-manual color
                        // paths never share slots.
                        composer.startReplaceGroup(87334251);
                        PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
                        buttonColors = ButtonDefaults.INSTANCE.getDefaultButtonColors$material3((ColorScheme) composer.consume(colorsKey));
                        composer.endReplaceGroup();
                    }
                    // The main button invokes the Function0 held in onLocationAction and shows
                    // title through a remembered ButtonTextContent.
                    ButtonKt.Button(callback2, buttonModifier, false, buttonShape, buttonColors, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1392919722, true, new ButtonTextContent(title, 3), composer, 54), composer, 805306368, 484);
                    // These close the button row and then the outer column. Dropping either leaves
                    // the composer's node stack unbalanced for the caller.
                    composer.endNode();
                    composer.endNode();
                } else {
                    // Skipping keeps every node and group emitted by the previous run as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ResourceProvider provider = (ResourceProvider) resolver;
                String remark = (String) remarkValue;
                Function1 onModeChange = (Function1) action;
                Composer composer2 = (Composer) p1;
                int value2 = (Integer) p2;
                // This is the same skip test as kind 0. Value 2 lets the composer skip; any other
                // low-bit pattern, or bit 0 set, runs the body.
                boolean changed2 = (value2 & 3) != 2;
                int forceBit = value2 & 1;
                Applier<?> composerStorage2 = composer2.getApplier();
                if (composer2.shouldExecute(changed2, forceBit)) {
                    // The outer column uses spacing 10 and holds three text lines plus the mode
                    // row.
                    Modifier paddedModifier2 = k1.c_2.A(companion, 14);
                    MeasurePolicy columnLayout3 = ColumnKt.columnMeasurePolicy(k1.i_2.g(10), Alignment.Companion.getStart(), composer2, 6);
                    int keyHash5 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap5 = composer2.getCurrentCompositionLocalMap();
                    Modifier nodeModifier5 = ComposedModifierKt.materializeModifier(composer2, paddedModifier2);
                    ComposeUiNode.Companion.getClass();
                    Function0 recomposeScopeRef2 = ComposeUiNode.Companion.getConstructor();
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(recomposeScopeRef2);
                    } else {
                        composer2.useNode();
                    }
                    Function2 composerSlot4 = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeHelpers.set(columnLayout3, composer2, composerSlot4);
                    Function2 composerSlot5 = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeHelpers.set(localMap5, composer2, composerSlot5);
                    Integer boxedKeyHash5 = keyHash5;
                    Function2 composerSlot6 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeHelpers.set(boxedKeyHash5, composer2, composerSlot6);
                    Function1 composerFlag2 = ComposeHelpers.applyOnDeactivatedNodeAssertion;
                    ComposeHelpers.reconcile(composer2, composerFlag2);
                    Function2 composerSlot7 = ComposeUiNode.Companion.getSetModifier();
                    ComposeHelpers.set(nodeModifier5, composer2, composerSlot7);
                    String primary = this.primaryText;
                    String secondary = this.secondaryText;
                    // A blank result from customerLocationName, including whitespace-only, is
                    // replaced by the custom-location string resource.
                    String locationName = ContactFormKt.customerLocationName(primary, secondary, detail, composer2);
                    if (StringsKt.isBlank(locationName)) {
                        locationName = provider.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_custom_customer_location);
                    }
                    ProvidableCompositionLocal stylesKey2 = TypographyKt.getLocalTypography();
                    TextStyle textStyleValue3 = ((Typography) composer2.consume(stylesKey2)).getTitleSmall();
                    i5.b(locationName, null, 0L, 0L, FontWeight.Companion.getSemiBold(), 0L, null, 0L, 0, false, 0, 0, textStyleValue3, composer2, 1572864, 0, 131006);
                    // A blank remark is replaced by the empty-remark hint. The substitute only
                    // affects the displayed text and is not stored back.
                    if (StringsKt.isBlank(secondary)) {
                        secondary = provider.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_empty_location_remark_hint);
                    }
                    TextStyle textStyleValue4 = ((Typography) composer2.consume(stylesKey2)).getBodyMedium();
                    ProvidableCompositionLocal colorsKey2 = ColorSchemeKt.getLocalColorScheme();
                    i5.b(secondary, null, SchemeColors.onSurfaceVariant((ColorScheme) composer2.consume(colorsKey2)), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue4, composer2, 0, 0, 131066);
                    // For manual locations the status line is the manual-change hint. Otherwise
                    // approximateMapHint combines title, the remark and the pending-map string.
                    String statusText = manual ? provider.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_manual_location_changed_hint) : ContactFormKt.approximateMapHint(title, remark, provider.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_approximate_map_pending));
                    TextStyle textStyleValue5 = ((Typography) composer2.consume(stylesKey2)).getLabelSmall();
                    i5.b(statusText, null, SchemeColors.onSurfaceVariant((ColorScheme) composer2.consume(colorsKey2)), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue5, composer2, 0, 0, 131066);
                    // The mode row uses spacing 8 with top alignment and holds the approximate and
                    // exact options.
                    MeasurePolicy rowLayout3 = RowKt.rowMeasurePolicy(k1.i_2.g(8), Alignment.Companion.getTop(), composer2, 6);
                    int keyHash6 = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap6 = composer2.getCurrentCompositionLocalMap();
                    Modifier nodeModifier6 = ComposedModifierKt.materializeModifier(composer2, companion);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(recomposeScopeRef2);
                    } else {
                        composer2.useNode();
                    }
                    ComposeHelpers.set(rowLayout3, composer2, composerSlot4);
                    ComposeHelpers.set(localMap6, composer2, composerSlot5);
                    BuilderAppender.setCompositeKeyHash(keyHash6, composer2, composerSlot6, composer2, composerFlag2);
                    ComposeHelpers.set(nodeModifier6, composer2, composerSlot7);
                    String approximateLabel = provider.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_approximate_location);
                    // Selection is an exact, case-sensitive match. Any detail other than
                    // "approximate" or "exact", such as "Exact", leaves both options unselected.
                    boolean approximateSelected = detail.equals("approximate");
                    // The OptionCallback is cached in a composer slot and rebuilt only when
                    // onModeChange changes or the slot is still empty, so recompositions keep the
                    // same callback instance.
                    boolean callbackChanged = composer2.changed(onModeChange);
                    Object approximateCallback = composer2.rememberedValue();
                    // This marker is what rememberedValue returns for a slot that has never been
                    // written.
                    Object emptyMarker = Composer.Companion.getEmpty();
                    if (callbackChanged || approximateCallback == emptyMarker) {
                        // The two options use different selector values, 9 here and 10 below,
                        // around the same onModeChange.
                        approximateCallback = new OptionCallback(onModeChange, 9);
                        composer2.updateRememberedValue(approximateCallback);
                    }
                    ContactFormKt.LocationModeOption(approximateLabel, approximateSelected, (Function0) approximateCallback, composer2, 6);
                    String exactLabel = provider.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_exact_location);
                    boolean exactSelected = detail.equals("exact");
                    // onModeChange is checked again because each changed call consumes its own
                    // slot; the exact option's cache lives after the approximate one.
                    boolean callbackChanged2 = composer2.changed(onModeChange);
                    Object exactCallback = composer2.rememberedValue();
                    if (callbackChanged2 || exactCallback == emptyMarker) {
                        exactCallback = new OptionCallback(onModeChange, 10);
                        composer2.updateRememberedValue(exactCallback);
                    }
                    ContactFormKt.LocationModeOption(exactLabel, exactSelected, (Function0) exactCallback, composer2, 6);
                    // These close the mode row and then the outer column, matching the two
                    // startReusableNode calls of this branch.
                    composer2.endNode();
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Renders one of five captured composable bodies, chosen by the variant that each constructor
 * fixes, when a Composer calls invoke with its change flags. Variants 1, 3 and 4 only pass their
 * captured values on to other composables. Variants 0 and 2 build a layout node inline. Variant 0
 * builds a row with an optional icon button and optional nested content. Variant 2 builds a padded
 * card column with an account name, a status line, an optional QR image and an action button. The
 * five generic fields are shared by every variant, so what each one holds depends on which
 * constructor filled it.
 */
package app.leadform;

import android.graphics.Bitmap;

import app.base.Unit;
import app.compose.RadarScreensKt;
import app.compose.ScreenContentLambda2;
import app.font.FontStyleRequest;
import app.functions.Callback;
import app.functions.SuspendFunction2;
import app.image.ImageComposables;
import app.layout.AlignmentModifier;
import app.layout.ColumnLayout;
import app.layout.ColumnLayoutState;
import app.layout.LayoutRowFactory;
import app.layout.LayoutRowState;
import app.layout.LayoutSizes;
import app.layout.LayoutSpecs;
import app.layout.SizeModifiers;
import app.material.Divider;
import app.material.LocalTypography;
import app.material.TextCard;
import app.material.ThemeColors;
import app.material.ThemeKey;
import app.material.ThemeSpacing;
import app.material.ThemeStyleKeys;
import app.material.ThemeStyles;
import app.mine.AccountComposablesKt;
import app.model.ClawbotChannelAccountRecord;
import app.node.ComposerKeys;
import app.node.ComposerSupport;
import app.node.RecomposeScopeRef;
import app.painter.BitmapPainter;
import app.res.ResourceProvider;
import app.runtime.ComposableLambda;
import app.runtime.ComposableLambdas;
import app.state.SettingsItem;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.state2.ComposerConstants;
import app.state2.CompositionKey;
import app.state2.MutableState2;
import app.strings.StringUtils;
import app.text.TextStyleRef;
import app.ui.AlignmentCompanion;
import app.ui.Modifier;
import app.ui.ModifierAlignment;
import app.ui.ModifierArrangement;
import app.ui.ModifierCompanion;
import app.ui.ModifierFactory;

public final class CredentialLambda implements SuspendFunction2 {
    // Selects which captured composable call invoke performs.
    public final int variant;

    /**
     * Holds the nested content for variant 0, the first callback for 1 and 4, the account record
     * for 2, and the settings icon for 3.
     */
    public final Object first;

    /**
     * Holds the toggled state for variant 0, the second callback for 1 and 4, the QR bitmap for 2
     * (which may be null), and the subtitle for 3.
     */
    public final Object second;

    /**
     * Holds the resource provider for variants 0, 2 and 4, the modifier for 1, and the click
     * callback for 3.
     */
    public final Object third;

    /**
     * In variant 0, shows the icon button when true. In variant 2, disables the action button
     * while true. Other variants pass it through unchanged.
     */
    public final boolean flag;

    /**
     * Holds the icon text for variant 0, the composable lambda for 1, the action callback for 2,
     * the title for 3, and the label for 4.
     */
    public final Object fourth;

    /**
     * Variant 3 builds a settings row. The title goes to fourth, the subtitle to second and the
     * click callback to third, in the positions invoke reads them back from.
     */
    public CredentialLambda(SettingsItem icon, String title, String subtitle, boolean flag, Callback onClick, int changed) {
        this.variant = 3;
        this.first = icon;
        this.fourth = title;
        this.second = subtitle;
        this.flag = flag;
        this.third = onClick;
    }

    /**
     * Variant 4 builds an account item. The label is stored in fourth and the two actions in first
     * and second.
     */
    public CredentialLambda(String label, boolean flag, ResourceProvider resourceProvider, Callback firstAction, Callback secondAction, int changed) {
        this.variant = 4;
        this.fourth = label;
        this.flag = flag;
        this.third = resourceProvider;
        this.first = firstAction;
        this.second = secondAction;
    }

    /**
     * Variant 1 builds a pin menu. Its arguments are stored in order across first through fourth.
     */
    public CredentialLambda(boolean flag, Callback firstAction, Callback secondAction, Modifier modifier, ComposableLambda composableLambda, int changed) {
        this.variant = 1;
        this.flag = flag;
        this.first = firstAction;
        this.second = secondAction;
        this.third = modifier;
        this.fourth = composableLambda;
    }

    /**
     * Variant 2 builds the credential card. The bitmap goes to second and the action callback to
     * fourth.
     */
    public CredentialLambda(ClawbotChannelAccountRecord clawbotChannelAccountRecord, ResourceProvider resourceProvider, Bitmap bitmap, boolean flag, Callback onAction) {
        this.variant = 2;
        this.first = clawbotChannelAccountRecord;
        this.third = resourceProvider;
        this.second = bitmap;
        this.flag = flag;
        this.fourth = onAction;
    }

    /**
     * Variant 0 builds the row. The nested function may be null, and invoke then renders no nested
     * content.
     */
    public CredentialLambda(boolean flag, SuspendFunction2 suspendFunction2, MutableState2 mutableState2, ResourceProvider resourceProvider, String text) {
        this.variant = 0;
        this.flag = flag;
        this.first = suspendFunction2;
        this.second = mutableState2;
        this.third = resourceProvider;
        this.fourth = text;
    }

    /**
     * obj must be the Composer and obj2 the boxed change-flag Integer. Each branch returns Unit
     * after emitting its content.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = (Integer) obj2;
                // The second argument is false only when the two low bits equal 2; for example,
                // flags 6 gives 6 & 3 = 2. If shouldExecute returns false, the whole body is
                // replaced by skipToGroupEnd.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ModifierArrangement topCenter = AlignmentCompanion.CenterVertically;
                    // Lays the row children out with vertical centering.
                    LayoutRowState rowMeasurePolicy = LayoutRowFactory.rememberRow(LayoutSizes.Default, topCenter, composer, 48);
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    ComposeScope composeScope = composer.currentCompositionScope();
                    ModifierCompanion modifier = ModifierCompanion.Instance;
                    Modifier composedModifier = ModifierFactory.materialize(modifier, composer);
                    ComposerSupport composerSupport = ComposerSupport.support;
                    composerSupport.getClass();
                    RecomposeScopeRef constructor = ComposerKeys.Constructor;
                    // A node is created on the first composition, while inserting, and reused
                    // afterwards. The five set calls that follow then write the measure policy,
                    // scope, key hash and modifier onto it.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(rowMeasurePolicy, composer, ComposerKeys.SetMeasurePolicy);
                    ComposeHelpers.set(composeScope, composer, ComposerKeys.SetDensity);
                    ComposeHelpers.set(hashCode, composer, ComposerKeys.SetLayoutDirection);
                    ComposeHelpers.updateNoValue(composer, ComposerKeys.SetViewConfiguration);
                    ComposeHelpers.set(composedModifier, composer, ComposerKeys.SetModifier);
                    // Both branches open a group with its own key, so flipping the flag swaps one
                    // group for the other instead of shifting the slots after it.
                    if (this.flag) {
                        composer.startReplaceableGroup(-51497680);
                        // The Empty sentinel means nothing is stored yet. The toggle action is
                        // built on that first pass only, and the same callback instance is reused
                        // on every later recomposition.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == ComposerConstants.Empty) {
                            rememberedValue = new StateToggleAction((MutableState2) this.second, 4);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The icon button is sized 40. Its content lambda renders from the
                        // resource provider and the captured text.
                        Divider.IconButton((Callback) rememberedValue, SizeModifiers.size(modifier, 40), false, null, null, ComposableLambdas.composableLambda(-589017732, new HistoryTextContent((ResourceProvider) this.third, (String) this.fourth, 0), composer), composer, 1572918, 60);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(-51008531);
                        composer.endReplaceableGroup(false);
                    }
                    // A null nested function still opens a group, with a different key, so that
                    // the single end call at 159 closes either path.
                    if (((SuspendFunction2) this.first) == null) {
                        composer.startReplaceableGroup(-50970588);
                    } else {
                        composer.startReplaceableGroup(1660923773);
                        ((SuspendFunction2) this.first).invoke(composer, 0);
                    }
                    composer.endReplaceableGroup(false);
                    // Passing true here closes the row node opened by startNode.
                    composer.endReplaceableGroup(true);
                } else {
                    // Skipping keeps the previously emitted row as it is.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                int menuChanged = ComposeHelpers.changed(24577);
                RadarScreensKt.PinMenu(this.flag, (Callback) this.first, (Callback) this.second, (Modifier) this.third, (ComposableLambda) this.fourth, (Composer) obj, menuChanged);
                return Unit.INSTANCE;
            case 2:
                Composer cardComposer = (Composer) obj;
                int cardFlags = (Integer) obj2;
                boolean showQrCode = false;
                if (cardComposer.shouldExecute(cardFlags & 1, (cardFlags & 3) != 2)) {
                    // The card content is padded by 14.
                    Modifier column = LayoutSpecs.padding(ModifierCompanion.Instance, 14);
                    Object record = this.first;
                    String title = ((ClawbotChannelAccountRecord) record).displayName;
                    String status = ((ClawbotChannelAccountRecord) record).status;
                    // A blank display name falls back to a localized generic credential label.
                    if (StringUtils.isBlank(title)) {
                        title = ((ResourceProvider) this.third).resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_clawbot_credential);
                    }
                    // The same spacing of 10 is used between the column children and as padding
                    // around the QR image.
                    float spacing = 10;
                    // The children are stacked with fixed spacing and aligned to the start.
                    ColumnLayoutState columnState = ColumnLayout.rememberColumn(LayoutSizes.spacedBy(spacing), AlignmentCompanion.Start, cardComposer, 6);
                    int cardKeyHash = Long.hashCode(cardComposer.compositeKeyHash);
                    ComposeScope cardScope = cardComposer.currentCompositionScope();
                    Modifier cardModifier = ModifierFactory.materialize(column, cardComposer);
                    ComposerSupport cardSupport = ComposerSupport.support;
                    cardSupport.getClass();
                    RecomposeScopeRef cardConstructor = ComposerKeys.Constructor;
                    cardComposer.startNode();
                    if (cardComposer.inserting) {
                        cardComposer.createNode(cardConstructor);
                    } else {
                        cardComposer.useNode();
                    }
                    ComposeHelpers.set(columnState, cardComposer, ComposerKeys.SetMeasurePolicy);
                    ComposeHelpers.set(cardScope, cardComposer, ComposerKeys.SetDensity);
                    ComposeHelpers.set(cardKeyHash, cardComposer, ComposerKeys.SetLayoutDirection);
                    ComposeHelpers.updateNoValue(cardComposer, ComposerKeys.SetViewConfiguration);
                    ComposeHelpers.set(cardModifier, cardComposer, ComposerKeys.SetModifier);
                    CompositionKey key = ThemeStyleKeys.Styles;
                    ThemeStyles themeStyles = (ThemeStyles) cardComposer.consume(key);
                    TextStyleRef titleStyle = themeStyles.title;
                    // The title is drawn with the theme's title style and strong weight.
                    TextCard.Text(title, null, 0L, 0L, FontStyleRequest.Strong, 0L, null, 0L, 0, false, 0, 0, titleStyle, cardComposer, 1572864, 0, 131006);
                    // Known states map to localized text; failures show the last error when present; other values are shown as is.
                    String statusText = StringUtils.isBlank(status) ? ((ResourceProvider) this.third).resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_waiting_credential_generation) : status.equals("pending_login") ? ((ResourceProvider) this.third).resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_waiting_clawbot_scan) : status.equals("failed") ? StringUtils.isBlank(((ClawbotChannelAccountRecord) record).lastError) ? ((ResourceProvider) this.third).resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_credential_status_failed) : ((ClawbotChannelAccountRecord) record).lastError : status.equals("online") ? ((ResourceProvider) this.third).resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_credential_online_bind_later) : status.equals("offline") ? ((ResourceProvider) this.third).resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_credential_offline_reconnect) : status;
                    TextStyleRef bodyStyle = ((ThemeStyles) cardComposer.consume(key)).body;
                    TextCard.Text(statusText, null, ((ThemeSpacing) cardComposer.consume(LocalTypography.Spacing)).small, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, cardComposer, 0, 0, 131066);
                    Bitmap bitmap = (Bitmap) this.second;
                    // The QR image appears only when a bitmap exists and the status is not
                    // "online". For example, "pending_login" with a bitmap shows it, while
                    // "online" with a bitmap hides it.
                    if (bitmap != null && !status.equals("online")) {
                        showQrCode = true;
                    }
                    if (showQrCode) {
                        // Distinct group keys for the shown and hidden cases keep the later button
                        // group in stable slots.
                        cardComposer.startReplaceableGroup(1103525246);
                        BitmapPainter bitmapPainter = new BitmapPainter(bitmap);
                        ResourceProvider resourceProvider = (ResourceProvider) this.third;
                        String contentDescription = resourceProvider.resources.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_clawbot_login_qr_code);
                        // The image takes 62% of the width, is centered, and then padded by the
                        // spacing.
                        Modifier qrModifier = LayoutSpecs.width(SizeModifiers.fillFraction(ModifierCompanion.Instance, 0.62f));
                        ModifierAlignment allCenter = AlignmentCompanion.Center;
                        ImageComposables.Image(bitmapPainter, contentDescription, LayoutSpecs.padding(qrModifier.then(new AlignmentModifier(allCenter)), spacing), cardComposer, 0);
                        cardComposer.endReplaceableGroup(false);
                    } else {
                        cardComposer.startReplaceableGroup(1103917334);
                        cardComposer.endReplaceableGroup(false);
                    }
                    // The action button is omitted once the status is "online".
                    if (!status.equals("online")) {
                        cardComposer.startReplaceableGroup(1103990928);
                        boolean loading = this.flag;
                        ThemeColors colors = (ThemeColors) cardComposer.consume(ThemeKey.Local);
                        // The button fills the width and is enabled only while flag is false. Its
                        // label lambda receives the bitmap and the resource provider.
                        Divider.Button((Callback) this.fourth, SizeModifiers.fillFraction(ModifierCompanion.Instance, 1.0f), !loading, colors.primary, null, null, null, null, ComposableLambdas.composableLambda(-851750546, new ScreenContentLambda2(bitmap, (ResourceProvider) this.third, 2), cardComposer), cardComposer, 805306416, 496);
                        cardComposer.endReplaceableGroup(false);
                    } else {
                        cardComposer.startReplaceableGroup(1104348854);
                        cardComposer.endReplaceableGroup(false);
                    }
                    // Passing true here closes the column node opened at 190.
                    cardComposer.endReplaceableGroup(true);
                } else {
                    cardComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                int settingsChanged = ComposeHelpers.changed(1);
                AccountComposablesKt.SettingsRow((SettingsItem) this.first, (String) this.fourth, (String) this.second, this.flag, (Callback) this.third, (Composer) obj, settingsChanged);
                return Unit.INSTANCE;
            // Handles variant 4, the only remaining value any constructor sets, by rendering the
            // account item with its label, flag, resources and both callbacks.
            default:
                ((Integer) obj2).getClass();
                int accountChanged = ComposeHelpers.changed(1);
                AccountComposablesKt.accountItem((String) this.fourth, this.flag, (ResourceProvider) this.third, (Callback) this.first, (Callback) this.second, (Composer) obj, accountChanged);
                return Unit.INSTANCE;
        }
    }
}

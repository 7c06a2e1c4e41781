/*
 * Renders one of several small fixed pieces of the lead and customer screens, chosen by
 * $r8$classId: cases 0 to 6 each show one localized string through TextCard, case 7 a centered box
 * holding a call-end icon, and the default a full-size centered box with a hint text. All strings
 * come from the ResourceProvider given at construction. Every branch first asks the composer
 * whether to run, based on the low two bits of the Integer argument, and otherwise skips to the
 * end of its group; each returns Unit.
 */
package app.customer;

import kotlin.Unit;
import app.dispatch.ChatHeaderRow;
import functions.SuspendFunction2;
import color.ColorConstants;
import color.SolidBrush;
import app.icons.CallEndIcons;
import layout.BoxLayout;
import runtime.UiComposer;
import layout.SizeModifiers;
import widgets.IconView;
import material.ThemeSpacingKeys;
import widgets.TextCard;
import material.ThemeSpacing;
import material.ThemeStyleKeys;
import material.ThemeStyles;
import placement.ScrollState;
import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import node.ComposerKeys;
import node.ComposerSupport;
import node.RecomposeScopeRef;
import app.resources.ResourceProvider;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import androidx.compose.ui.text.TextStyle;
import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

import camera.surface.PathBuilder;

import com.ralmelor.waic.android.R;

public final class LeadFormLabelContent implements SuspendFunction2 {
    public final /* synthetic */ int $r8$classId;
    public final ResourceProvider resourceProvider;

    /**
     * The int chooses the branch of invoke and is fixed for the object's life; any value above 7
     * reaches the default branch.
     */
    public LeadFormLabelContent(ResourceProvider resourceProvider, int i) {
        this.$r8$classId = i;
        this.resourceProvider = resourceProvider;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        // Every branch, including the skipped path, returns this same Unit.
        Unit unit = Unit.INSTANCE;
        ResourceProvider resourceProvider = this.resourceProvider;
        switch (i) {
            case 0:
                UiComposer composer = UiComposer.of(obj);
                int intValue = ((Integer) obj2).intValue();
                // The low bit of the flags, and whether the low two bits differ from 2, decide
                // whether the branch runs. For example, flags 2 give (0, false) and flags 3 give
                // (1, true). When shouldExecute returns false, the branch skips the group instead
                // of emitting anything.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The argument array is empty, so the string is looked up without format
                    // arguments.
                    String string = resourceProvider.getString(new Object[0], R.string.waic_customer_location_placeholder);
                    // Only the string and the composer vary; the other arguments are the same
                    // fixed values used in cases 1 to 5.
                    TextCard.show(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return unit;
                }
                // Skipping still closes the current group, so the content from the previous
                // composition is kept.
                composer.skipToGroupEnd();
                return unit;
            case 1:
                UiComposer composer2 = UiComposer.of(obj);
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextCard.show(resourceProvider.getString(new Object[0], R.string.waic_location_remark), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    return unit;
                }
                composer2.skipToGroupEnd();
                return unit;
            case 2:
                UiComposer composer3 = UiComposer.of(obj);
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TextCard.show(resourceProvider.getString(new Object[0], R.string.waic_location_remark_placeholder), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    return unit;
                }
                composer3.skipToGroupEnd();
                return unit;
            case 3:
                UiComposer composer4 = UiComposer.of(obj);
                int intValue4 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    TextCard.show(resourceProvider.getString(new Object[0], R.string.waic_visit_content), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    return unit;
                }
                composer4.skipToGroupEnd();
                return unit;
            case 4:
                UiComposer composer5 = UiComposer.of(obj);
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    TextCard.show(resourceProvider.getString(new Object[0], R.string.waic_visit_content_placeholder), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    return unit;
                }
                composer5.skipToGroupEnd();
                return unit;
            case 5:
                UiComposer composer6 = UiComposer.of(obj);
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    TextCard.show(resourceProvider.getString(new Object[0], R.string.waic_convert_to_customer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                    return unit;
                }
                composer6.skipToGroupEnd();
                return unit;
            case 6:
                UiComposer composer7 = UiComposer.of(obj);
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    String string2 = resourceProvider.getString(new Object[0], R.string.waic_convert_lead_message);
                    // Unlike cases 0 to 5, this passes the theme text style read from
                    // ThemeStyleKeys.styles, and the final argument differs accordingly.
                    TextCard.show(string2, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeStyles) composer7.consume(ThemeStyleKeys.styles)).textStyle, composer7, 0, 0, 131070);
                    return unit;
                }
                composer7.skipToGroupEnd();
                return unit;
            case 7:
                UiComposer composer8 = UiComposer.of(obj);
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Centered layout policy for the box that holds the icon.
                    ScrollState rememberScrollState = BoxLayout.policy(AlignmentCompanion.Center, false);
                    // The composer's current key, folded into an int, is stored on the node as its
                    // composite key.
                    int hashCode = Long.hashCode(composer8.currentKey);
                    ComposeScope currentScope = composer8.currentScope();
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier materialize = ModifierFactory.materialize(modifierCompanion, composer8);
                    ComposerSupport.INSTANCE.getClass();
                    RecomposeScopeRef recomposeScopeRef = ComposerKeys.nodeFactory;
                    // The node is started before its properties are set and is closed by
                    // endGroup(true) after the icon, so the icon becomes its child. While
                    // inserting, a new node is created from the factory; otherwise the existing
                    // node is reused.
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(recomposeScopeRef);
                    } else {
                        composer8.useNode();
                    }
                    // Sets the policy, scope, key, init block and modifier on the node in this
                    // fixed order.
                    ComposeHelpers.set(rememberScrollState, composer8, ComposerKeys.scrollState);
                    ComposeHelpers.set(currentScope, composer8, ComposerKeys.scope);
                    ComposeHelpers.set(hashCode, composer8, ComposerKeys.compositeKey);
                    ComposeHelpers.initNode(composer8, ComposerKeys.initBlock);
                    ComposeHelpers.set(materialize, composer8, ComposerKeys.modifier);
                    // The call-end icon is built once and cached
                    IconPainter iconPainter = CallEndIcons.callEndIcon;
                    if (iconPainter == null) {
                        // The path below describes an icon on a 24 by 24 unit grid, filled with
                        // the iconTint brush. Storing it in CallEndIcons.callEndIcon lets every
                        // later reader of that field share the same painter.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.CallEnd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i6 = VectorConstants.DefaultFlags;
                        SolidBrush solidBrush = new SolidBrush(ColorConstants.iconTint);
                        PathBuilder startPath = ChatHeaderRow.startPath(12.0f, 9.0f);
                        startPath.relativeCubicTo(-1.6f, 0.0f, -3.15f, 0.25f, -4.6f, 0.72f);
                        startPath.verticalRelativeTo(3.1f);
                        startPath.relativeCubicTo(0.0f, 0.39f, -0.23f, 0.74f, -0.56f, 0.9f);
                        startPath.relativeCubicTo(-0.98f, 0.49f, -1.87f, 1.12f, -2.66f, 1.85f);
                        startPath.relativeCubicTo(-0.18f, 0.18f, -0.43f, 0.28f, -0.7f, 0.28f);
                        startPath.relativeCubicTo(-0.28f, 0.0f, -0.53f, -0.11f, -0.71f, -0.29f);
                        startPath.lineTo(0.29f, 13.08f);
                        startPath.relativeCubicTo(-0.18f, -0.17f, -0.29f, -0.42f, -0.29f, -0.7f);
                        startPath.relativeCubicTo(0.0f, -0.28f, 0.11f, -0.53f, 0.29f, -0.71f);
                        startPath.cubicTo(3.34f, 8.78f, 7.46f, 7.0f, 12.0f, 7.0f);
                        startPath.relativeReflectiveCurveTo(8.66f, 1.78f, 11.71f, 4.67f);
                        startPath.relativeCubicTo(0.18f, 0.18f, 0.29f, 0.43f, 0.29f, 0.71f);
                        startPath.relativeCubicTo(0.0f, 0.28f, -0.11f, 0.53f, -0.29f, 0.71f);
                        startPath.relativeLineTo(-2.48f, 2.48f);
                        startPath.relativeCubicTo(-0.18f, 0.18f, -0.43f, 0.29f, -0.71f, 0.29f);
                        startPath.relativeCubicTo(-0.27f, 0.0f, -0.52f, -0.11f, -0.7f, -0.28f);
                        startPath.relativeCubicTo(-0.79f, -0.74f, -1.69f, -1.36f, -2.67f, -1.85f);
                        startPath.relativeCubicTo(-0.33f, -0.16f, -0.56f, -0.5f, -0.56f, -0.9f);
                        startPath.verticalRelativeTo(-3.1f);
                        startPath.cubicTo(15.15f, 9.25f, 13.6f, 9.0f, 12.0f, 9.0f);
                        startPath.closePath();
                        ImageVectorBuilder.addPath(imageVectorBuilder, startPath.getSegments(), 0, solidBrush);
                        iconPainter = imageVectorBuilder.build();
                        CallEndIcons.callEndIcon = iconPainter;
                    }
                    // The decline string serves as the icon's content description, and the icon is
                    // drawn at size 30 in the buttonText color.
                    String string3 = resourceProvider.getString(new Object[0], R.string.waic_decline);
                    long j = ColorConstants.buttonText;
                    IconView.icon(iconPainter, string3, SizeModifiers.size(modifierCompanion, 30), j, composer8, 3456, 0);
                    // Closes the node begun by startReusableNode.
                    composer8.endGroup(true);
                    return unit;
                }
                composer8.skipToGroupEnd();
                return unit;
            default:
                UiComposer composer9 = UiComposer.of(obj);
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // The box fills all available space, so the centered hint text sits in the
                    // middle of the area.
                    Modifier paddingDefaults = SizeModifiers.fillMaxSize;
                    ScrollState rememberScrollState2 = BoxLayout.policy(AlignmentCompanion.Center, false);
                    int hashCode2 = Long.hashCode(composer9.currentKey);
                    ComposeScope currentScope2 = composer9.currentScope();
                    Modifier materialize2 = ModifierFactory.materialize(paddingDefaults, composer9);
                    ComposerSupport.INSTANCE.getClass();
                    RecomposeScopeRef recomposeScopeRef2 = ComposerKeys.nodeFactory;
                    composer9.startReusableNode();
                    if (composer9.inserting) {
                        composer9.createNode(recomposeScopeRef2);
                    } else {
                        composer9.useNode();
                    }
                    ComposeHelpers.set(rememberScrollState2, composer9, ComposerKeys.scrollState);
                    ComposeHelpers.set(currentScope2, composer9, ComposerKeys.scope);
                    ComposeHelpers.set(hashCode2, composer9, ComposerKeys.compositeKey);
                    ComposeHelpers.initNode(composer9, ComposerKeys.initBlock);
                    ComposeHelpers.set(materialize2, composer9, ComposerKeys.modifier);
                    String string4 = resourceProvider.getString(new Object[0], R.string.waic_select_message_on_left);
                    TextStyle textStyle = ((ThemeStyles) composer9.consume(ThemeStyleKeys.styles)).textStyle;
                    // The text color comes from the theme's subdued value and is passed as the
                    // third argument of TextCard.show.
                    long j2 = ((ThemeSpacing) composer9.consume(ThemeSpacingKeys.key)).subdued;
                    TextCard.show(string4, null, j2, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer9, 0, 0, 131066);
                    // Ends the box node, as in case 7.
                    composer9.endGroup(true);
                    return unit;
                }
                composer9.skipToGroupEnd();
                return unit;
        }
    }
}

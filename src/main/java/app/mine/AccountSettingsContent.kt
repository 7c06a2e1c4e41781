/*
 * Renders one of 30 small composable pieces chosen by the integer spec: headings, icon-plus-label
 * rows, plain labels and titled sections, with their text taken from string resources or from
 * presenter. The host calls invoke with a composer and change flags. invoke first lets the
 * composer skip the group, and otherwise passes the chosen string to Heading, TextCard.text,
 * IconView or the section helpers. Specs 5 and 6 nest new instances with specs 7 and 8 as their
 * section bodies, so one class is both container and content. The call icon is built from path
 * steps on first use and kept in a shared field; the private extensions at the end map these calls
 * onto PathBuilder and Composer.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi
import app.state2.ComposeHelpers
import app.state2.CompositionKey
import camera.surface.PathBuilder
import app.ui2.caption
import app.ui2.mutedColor
import app.dispatch.ChatHeaderRow
import c3.ModifierCompanion
import app.adaptive.Heading
import com.ralmelor.waic.android.R
import db.EmptyResult
import ea.ResourceProvider
import app.ui2.IconView
import app.ui2.TextCard
import app.ui2.ThemeColorKeys
import app.ui2.ThemeColors
import app.ui2.ThemeStyleKeys
import app.ui2.ThemeStyles
import j3.ColorConstants
import j3.SolidBrush
import app.icons.CallIconKt
import app.icons.DeleteIconHolder
import app.icons.EditIcon
import app.icons.PersonAddIcons
import app.icons.QuotaProvider
import app.icons.SaveIcon
import k1.LayoutSpecs
import k1.SizeModifiers
import app.state2.UiComposer
import p3.ImageVectorBuilder
import p3.VectorConstants
import rb.f_2
import w2.ComposableLambdas

// Renders one of several small composable content slots, selected by [spec].
class AccountSettingsContent(
    val presenter: ResourceProvider,
    val spec: Int,
) : f_2 {
    /**
     * The composition calls this with a scope, the composer and the changed flags, all untyped.
     * Both the skip path and the render path return EmptyResult, so callers get the same result
     * either way.
     */
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        // Both casts are unchecked at the call site: a composer that is not a UiComposer, or flags
        // that are not an Int (null included), throw here before anything is drawn.
        val composer = composerArg as UiComposer
        val changed = changedArg as Int
        // Skip the content when the composer reports nothing changed.
        if (!composer.shouldRender(changed and 1, (changed and 0x11) != 16)) {
            // shouldRender gets bit 0 of changed and whether the bits under mask 0x11 differ from
            // 16. For example, changed = 16 gives 0 and false, which lets the composer skip;
            // changed = 0 or 17 gives true, which forces the content to run.
            composer.skip()
            // skipToGroupEnd has already closed the group, so returning at once keeps the
            // composer's groups balanced; drawing anything after it would not be part of this
            // group.
            return EmptyResult
        }
        // Each spec value maps to one fixed piece. Any value outside 0 to 28, negatives included,
        // falls to else and shows the confirm-location string. Some values render identical
        // content: 10 and 17 both show the cancel-edit label, and 14 and 26 both show
        // presenter.emptyText().
        when (spec) {
            0 -> {
                Heading(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_login_required_account_profile),
                    composer,
                    0
                )
            }

            1 -> {
                // The call icon is built once and cached for later use.
                var callIcon = CallIconKt.callIcon
                // A null field means no render has built the icon yet. Once it is stored, every
                // later spec-1 render reuses the same object and does none of the path work below.
                if (callIcon == null) {
                    // The vector is named Filled.Call, and its single path is filled with a solid
                    // brush of ColorConstants.baseColor.
                    val builder = ImageVectorBuilder("Filled.Call", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorConstants.defaultFillType
                    val brush = SolidBrush(ColorConstants.baseColor)
                    // startPath sets the first point. The j, p and w steps after it are relative
                    // to wherever the previous step ended, while i and m take absolute
                    // coordinates, so dropping or reordering one relative step moves every point
                    // drawn after it.
                    val path = ChatHeaderRow.startPath(20.01f, 15.38f)
                    path.j(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f)
                    path.j(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f)
                    path.p(-1.57f, 1.97f)
                    path.j(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f)
                    path.p(1.95f, -1.66f)
                    path.j(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f)
                    path.j(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f)
                    path.j(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
                    path.m(4.19f)
                    path.i(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f)
                    path.i(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f)
                    path.j(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f)
                    path.w(-3.45f)
                    path.j(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f)
                    // The outline must be closed before its segments are handed over, because
                    // addPath reads path.a, the segment list as it stands at that moment.
                    path.g()
                    ImageVectorBuilder.addPath(builder, path.a, 0, brush)
                    // The built vector is written back to the shared field, so the null check
                    // above fails from then on.
                    callIcon = builder.build()
                    CallIconKt.callIcon = callIcon
                }
                // This row's icon is 18 wide, and the other icon rows use 16. Every icon row is
                // the same three steps: the icon, a 6-wide spacer, then the label.
                IconView(callIcon, null, SizeModifiers.size(ModifierCompanion, 18), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_voice_call),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            2 -> {
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_private_chat),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            3 -> {
                Heading(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_account_info_missing),
                    composer,
                    0
                )
            }

            4 -> {
                Heading(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_login_required_organization),
                    composer,
                    0
                )
            }

            5 -> {
                // The section body is a nested AccountSettingsContent with spec 7, wrapped under a
                // fixed key by ComposableLambdas.create. This same invoke therefore draws the
                // header inside the section when the body composes.
                SectionTitle(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_local_data),
                    ComposableLambdas.create(-1615594012, AccountSettingsContent(presenter, 7), composer),
                    composer,
                    48
                )
            }

            6 -> {
                // The same nesting as spec 5, with spec 8 as the body.
                SectionTitle(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_app_language),
                    ComposableLambdas.create(-468536535, AccountSettingsContent(presenter, 8), composer),
                    composer,
                    48
                )
            }

            7 -> {
                // Spec 7 is the body that spec 5 nests, so it renders inside the local-data
                // section rather than on its own.
                SectionHeader(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_account_and_service_settings),
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_local_account_settings_description),
                    composer,
                    0
                )
            }

            8 -> {
                // Spec 8 is the body that spec 6 nests: a title and a note under the app-language
                // section.
                SectionHeader(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_language_subtitle),
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_language_note),
                    composer,
                    0
                )
            }

            9 -> {
                // Specs 9, 13 and 16 share the save icon and differ only in their label.
                IconView(SaveIcon.getSaveIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_save_project_settings),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            10 -> {
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_cancel_edit),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            11 -> {
                IconView(EditIcon.getIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_editing),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            12 -> {
                IconView(DeleteIconHolder.getDeleteIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                // This label comes from presenter.fallbackText() rather than a resource id, so its
                // text depends on presenter and not on a fixed resource.
                TextCard.text(
                    presenter.fallbackText(),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            13 -> {
                IconView(SaveIcon.getSaveIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_save_knowledge),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            14 -> {
                // The text comes from presenter.emptyText(), the same call spec 26 makes.
                TextCard.text(
                    presenter.emptyText(),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            15 -> {
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_add_new),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            16 -> {
                IconView(SaveIcon.getSaveIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_save_prompt),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            17 -> {
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_cancel_edit),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            18 -> {
                Heading(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_current_tenant_no_projects),
                    composer,
                    0
                )
            }

            19 -> {
                // Spec 19's heading text comes from presenter.placeholderText() rather than a
                // resource.
                Heading(presenter.placeholderText(), composer, 0)
            }

            20 -> {
                // Specs 20 and 21 share the quota icon and differ only in their label.
                IconView(QuotaProvider.getQuotaIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_pay),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            21 -> {
                IconView(QuotaProvider.getQuotaIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_recharge),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            22 -> {
                // Unlike the other labels, this one reads the caption style and the muted color
                // from the composition through current, and passes them as the text's style and
                // color.
                val note = presenter.resources.getString(arrayOf<Any>(), R.string.waic_payment_skeleton_note)
                // current takes the key path when ThemeStyleKeys.local is a CompositionKey, and
                // otherwise consumes it as a CompositionLocal. Any other kind of key would throw
                // at that cast.
                val style = (composer.current(ThemeStyleKeys.local) as ThemeStyles).caption
                TextCard.text(
                    note,
                    null, (composer.current(ThemeColorKeys.local) as ThemeColors).mutedColor, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, style, composer, 0, 0, 131066
                )
            }

            23 -> {
                IconView(PersonAddIcons.getPersonAddIcon(), null, SizeModifiers.size(ModifierCompanion, 16), 0L, composer, 432, 8)
                LayoutSpecs.spacer(SizeModifiers.width(ModifierCompanion, 6), composer)
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_add_account),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            24 -> {
                // Spec 24 gives a title with a secondary note through the same helper as specs 7
                // and 8.
                SectionHeader(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_switch_note),
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_switch_account_note),
                    composer,
                    0
                )
            }

            25 -> {
                Heading(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_saved_account_missing),
                    composer,
                    0
                )
            }

            26 -> {
                TextCard.text(
                    presenter.emptyText(),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            27 -> {
                Heading(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_no_records),
                    composer,
                    0
                )
            }

            28 -> {
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_clear_time),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }

            else -> {
                TextCard.text(
                    presenter.resources.getString(arrayOf<Any>(), R.string.waic_confirm_location),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                )
            }
        }
        // Reached after every branch, including else, so each non-skipped call ends with the same
        // result as a skipped one.
        return EmptyResult
    }

    // The calls of the slots above in the shape they are written: composables with an explicit
    // composer, the composer's R8-named checks, and the written-out icon path's steps. Members
    // are found before the package's top-level functions of the same name.

    private fun Heading(text: String, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { app.adaptive.Heading(text) }

    /**
     * Composes SettingsSection with the title and the column content. Specs 5 and 6 use it, and
     * their content is a nested instance of this class.
     */
    private fun SectionTitle(title: String, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { SettingsSection(title, content) }

    /**
     * Composes sectionHeader with a title and a secondary line. Specs 7, 8 and 24 use it.
     */
    private fun SectionHeader(title: String, subtitle: String, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { sectionHeader(title, subtitle) }

    /** Composer.shouldExecute with its arguments in the compiled order. */
    @OptIn(InternalComposeApi::class)
    private fun Composer.shouldRender(changedBit: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, changedBit)

    /**
     * Ends the current group without running its body. invoke calls it only when shouldRender
     * returns false.
     */
    private fun Composer.skip() = skipToGroupEnd()

    /** The current value of a theme local, or of a theme key's view of it. */
    @OptIn(InternalComposeApi::class)
    private fun Composer.current(local: Any): Any? =
        if (local is CompositionKey) local.read(this) else consume(local as CompositionLocal<*>)

    /** The path's nodes. */
    private val PathBuilder.a: List<Any?> get() = segments

    /** c: a cubic curve relative to the current point. */
    private fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = relativeCubicTo(dx1, dy1, dx2, dy2, dx3, dy3)

    /** C: a cubic curve to absolute points. */
    private fun PathBuilder.i(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = cubicTo(x1, y1, x2, y2, x3, y3)

    /** l: a line relative to the current point. */
    private fun PathBuilder.p(dx: Float, dy: Float) = relativeLineTo(dx, dy)

    /** H: a horizontal line to an absolute x. */
    private fun PathBuilder.m(x: Float) = horizontalTo(x)

    /** v: a vertical line relative to the current point. */
    private fun PathBuilder.w(dy: Float) = verticalRelativeTo(dy)

    /** z: closes the path. */
    private fun PathBuilder.g() = closePath()
}

package app.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import app.resources.ResourceProvider
import app.state.WaicUiState
import app.state2.ComposeHelpers

/*
 * The settings rows in the shapes the compiled settings lambdas (DisplaySettingsContent,
 * InteractionSettingsContent, CacheSectionContent) call them by.
 */

/**
 * [featureToggleRow] with an explicit composer, named the way the display and interaction
 * sections name its arguments. [marker] is never passed: it only keeps this overload apart from
 * the one in SettingsRowCalls.kt.
 */
fun featureToggleRow(
    icon: ImageVector,
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") marker: Unit? = null,
) = ComposeHelpers.compose(composer, changed) { featureToggleRow(icon, title, description, checked, onCheckedChange) }

/** A settings row with an icon, a label over its explanation, a value and an optional tap. */
@Composable
fun LabeledField(icon: ImageVector, label: String, value: String, status: String, onClick: (() -> Unit)? = null) =
    labeledField(icon, label, value, status, onClick)

/** The line between two rows of a settings section. */
@Composable
fun SectionDivider() = SettingsDivider()

/**
 * The quick business features in their order, a [featureOrderRow] each. A row dragged sideways
 * moves its feature (PointerDragHandler): towards the start up, towards the end down, through
 * [onMove], the move callback GeneralSettingsScreen builds.
 */
@Composable
fun BusinessFeatureRows(state: WaicUiState, onMove: suspend (String) -> Unit) {
    val features = state.businessState.businessFeatures
    val onSettle: functions.SuspendFunction2 = ComposeHelpers.unchecked(onMove)
    features.forEachIndexed { index, feature ->
        val offset = remember(feature) { mutableFloatStateOf(0f) }
        val drag = PointerDragHandler(feature, offset, onSettle, index == 0, index == features.lastIndex)
        Box(Modifier.offset { IntOffset(offset.floatValue.toInt(), 0) }.pointerInput(features, drag)) {
            featureOrderRow(feature, index == 0, index == features.lastIndex, rb.SuspendFunction2 { _, _ -> Unit }, currentComposer, 0)
        }
    }
}

fun businessFeatureList(state: WaicUiState, onToggle: suspend (String) -> Unit, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { BusinessFeatureRows(state, onToggle) }

/** A project's status as shown in its badge: "active" reads as enabled, anything else as paused. */
fun statusLabel(status: String, strings: ResourceProvider): String =
    if (status.equals("active", ignoreCase = true)) strings.enabledLabel() else strings.pausedLabel()

/** The project's shown name: its company name. */
val app.model.ProjectSummary.name: String get() = companyName

/** What identifies the project when it has no name: its id. */
val app.model.ProjectSummary.key: String get() = id

/** Whose project it is: the tenant's name. */
val app.model.ProjectSummary.owner: String get() = tenantName

/** The weights of the Mine list rows' titles, under their R8 names (Y is in UsageRows.kt). */
internal val androidx.compose.ui.text.font.FontWeight.Companion.W: androidx.compose.ui.text.font.FontWeight get() = Normal

internal val androidx.compose.ui.text.font.FontWeight.Companion.X: androidx.compose.ui.text.font.FontWeight get() = Medium

/** The strings of the Java-held provider, the way the permission settings read them. */
val localization.ResourceProvider.resolver: ResourceProvider get() = provider

/** The string [id] with [args] filled in. */
fun ResourceProvider.resolve(args: Array<out Any?>, id: Int): String = getString(args, id)

/** The status of a notification setting the user turned off. */
fun ResourceProvider.notificationsDisabledText(): String = getString(com.ralmelor.waic.android.R.string.waic_notification_permission_disabled)

/** A row of the permission settings: [labeledField] with an explicit composer. */
fun sectionRow(icon: ImageVector, title: String, subtitle: String, status: String, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.compose(composer, changed) { labeledField(icon, title, subtitle, status, if (defaults and 16 != 0) null else onClick) }

/*
 * Renders the opportunity radar feature: a screen that lists radars, shows radar details and
 * reports, and opens create, edit and message dialogs, along with the dialog form, radar list,
 * radar card, chip and report views it uses. radarScreen keeps the screen-only state (create flag,
 * radar being edited, details expansion, expanded radar and report id sets, pending report delete)
 * and passes those same holders to the panes, list items and dialog lambdas, so they all share one
 * set of values. Submitted forms go back to the caller through onCreateRadar or onUpdateRadar.
 * Every function builds a dirty integer in which each parameter owns a three-bit group (4 or 2 for
 * the first, 32 or 16 for the second, and so on), uses it to decide which stored lambdas to
 * rebuild, and stores a restart object built from its own arguments on every path.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import app.business.BusinessTopBarActionRequest as TopBarActionRequest
import com.ralmelor.waic.android.R
import app.adaptive.formatRelativeTime
import app.adaptive.AdaptiveLayoutSpec as LayoutInfo
import app.ui.BusinessUiIcons
import app.icons.adaptiveLayoutSpec
import components.Dialogs
import app.icons.RadarIcon
import components.TwoPaneLayout
import h2.l4_2
import h2.z4
import app.resources.LocalStringResources
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import shared.ChipRestart
import shared.DialogRestart
import shared.LabelContent
import shared.RadarListRestart
import shared.StateReset
import app.state.BusinessUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import app.state2.ComposeHelpers
import kotlinx.coroutines.CoroutineScope
import l2.*

  public fun showRadarDialog(
    title: String,
    radar: OpportunityRadarRecord?,
    onDismiss: () -> Unit,
    onSubmit: (String, String, String, Boolean) -> Unit,
    composer: l2.f0_2,
    changed: Int
  ) {
    composer.Y(1235133673)
    // title adds 4 or 2 and onSubmit adds 2048 or 1024, depending on what the check on each
    // argument returns; the caller's changed bits are always kept as well.
    val withTitle = changed or (if (composer.f(title)) 4 else 2)
    // radar's group (32 or 16) is filled in only when the caller left bits 0x30 at zero; otherwise
    // the caller's bits for radar are used unchanged.
    val dirty = (if ((changed and 0x30) == 0) withTitle or (if (composer.h(radar)) 32 else 16) else withTitle) or
      (if (composer.h(onSubmit)) 2048 else 1024)
    // 0x493 keeps the low bit plus the lower flag of groups 0 to 3 (2, 16, 128, 1024). The second
    // argument is false only when exactly those four flags are set and the low bit is clear, which
    // sums to 1170.
    if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
      val strings = LocalStringResources.current(composer)
      // The form fields are reset whenever a different radar is edited.
      val nameChanged = composer.f(radar?.id)
      var nameSlot = composer.M()
      val empty: l2.d_2 = l2.k_2.a
      if (nameChanged || nameSlot === empty) {
        // With a null radar, as in the create dialog, name starts as an empty string; keywords and
        // the third field use the same empty fallback.
        nameSlot = l2.q_2.u(radar?.name ?: "")
        composer.h0(nameSlot)
      }
      val name = nameSlot as l2.v0_2
      val keywordsChanged = composer.f(radar?.id)
      var keywordsSlot = composer.M()
      if (keywordsChanged || keywordsSlot === empty) {
        keywordsSlot = l2.q_2.u(radar?.keywords ?: "")
        composer.h0(keywordsSlot)
      }
      val keywords = keywordsSlot as l2.v0_2
      val descriptionChanged = composer.f(radar?.id)
      var descriptionSlot = composer.M()
      if (descriptionChanged || descriptionSlot === empty) {
        // The third field is seeded from industryType and sits in the third position for both the
        // form content and the submit lambda.
        descriptionSlot = l2.q_2.u(radar?.industryType ?: "")
        composer.h0(descriptionSlot)
      }
      val description = descriptionSlot as l2.v0_2
      val enabledChanged = composer.f(radar?.id)
      var enabledSlot = composer.M()
      if (enabledChanged || enabledSlot === empty) {
        // A null radar gives true, so a new radar starts enabled until the user changes it.
        enabledSlot = l2.q_2.u(radar?.enabled ?: true)
        composer.h0(enabledSlot)
      }
      val enabled = enabledSlot as l2.v0_2
      val subtitle = strings.formatter.g(arrayOf<Any>(), R.string.waic_configure_radar_subtitle)
      val radarIcon: p3.f_2 = RadarIcon.getIcon()
      val saveLabel = strings.saveLabel()
      val actionIcon: p3.f_2 = BusinessUiIcons.save()
      // onSubmit's group equals 2048 only when its check returned true, so a new onSubmit also
      // forces the submit lambda to be rebuilt.
      val submitChanged = (dirty and 0x1c00) == 2048
      // The submit lambda captures onSubmit and all four field holders, so it is replaced whenever
      // any of them changes.
      val submitInvalid = composer.f(name) or submitChanged or composer.f(keywords) or composer.f(description) or
        composer.f(enabled)
      var submitSlot = composer.M()
      if (submitInvalid || submitSlot === empty) {
        val submit = RadarFormSubmit(onSubmit, name, keywords, description, enabled)
        composer.h0(submit)
        submitSlot = submit
      }
      // RadarFormContent gets the same four holders that RadarFormSubmit reads, so the form
      // content and the submit action always share one set of values.
      Dialogs.ReportDialogContent(
        title,
        onDismiss,
        null,
        subtitle,
        radarIcon,
        saveLabel,
        false,
        actionIcon,
        submitSlot as () -> Unit,
        false,
        w2.i_2.d(-1547882769, RadarFormContent(enabled, name, keywords, description, strings), composer),
        composer,
        (dirty and 0xe) or 0x30,
        3268,
      )
    } else {
      composer.S()
    }
    // DialogRestart receives the original arguments and changed rather than dirty, and it is
    // stored on this path whether the body ran or was skipped.
    val scope = composer.s()
    if (scope != null) {
      scope.d = DialogRestart(title, radar, onDismiss, onSubmit, changed, 2)
    }
  }

  /**
   * Builds a LazyListScope content lambda from RadarListItems and passes it on with padding 14 on
   * every side and 12 spacing between items.
   */
  public fun showRadarList(
    state: BusinessUiState,
    pinnedRadarIds: Set<String>,
    onSelect: (String) -> Unit,
    onTogglePinned: (String) -> Unit,
    onDelete: (String) -> Unit,
    modifier: c3.q_2,
    composer: l2.f0_2,
    changed: Int
  ) {
    composer.Y(-1709082088)
    // Groups: state 4/2, pinnedRadarIds 32/16, onSelect 256/128, onDelete 16384/8192; each is set
    // from the result of its own check.
    val dirty = changed or (if (composer.h(state)) 4 else 2) or (if (composer.h(pinnedRadarIds)) 32 else 16) or
      (if (composer.h(onSelect)) 256 else 128) or (if (composer.h(onDelete)) 16384 else 8192)
    // 0x12493 keeps the low bit and the lower flag of groups 0 to 5. The body is skipped only when
    // exactly 2, 16, 128, 1024, 8192 and 65536 are set and the low bit is clear, which sums to
    // 74898.
    if (composer.P(dirty and 1, (0x12493 and dirty) != 74898)) {
      val strings = LocalStringResources.current(composer)
      // The background colour comes from the background field of the value read for h2.u0_2.a and
      // is drawn over the caller's modifier with RectangleShape.
      val listModifier = modifier.background(composer.j(h2.u0_2.a).background, RectangleShape)
      val spacing = 14f
      val padding = k1.o1_2(spacing, spacing, spacing, spacing)
      val arrangement: k1.g_2 = k1.i_2.g(12f)
      // The item lambda is rebuilt when strings, state or pinnedRadarIds differ, or when
      // onDelete's group is 16384 or onSelect's is 256, the values those groups take when their
      // checks return true.
      val contentInvalid = composer.h(strings) or composer.h(state) or composer.h(pinnedRadarIds) or
        ((dirty and 0xe000) == 16384) or ((dirty and 0x380) == 256)
      var contentSlot = composer.M()
      if (contentInvalid || contentSlot === l2.k_2.a) {
        val items = RadarListItems(1, strings, state, pinnedRadarIds, onTogglePinned, onDelete, onSelect)
        composer.h0(items)
        contentSlot = items
      }
      k8.g0_2.a(24960, 490, null, listModifier, null, null, arrangement, padding, composer, null, contentSlot as (LazyListScope) -> Unit, false)
    } else {
      composer.S()
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = RadarListRestart(state, pinnedRadarIds, onSelect, onTogglePinned, onDelete, modifier, changed)
    }
  }

  public fun showReportEmail(report: OpportunityRadarReportRecord, composer: l2.f0_2, changed: Int) {
    composer.Y(1176903593)
    val dirty = (if (composer.f(report)) 4 else 2) or changed
    if (composer.P(dirty and 1, (dirty and 3) != 2)) {
      val strings = LocalStringResources.current(composer)
      val heading = strings.formatter.g(arrayOf<Any>(), R.string.waic_report_body)
      val finishedAt = report.updateTime
      // updateTime is shown unless the same test that drives the body fallback holds for it; in
      // that case createTime is formatted instead.
      val timestamp = formatRelativeTime(if (zb.h_2.C(finishedAt)) report.createTime else finishedAt, strings)
      // Falls back from the summary to the full content, then to a placeholder.
      var body = report.errorMessage
      if (zb.h_2.C(body)) {
        body = report.content
        if (zb.h_2.C(body)) {
          body = strings.formatter.g(arrayOf<Any>(), R.string.waic_no_body)
        }
      }
      showSectionHeader(heading, timestamp, body, composer, 0)
    } else {
      composer.S()
    }
    val scope = composer.s()
    if (scope != null) {
      // ReportRestart is shared with showReportContent; the two calls differ only in the trailing
      // 1 here and 0 there.
      scope.d = ReportRestart(report, changed, 1)
    }
  }

  /**
   * Shows one report as a full-width list built by ReportItems, with the same background, padding
   * and spacing as the radar lists.
   */
  public fun showReportContent(report: OpportunityRadarReportRecord, composer: l2.f0_2, changed: Int) {
    composer.Y(-1979285056)
    val dirty = (if (composer.f(report)) 4 else 2) or changed
    if (composer.P(dirty and 1, (dirty and 3) != 2)) {
      val listModifier = Modifier.fillMaxWidth().background(composer.j(h2.u0_2.a).background, RectangleShape)
      val spacing = 14f
      val padding = k1.o1_2(spacing, spacing, spacing, spacing)
      val arrangement: k1.g_2 = k1.i_2.g(12f)
      // report's group holds 4 only when its check returned true, so ReportItems is rebuilt only
      // for a different report. A value of 2, or bits supplied by the caller, keeps the stored
      // lambda.
      val reportChanged = (dirty and 0xe) == 4
      var contentSlot = composer.M()
      if (reportChanged || contentSlot === l2.k_2.a) {
        contentSlot = ReportItems(report, 0)
        composer.h0(contentSlot)
      }
      k8.g0_2.a(24960, 490, null, listModifier, null, null, arrangement, padding, composer, null, contentSlot as (LazyListScope) -> Unit, false)
    } else {
      composer.S()
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = ReportRestart(report, changed, 0)
    }
  }

  public fun radarCard(
    radar: OpportunityRadarRecord,
    selected: Boolean,
    showSources: Boolean,
    modifier: c3.q_2,
    onClick: () -> Unit,
    composer: l2.f0_2,
    changed: Int
  ) {
    composer.Y(-482013283)
    var dirty: Int
    // Each group is checked only when the caller left its bits at zero: radar 4/2, selected 32/16,
    // showSources 256/128, modifier 2048/1024, onClick 16384/8192.
    if ((changed and 6) == 0) {
      dirty = (if (composer.h(radar)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.g(selected)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.g(showSources)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
    }
    // 0x2493 keeps the low bit and the lower flag of groups 0 to 4. The card is skipped only when
    // exactly 2, 16, 128, 1024 and 8192 are set and the low bit is clear, which sums to 9362.
    if (composer.P(dirty and 1, (dirty and 0x2493) != 9362)) {
      val strings = LocalStringResources.current(composer)
      var title = radar.name
      // A name flagged by the test is replaced with the waic_unnamed_radar string.
      if (zb.h_2.C(title)) {
        title = strings.formatter.g(arrayOf<Any>(), R.string.waic_unnamed_radar)
      }
      val formatter: a0.b0_2 = strings.formatter
      // Subtitle parts are the keywords and the formatted source count. Parts flagged by the test
      // are dropped and the rest are joined with " / ". For example, keywords "ai" with 3 sources
      // gives "ai / " followed by the count text; if the keywords are dropped, only the count text
      // remains.
      val parts = arrayOf<String>(
        radar.keywords,
        formatter.g(arrayOf<Any>(radar.sources.size), R.string.waic_source_count),
      )
      val nonBlank = ArrayList<Any?>()
      for (part in parts.asList()) {
        if (!zb.h_2.C(part as String)) {
          nonBlank.add(part)
        }
      }
      val subtitle = nonBlank.joinToString(" / ")
      // A selected card shows waic_selected. Otherwise the status is built from an optional
      // sources label followed by " · " and then the enabled or paused label.
      val status = if (selected) {
        formatter.g(arrayOf<Any>(), R.string.waic_selected)
      } else {
        a0.u_2.A(
          if (showSources) strings.sourcesLabel() + " \u00b7 " else "",
          if (radar.enabled) strings.enabledLabel() else strings.pausedLabel(),
        )
      }
      // The flags are moved into showValueCard's parameter positions. selected's group 0x70
      // shifted left by 6 lands at 0x1c00 (parameter 3). modifier's 0x1c00 and onClick's 0xe000
      // shifted left by 3 land at 0xe000 and 0x70000 (parameters 4 and 5). The computed texts
      // carry no flags.
      val shifted = dirty shl 3
      showValueCard(
        title,
        subtitle,
        status,
        selected,
        modifier,
        onClick,
        composer,
        ((dirty shl 6) and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000),
        0,
      )
    } else {
      composer.S()
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = CardRestart(radar, selected, showSources, modifier, onClick, changed, 1)
    }
  }

  public fun radarScreen(
    state: BusinessUiState,
    onCreateRadar: (String, String, String, Boolean) -> Unit,
    onUpdateRadar: (OpportunityRadarRecord, String, String, String, Boolean?) -> Unit,
    onDeleteRadar: (OpportunityRadarRecord) -> Unit,
    onRunSelectedRadar: () -> Unit,
    onSelectRadar: (OpportunityRadarRecord) -> Unit,
    onSelectReport: (OpportunityRadarReportRecord) -> Unit,
    topBarAction: TopBarActionRequest?,
    onConsumeTopBarAction: () -> Unit,
    composer: l2.f0_2,
    changed: Int
  ) {
    composer.Y(-2002869096)
    var dirty: Int
    // Groups follow the parameter order, from state (4/2) up to onConsumeTopBarAction
    // (67108864/33554432). Each group is added only when the caller left its bits at zero.
    if ((changed and 6) == 0) {
      dirty = (if (composer.h(state)) 4 else 2) or changed
    } else {
      dirty = changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.h(onCreateRadar)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.h(onUpdateRadar)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.h(onDeleteRadar)) 2048 else 1024)
    }
    var dirty2 = if ((changed and 0x6000) == 0) dirty or (if (composer.h(onRunSelectedRadar)) 16384 else 8192) else dirty
    if ((0x30000 and changed) == 0) {
      dirty2 = dirty2 or (if (composer.h(onSelectRadar)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
      dirty2 = dirty2 or (if (composer.h(onSelectReport)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
      dirty2 = dirty2 or (if (composer.f(topBarAction)) 8388608 else 4194304)
    }
    val dirty3 = if ((0x6000000 and changed) == 0) {
      dirty2 or (if (composer.h(onConsumeTopBarAction)) 67108864 else 33554432)
    } else {
      dirty2
    }
    // 0x2492493 keeps the low bit and the lower flag of all nine groups. The body is skipped only
    // when every group holds its lower flag and the low bit is clear, which sums to 38347922.
    if (composer.P(dirty3 and 1, (dirty3 and 0x2492493) != 38347922)) {
      val strings = LocalStringResources.current(composer)
      // The layout is derived from the configuration's screen width in dp. It chooses between the
      // two-pane branch and the single-column branches below.
      val layout: LayoutInfo = adaptiveLayoutSpec(composer.j(LocalConfiguration).screenWidthDp)
      // This is a linear search for the first radar whose id equals selectedOpportunityRadarId. An
      // empty list or no match leaves selectedRadar null, and with duplicate ids the first match
      // wins.
      val iterator = state.opportunityRadars.iterator()
      var found: Any? = null
      do {
        if (!iterator.hasNext()) {
          found = null
          break
        }
        found = iterator.next()
      } while ((found as OpportunityRadarRecord).id != state.selectedOpportunityRadarId)
      val selectedRadar = found as OpportunityRadarRecord?
      var createSlot = composer.M()
      val empty: l2.d_2 = l2.k_2.a
      if (createSlot === empty) {
        createSlot = l2.q_2.u(false)
        composer.h0(createSlot)
      }
      val showCreate = createSlot as l2.v0_2
      // editing holds the radar being edited and starts null. The detail pane, the edit dialog's
      // dismiss lambda and UpdateRadarSubmit all receive it.
      var editSlot = composer.M()
      if (editSlot === empty) {
        editSlot = l2.q_2.u(null)
        composer.h0(editSlot)
      }
      val editing = editSlot as l2.v0_2
      // The details expansion is keyed on the selected radar's id, so selecting another radar
      // starts it at false again.
      val radarChanged = composer.f(selectedRadar?.id)
      var expandedSlot = composer.M()
      if (radarChanged || expandedSlot === empty) {
        expandedSlot = l2.q_2.u(false)
        composer.h0(expandedSlot)
      }
      val detailsExpanded = expandedSlot as l2.v0_2
      // Both id sets start empty and are created before the layout branch. The same holders go to
      // the wide panes and to the compact list.
      var radarIdsSlot = composer.M()
      val emptySet = emptySet<String>()
      if (radarIdsSlot === empty) {
        radarIdsSlot = l2.q_2.u(emptySet)
        composer.h0(radarIdsSlot)
      }
      val expandedRadarIds = radarIdsSlot as l2.v0_2
      var reportIdsSlot = composer.M()
      if (reportIdsSlot === empty) {
        reportIdsSlot = l2.q_2.u(emptySet)
        composer.h0(reportIdsSlot)
      }
      val expandedReportIds = reportIdsSlot as l2.v0_2
      // pendingReportDelete starts null and is handed to the detail pane and the compact list
      // items. A non-null value opens the message dialog below.
      var pendingDeleteSlot = composer.M()
      if (pendingDeleteSlot === empty) {
        pendingDeleteSlot = l2.q_2.u(null)
        composer.h0(pendingDeleteSlot)
      }
      val pendingReportDelete = pendingDeleteSlot as l2.v0_2
      // Reacts to a top bar action once per request.
      val requestKey = topBarAction?.version
      // The effect lambda is rebuilt when topBarAction's group is 8388608 or
      // onConsumeTopBarAction's group is 67108864, the values those groups take when their checks
      // return true.
      val effectChanged = ((0x1c00000 and dirty3) == 8388608) or ((0xe000000 and dirty3) == 67108864)
      var effectSlot = composer.M()
      if (effectChanged || effectSlot === empty) {
        effectSlot = TopBarActionEffect(topBarAction, onConsumeTopBarAction, showCreate)
        composer.h0(effectSlot)
      }
      val effect = effectSlot as suspend CoroutineScope.() -> Unit
      // LaunchedEffect restarts only when the version key changes. A rebuilt lambda with the same
      // version does not run again, and a null topBarAction gives a null key.
      ComposeHelpers.compose(composer, 0) { LaunchedEffect(requestKey, effect) }
      // The message only states that report deletion is not supported; no delete callback is
      // called from this dialog.
      if (pendingReportDelete.value == null) {
        composer.X(-1786130734)
        composer.p(false)
      } else {
        composer.X(-1786130733)
        val deleteTitle = strings.formatter.g(arrayOf<Any>(), R.string.waic_unsupported_delete)
        val deleteMessage = strings.formatter.g(arrayOf<Any>(), R.string.waic_radar_report_delete_unsupported)
        var dismissSlot = composer.M()
        if (dismissSlot === empty) {
          dismissSlot = StateReset(pendingReportDelete, 14)
          composer.h0(dismissSlot)
        }
        Dialogs.MessageDialog(deleteTitle, deleteMessage, dismissSlot as () -> Unit, null, null, null, null, false, null, composer, 384, 504)
        composer.p(false)
      }
      // The create dialog passes a null radar, so its fields start empty and enabled.
      // CreateRadarSubmit gets both onCreateRadar and showCreate.
      if (showCreate.value as Boolean) {
        composer.X(-1785882764)
        val createTitle = strings.formatter.g(arrayOf<Any>(), R.string.waic_action_new_radar)
        var dismissSlot = composer.M()
        if (dismissSlot === empty) {
          dismissSlot = StateReset(showCreate, 16)
          composer.h0(dismissSlot)
        }
        val onDismissCreate = dismissSlot as () -> Unit
        // onCreateRadar's group equals 32 only when its check returned true; in that case the
        // submit lambda is rebuilt around the new callback.
        val createChanged = (dirty3 and 0x70) == 32
        var submitSlot = composer.M()
        if (createChanged || submitSlot === empty) {
          submitSlot = CreateRadarSubmit(onCreateRadar, showCreate)
          composer.h0(submitSlot)
        }
        showRadarDialog(createTitle, null, onDismissCreate, submitSlot as (String, String, String, Boolean) -> Unit, composer, 432)
        composer.p(false)
      } else {
        composer.X(-1785523350)
        composer.p(false)
      }
      // The edit dialog is shown while editing holds a radar and is seeded from that radar.
      // Because showRadarDialog keys its fields on the radar id, editing a different radar reseeds
      // the form.
      val editedRadar = editing.value as OpportunityRadarRecord?
      if (editedRadar == null) {
        composer.X(-1785492909)
        composer.p(false)
      } else {
        composer.X(-1785492908)
        val editTitle = strings.formatter.g(arrayOf<Any>(), R.string.waic_edit_radar)
        var dismissSlot = composer.M()
        if (dismissSlot === empty) {
          dismissSlot = StateReset(editing, 17)
          composer.h0(dismissSlot)
        }
        val onDismissEdit = dismissSlot as () -> Unit
        val updateChanged = (dirty3 and 0x380) == 256
        // UpdateRadarSubmit is rebuilt for a different edited radar or for a new onUpdateRadar
        // (group value 256). It keeps the editing holder as well as the callback.
        val updateInvalid = composer.h(editedRadar) or updateChanged
        var submitSlot = composer.M()
        if (updateInvalid || submitSlot === empty) {
          submitSlot = UpdateRadarSubmit(onUpdateRadar, editedRadar, editing)
          composer.h0(submitSlot)
        }
        showRadarDialog(editTitle, editedRadar, onDismissEdit, submitSlot as (String, String, String, Boolean) -> Unit, composer, 384)
        composer.p(false)
      }
      // The dialogs are composed above this branch, so they appear in the wide layout and in both
      // compact views.
      if (!layout.isCompact()) {
        // Wide layout: radar list and details side by side.
        composer.X(-1785044028)
        // The list pane receives the expanded radar ids. The detail pane receives the selected
        // radar, the details expansion, the edit, report-id and pending-delete holders, and the
        // run, report-select and delete callbacks.
        TwoPaneLayout.render(
          layout,
          null,
          14f,
          w2.i_2.d(-258968842, PaneContent(state, onSelectRadar, onDeleteRadar, expandedRadarIds, strings), composer),
          w2.i_2.d(
            399414037,
            RadarDetailPane(
              selectedRadar,
              strings,
              state,
              detailsExpanded,
              onRunSelectedRadar,
              onSelectReport,
              onDeleteRadar,
              editing,
              expandedReportIds,
              pendingReportDelete,
            ),
            composer,
          ),
          composer,
          28032,
          2,
        )
        composer.p(false)
        // Each early return stores its own RadarScreenRestart, because the store at the end of the
        // function is not reached. The last argument is 1 here, 2 for the report view and 0 at the
        // end.
        val scope = composer.s()
        if (scope != null) {
          scope.d = RadarScreenRestart(
            state, onCreateRadar, onUpdateRadar, onDeleteRadar, onRunSelectedRadar, onSelectRadar,
            onSelectReport, topBarAction, onConsumeTopBarAction, changed, 1,
          )
        }
        return
      }
      composer.X(-1783254646)
      composer.p(false)
      // In the compact layout a selected report fills the screen in place of the radar list.
      val selectedReport = state.selectedOpportunityRadarReport
      if (selectedReport != null) {
        composer.X(-1783209076)
        showReportContent(selectedReport, composer, 0)
        composer.p(false)
        val scope = composer.s()
        if (scope != null) {
          scope.d = RadarScreenRestart(
            state, onCreateRadar, onUpdateRadar, onDeleteRadar, onRunSelectedRadar, onSelectRadar,
            onSelectReport, topBarAction, onConsumeTopBarAction, changed, 2,
          )
        }
        return
      }
      composer.X(-1783209077)
      composer.p(false)
      val listModifier = Modifier.fillMaxWidth().background(composer.j(h2.u0_2.a).background, RectangleShape)
      val spacing = 14f
      val padding = k1.o1_2(spacing, spacing, spacing, spacing)
      val arrangement: k1.g_2 = k1.i_2.g(12f)
      // The list lambda is rebuilt when strings or state change, or when onDeleteRadar (2048),
      // onSelectRadar (131072) or onSelectReport (1048576) holds its true-check value. For
      // example, onSelectReport adds 1048576 or 524288, and masking with 0x380000 isolates that
      // group.
      val listInvalid = composer.h(strings) or composer.h(state) or ((dirty3 and 0x1c00) == 2048) or
        ((0x70000 and dirty3) == 131072) or ((dirty3 and 0x380000) == 1048576)
      var contentSlot = composer.M()
      if (listInvalid || contentSlot === empty) {
        val items = RadarScreenItems(
          strings, state, expandedRadarIds, onDeleteRadar, onSelectRadar, expandedReportIds, pendingReportDelete, onSelectReport,
        )
        composer.h0(items)
        contentSlot = items
      }
      k8.g0_2.a(24960, 490, null, listModifier, null, null, arrangement, padding, composer, null, contentSlot as (LazyListScope) -> Unit, false)
    } else {
      composer.S()
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = RadarScreenRestart(
        state, onCreateRadar, onUpdateRadar, onDeleteRadar, onRunSelectedRadar, onSelectRadar,
        onSelectReport, topBarAction, onConsumeTopBarAction, changed, 0,
      )
    }
  }

  public fun tintedBox(
    value: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: c3.q_2,
    composer: l2.f0_2,
    changed: Int
  ) {
    composer.Y(-1416188855)
    // Unlike radarCard, every group here is filled in whatever changed holds: value 4/2, selected
    // 32/16, onClick 256/128, modifier 2048/1024.
    val dirty = changed or (if (composer.f(value)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
      (if (composer.h(onClick)) 256 else 128) or (if (composer.f(modifier)) 2048 else 1024)
    // The chip is skipped only when exactly 2, 16, 128 and 1024 are set and the low bit is clear,
    // which sums to 1170.
    if (composer.P(dirty and 1, (dirty and 0x493) != 1170)) {
      // The click handler is attached to the caller's modifier, and that result is the modifier
      // z4.a receives.
      val clickableModifier = e1.m_2.l(modifier, false, null, onClick, 15)
      val shape = composer.j(l4_2.a).small
      val containerColor: Long
      // A selected chip uses primary with onPrimary; an unselected chip uses surface with
      // onSurfaceVariant. Both colours are passed to z4.a as Long values.
      if (selected) {
        composer.X(-218157120)
        containerColor = composer.j(h2.u0_2.a).primary.value.toLong()
        composer.p(false)
      } else {
        composer.X(-218094624)
        containerColor = composer.j(h2.u0_2.a).surface.value.toLong()
        composer.p(false)
      }
      val contentColor: Long
      if (selected) {
        composer.X(-217999330)
        contentColor = composer.j(h2.u0_2.a).onPrimary.value.toLong()
        composer.p(false)
      } else {
        composer.X(-217934633)
        contentColor = composer.j(h2.u0_2.a).onSurfaceVariant.value.toLong()
        composer.p(false)
      }
      // The shape is the small field of the value read for l4_2.a, and the content is LabelContent
      // over value.
      z4.a(
        clickableModifier,
        shape,
        containerColor,
        contentColor,
        0.0f,
        0.0f,
        null,
        w2.i_2.d(-742609436, LabelContent(value, 4), composer),
        composer,
        12582912,
        112,
      )
    } else {
      composer.S()
    }
    val scope = composer.s()
    if (scope != null) {
      scope.d = ChipRestart(value, selected, onClick, modifier, changed, 2)
    }
  }

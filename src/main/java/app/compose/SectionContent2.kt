/*
 * Packs three card bodies into one two-argument composable function object, chosen by kind. Kind 0
 * draws a ticket panel: a status line, a QR card, a hint and a button. Kind 1 draws a radar card:
 * edit and run buttons, a state label, a title, info rows and an optional action button. Kind 2
 * forwards to FeatureEntryCard. Each constructor fixes kind and stores its arguments in the shared
 * fields, so field names do not match their contents in every kind; in kind 1, modifier holds the
 * edit callback and extra the run callback. In kinds 0 and 1, every node opened with composer.a0()
 * is closed by a matching composer.p(true).
 */
package app.compose

import android.graphics.Bitmap
import app.business.FeatureEntryCard
import app.content.QrCodeContent
import app.content.StringLabelContent
import app.icons.EditIcon
import app.icons.LayoutNodeUpdates
import app.icons.PlayArrowIcon
import app.model.OpportunityRadarRecord
import app.model.WechatAuthTicketRecord
import app.state.BusinessFeature
import app.strings.AppStrings
import com.ralmelor.waic.android.R
import h2.i5
import h2.k4_2
import h2.l4_2
import h2.u5_2
import h2.v5_2
import h2.w3_2
import h2.z4
import app.strings.radarActiveLabel
import app.strings.radarPausedLabel
import app.mine.industry
import app.mine.Y
import l2.P
import l2.S
import l2.T
import l2.X
import l2.a0
import l2.j
import l2.k
import l2.k0
import l2.l
import l2.p
import h2.b
import h2.h
import h2.k
import h2.n

class SectionContent2 : Function2<Any?, Any?, Any?> {
    /**
     * Holds the nullable ticket record for kind 0, the OpportunityRadarRecord for kind 1 and the
     * BusinessFeature for kind 2.
     */
    val subject: Any?
    val strings: Any?
    val compact: Boolean
    /**
     * Holds the nullable Bitmap for kind 0, the run callback for kind 1 and a String for kind 2.
     */
    val extra: Any?
    val onAction: () -> Unit
    /**
     * Holds a () -> Unit in kinds 0 and 1; only kind 2 stores a real c3.q_2 here.
     */
    val modifier: Any?
    val kind: Int

    /**
     * Kind 2: invoke passes subject, strings, compact, extra, onAction and modifier to
     * FeatureEntryCard unchanged.
     */
    constructor(subject2: BusinessFeature, strings2: String, compact2: Boolean, extra2: String, onAction2: () -> Unit, modifier2: c3.q_2, changed: Int) {
        this.kind = 2
        this.subject = subject2
        this.strings = strings2
        this.compact = compact2
        this.extra = extra2
        this.onAction = onAction2
        this.modifier = modifier2
    }

    /**
     * Kind 0: both subject2 and extra2 may be null, and invoke has a separate text for each null
     * case.
     */
    constructor(subject2: WechatAuthTicketRecord?, strings2: AppStrings, compact2: Boolean, extra2: Bitmap?, onAction2: () -> Unit, modifier2: () -> Unit) {
        this.kind = 0
        this.subject = subject2
        this.strings = strings2
        this.compact = compact2
        this.extra = extra2
        this.onAction = onAction2
        this.modifier = modifier2
    }

    /**
     * Kind 1: the callbacks come in the order onAction2, modifier2, extra2. modifier2 becomes the
     * edit button's callback, extra2 the run button's, and onAction2 the compact-only button's.
     */
    constructor(subject2: OpportunityRadarRecord, strings2: AppStrings, compact2: Boolean, onAction2: () -> Unit, modifier2: () -> Unit, extra2: () -> Unit) {
        this.kind = 1
        this.subject = subject2
        this.strings = strings2
        this.compact = compact2
        this.onAction = onAction2
        this.modifier = modifier2
        this.extra = extra2
    }

    /**
     * There is no scope argument here, unlike the three-argument classes. composerArg must be an
     * l2.f0_2 and changedArg an Int, or the casts throw.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val subject = this.subject as WechatAuthTicketRecord?
                val strings = this.strings as AppStrings
                val extra = this.extra as Bitmap?
                val modifier = this.modifier as () -> Unit
                val composer = composerArg as l2.f0_2
                val changed = changedArg as Int
                // Content is emitted only when composer.P returns true; otherwise composer.S()
                // runs.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val padded = k1.c_2.A(c3.n_2.a, 14)
                    val horizontal = c3.b_2.e0
                    val measurePolicy = k1.s_2.a(k1.i_2.g(10), horizontal, composer, 54)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(padded, composer)
                    val constructor = c4.g_2.b
                    // composer.k(constructor) is called when composer.S is true, and composer.k0()
                    // otherwise. In both cases the measure policy, locals, key hash and modifier
                    // are then applied through l2.q_2 with the c4.g_2 setters. This node stays
                    // open until the composer.p(true) after the button.
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(measurePolicy, composer, c4.g_2.f)
                    l2.q_2.B(localMap, composer, c4.g_2.e)
                    l2.q_2.B(keyHash, composer, c4.g_2.g)
                    l2.q_2.x(composer, c4.g_2.h)
                    l2.q_2.B(materialized, composer, c4.g_2.d)
                    var status: String
                    // With no ticket yet, the line asks for a credential instead of showing a
                    // status.
                    if (subject == null) {
                        status = strings.resolver.format(arrayOf<Any>(), R.string.waic_request_wechat_pro_credential)
                    } else {
                        status = subject.status
                        // Known statuses map to fixed texts. For example, "pending" shows the scan
                        // prompt and "scanned" the confirm prompt.
                        when (status) {
                            "confirmed" -> status = strings.resolver.format(arrayOf<Any>(), R.string.waic_wechat_connection_bound)
                            "pending" -> status = strings.resolver.format(arrayOf<Any>(), R.string.waic_scan_qr_with_wechat)
                            "error" -> {
                                // For "error", the ticket's own errorMessage is shown; only a
                                // blank message falls back to the generic auth error text.
                                status = subject.errorMessage
                                if (status.isBlank()) {
                                    status = strings.resolver.format(arrayOf<Any>(), R.string.waic_wechat_auth_error)
                                }
                            }
                            "scanned" -> status = strings.resolver.format(arrayOf<Any>(), R.string.waic_scanned_confirm_in_wechat)
                            else -> if (status.isBlank()) {
                                status = strings.resolver.format(arrayOf<Any>(), R.string.waic_waiting_wechat_auth)
                            }
                        }
                    }
                    val typography = v5_2.a
                    val bodyStyle = (composer.j(typography) as u5_2).k
                    val weight = r4.k_2.Y
                    val colors = h2.u0_2.a
                    i5.b(status, null, h2.t0_2.q(composer.j(colors)), 0L, weight, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 1572864,
                        0, 131002)
                    // The QR card is clickable only while nothing is loading and no code is shown yet
                    val qrModifier = e1.m_2.l(k1.c_2.h(k1.x1_2.c(c3.n_2.a, 0.62F)), !this.compact && extra == null, null, this.onAction, 14)
                    val shapes = l4_2.a
                    // QrCodeContent gets the same compact flag and Bitmap that decide the card's
                    // clickable flag above.
                    z4.a(qrModifier, (composer.j(shapes) as k4_2).b, h2.t0_2.p(composer.j(colors)), 0L, 0.0F, 0.0F,
                        e1.m_2.a(1, h2.t0_2.B(composer.j(colors))),
                        w2.i_2.d(248263332, QrCodeContent(this.compact, extra, strings), composer), composer, 12582912, 56)
                    // The "confirmed" check comes first, so a confirmed ticket never shows a
                    // countdown, even with seconds left. Otherwise remainingSeconds of 45 formats
                    // waic_qr_remaining_seconds with 45, and 0 or less gives the expired-refresh
                    // text.
                    val hint: String
                    if (subject == null) {
                        hint = strings.resolver.format(arrayOf<Any>(), R.string.waic_confirm_personal_wechat_risk_first)
                    } else {
                        val remaining = subject.remainingSeconds
                        if (subject.status == "confirmed") {
                            hint = strings.resolver.format(arrayOf<Any>(), R.string.waic_customer_entry_moves_to_wechat)
                        } else if (remaining > 0) {
                            hint = strings.resolver.format(arrayOf<Any>(remaining), R.string.waic_qr_remaining_seconds)
                        } else {
                            hint = strings.resolver.format(arrayOf<Any>(), R.string.waic_qr_expired_refresh)
                        }
                    }
                    val labelStyle = (composer.j(typography) as u5_2).n
                    i5.b(hint, null, h2.t0_2.s(composer.j(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0,
                        131066)
                    // The third argument is !compact && extra != null, the complement on extra of
                    // the QR card's flag. With compact false, exactly one of the two is true: the
                    // card while there is no Bitmap, this button once one exists. With compact
                    // true, both are false. The first argument is the modifier field, which in
                    // kind 0 holds a () -> Unit.
                    w3_2.b(modifier, k1.x1_2.c(c3.n_2.a, 1.0F), !this.compact && extra != null, (composer.j(shapes) as k4_2).b, null, null, null,
                        null, w2.i_2.d(1781328815, StringLabelContent(strings, 17), composer), composer, 805306416, 496)
                    // Closes the node opened above, after its four children: the status text, the
                    // QR card, the hint and the button.
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            1 -> {
                val subject = this.subject as OpportunityRadarRecord
                val strings = this.strings as AppStrings
                val modifier = this.modifier as () -> Unit
                val extra = this.extra as () -> Unit
                val composer = composerArg as l2.f0_2
                val changed = changedArg as Int
                // As in kind 0, nothing is emitted unless composer.P returns true; otherwise
                // composer.S() runs.
                if (composer.P(changed and 1, (changed and 3) != 2)) {
                    val padded = k1.c_2.A(c3.n_2.a, 14)
                    val columnPolicy = k1.s_2.a(k1.i_2.g(12), c3.b_2.d0, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = c3.a_2.c(padded, composer)
                    val constructor = c4.g_2.b
                    // Three nodes are nested here: the outer one with columnPolicy, the header
                    // with rowPolicy and the actions group with actionsPolicy. They are closed in
                    // reverse by the composer.p(true) calls after the run button, after the state
                    // label and at the end of the branch.
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    // The c4.g_2 setters are kept in locals because both inner nodes apply the
                    // same four setters again.
                    val setMeasurePolicy = c4.g_2.f
                    l2.q_2.B(columnPolicy, composer, setMeasurePolicy)
                    val setLocals = c4.g_2.e
                    l2.q_2.B(localMap, composer, setLocals)
                    val setKeyHash = c4.g_2.g
                    l2.q_2.B(keyHash, composer, setKeyHash)
                    val applyDeferred = c4.g_2.h
                    l2.q_2.x(composer, applyDeferred)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(materialized, composer, setModifier)
                    // The header row is opened inside the outer node and fills its full width.
                    val headerModifier = k1.x1_2.c(c3.n_2.a, 1.0F)
                    val rowPolicy = k1.s1_2.a(k1.i_2.e, c3.b_2.b0, composer, 54)
                    val rowKeyHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowModifier = c3.a_2.c(headerModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(rowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(rowLocals, composer, setLocals)
                    // For the inner nodes, the key hash and the c4.g_2.h step go through
                    // LayoutNodeUpdates.applyKeyHash instead of the two separate l2.q_2 calls used
                    // for the outer node.
                    LayoutNodeUpdates.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyDeferred)
                    l2.q_2.B(rowModifier, composer, setModifier)
                    // The actions row sits inside the header row, holds only the edit and run
                    // buttons, and is closed right after the run button.
                    val actionsPolicy = k1.s1_2.a(k1.i_2.g(8), c3.b_2.a0, composer, 6)
                    val actionsKeyHash = composer.T.hashCode()
                    val actionsLocals = composer.l()
                    val actionsModifier = c3.a_2.c(c3.n_2.a, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(actionsPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(actionsLocals, composer, setLocals)
                    LayoutNodeUpdates.applyKeyHash(actionsKeyHash, composer, setKeyHash, composer, applyDeferred)
                    l2.q_2.B(actionsModifier, composer, setModifier)
                    val editIcon = EditIcon.vector()
                    val strings2 = strings.resolver
                    // The edit button's callback is the modifier field, which in kind 1 holds the
                    // constructor's modifier2.
                    IconActionButton(editIcon, strings2.format(arrayOf<Any>(), R.string.waic_edit_radar), modifier, composer,
                        0)
                    // Build the play icon once and cache it
                    var playIcon = PlayArrowIcon.cached
                    // PlayArrowIcon.cached is shared by every instance, so once it is non-null,
                    // later invocations skip the path building and reuse the stored vector.
                    if (playIcon == null) {
                        val builder = p3.e_2("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                        val fillType = p3.h0_2.a
                        val fill = j3.q0_2(j3.u_2.b)
                        val path = ArrayList<Any>(32)
                        path.add(p3.n_2(8.0F, 5.0F))
                        path.add(p3.z_2(14.0F))
                        path.add(p3.u_2(11.0F, -7.0F))
                        path.add(p3.j.c)
                        p3.e_2.a(builder, path, 0, fill)
                        playIcon = builder.b()
                        PlayArrowIcon.cached = playIcon
                    }
                    // The run button's callback is the extra field, which holds the constructor's
                    // extra2.
                    IconActionButton(playIcon, strings2.format(arrayOf<Any>(), R.string.waic_run_radar), extra, composer,
                        0)
                    composer.p(true)
                    // Shows the active label when subject.enabled is true and the paused label
                    // otherwise. The header row closes right after this text.
                    val stateLabel = if (subject.enabled) strings.radarActiveLabel() else strings.radarPausedLabel()
                    val typography = v5_2.a
                    val labelStyle = (composer.j(typography) as u5_2).n
                    i5.b(stateLabel, null, h2.t0_2.a(composer.j(h2.u0_2.a)), 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer,
                        0, 0, 131066)
                    composer.p(true)
                    val name = subject.name
                    // A blank or whitespace-only name shows the unnamed-radar text instead.
                    val title = if (name.isBlank())
                        strings2.format(arrayOf<Any>(), R.string.waic_unnamed_radar) else name
                    val titleStyle = (composer.j(typography) as u5_2).h
                    i5.b(title, null, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006)
                    val industryLabel = strings2.format(arrayOf<Any>(), R.string.waic_industry)
                    val industry = subject.industry
                    // A blank industry or keywords value shows the unset text instead.
                    InfoRow(industryLabel,
                        if (industry.isBlank()) strings2.format(arrayOf<Any>(), R.string.waic_unset)
                        else industry, composer, 0)
                    val keywordsLabel = strings2.format(arrayOf<Any>(), R.string.waic_keywords)
                    val keywords = subject.keywords
                    InfoRow(keywordsLabel,
                        if (keywords.isBlank()) strings2.format(arrayOf<Any>(), R.string.waic_unset)
                        else keywords, composer, 0)
                    // Only the number of sources is shown; for example, 3 entries format
                    // waic_source_count_short with 3.
                    InfoRow(strings2.format(arrayOf<Any>(), R.string.waic_info_source),
                        strings2.format(arrayOf<Any>(subject.sources.size),
                            R.string.waic_source_count_short), composer, 0)
                    val lastRunLabel = strings2.format(arrayOf<Any>(), R.string.waic_last_run)
                    // A null lastRunAt becomes an empty string, so null and blank both show the
                    // no-record text.
                    val lastRun = subject.lastRunAt ?: ""
                    InfoRow(lastRunLabel,
                        if (lastRun.isBlank()) strings2.format(arrayOf<Any>(), R.string.waic_no_record)
                        else lastRun, composer, 0)
                    // Each branch opens a group through composer.X with its own number and closes
                    // it with composer.p(false). Only the compact branch puts a full-width button
                    // calling onAction inside it.
                    if (this.compact) {
                        composer.X(516545651)
                        val buttonModifier = k1.x1_2.c(c3.n_2.a, 1.0F)
                        val shape = (composer.j(l4_2.a) as k4_2).b
                        val label = w2.i_2.d<androidx.compose.runtime.internal.ComposableLambda>(1350771143, StringLabelContent(strings, 20), composer)
                        w3_2.g(this.onAction, buttonModifier, false, shape, null, null, null, label, composer, 805306416, 500)
                        composer.p(false)
                    } else {
                        composer.X(516879118)
                        composer.p(false)
                    }
                    // Closes the outer node, after the four info rows and the optional button.
                    composer.p(true)
                } else {
                    composer.S()
                }
            }
            else -> {
                // Unlike kinds 0 and 1, this branch has no composer.P check and calls
                // FeatureEntryCard on every invocation. Here the strings field holds a plain
                // String.
                val subject = this.subject as BusinessFeature
                val strings = this.strings as String
                val extra = this.extra as String
                val modifier = this.modifier as c3.q_2
                val composer = composerArg as l2.f0_2
                val changed = l2.q_2.D(1)
                FeatureEntryCard(subject, strings, this.compact, extra, this.onAction, modifier, composer, changed)
            }
        }
        return Unit
    }

}

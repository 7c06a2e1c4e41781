/*
 * Lays out the body of a score card for a customer profile or a lead. The record, score, progress
 * fraction and bar colour are fixed by whichever constructor is used, and that constructor also
 * fixes kind. Both branches of invoke emit the same skeleton: a header row with a weighted details
 * column and a ScoreCircle, then a row of tags or badges, then a column with a progress bar and a
 * score description. Customers add a recent-summary line after these. Each a0 block is balanced by
 * one later composer.p(true), nested so that inner nodes close first, and blank text falls back to
 * string resources.
 */
package app.customer

import app.common.formatRelativeDateTime
import app.model.CustomerProfileRecord
import app.model.LeadRecord
import app.resources.ResourceProvider
import app.util.ComposeOutlines
import com.ralmelor.waic.android.R
import h2.i5
import h2.s3_2
import h2.u5_2
import h2.v5_2
import k1.s1_2
import k1.x1_2
import app.state2.k2_2
import androidx.compose.material3.ColorScheme
import h2.g
import h2.k
import h2.n
import h2.o
import l2.M
import l2.P
import l2.S
import l2.T
import l2.a0
import l2.h0
import l2.j
import l2.k
import l2.k0
import l2.l
import l2.p

// Content of an enterprise panel card for a customer (kind 0) or a lead (kind 1).
class EnterprisePanelContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Kind is 0 for a customer and 1 for a lead. It is set only by the constructor that matches
     * the record type, and invoke casts record on that basis.
     */
    @JvmField val kind: Int
    @JvmField val score: Int
    /**
     * Holds a CustomerProfileRecord when kind is 0 and a LeadRecord when kind is 1, so the two
     * fields must stay in step.
     */
    @JvmField val record: Any
    @JvmField val resources: ResourceProvider
    /**
     * Captured by the lambda built at the progress step and passed to s3_2.b. See the reuse rule
     * at that step.
     */
    @JvmField val progress: Float
    /**
     * Passed unchanged to s3_2.b together with the progress lambda in both branches.
     */
    @JvmField val progressColor: Long

    /**
     * Lead overload. Score comes first here but second in the customer overload, so the two
     * constructors differ in parameter order as well as in record type.
     */
    constructor(score: Int, lead: LeadRecord, resources: ResourceProvider, progress: Float, progressColor: Long) {
        kind = 1
        this.score = score
        record = lead
        this.resources = resources
        this.progress = progress
        this.progressColor = progressColor
    }

    constructor(customer: CustomerProfileRecord, score: Int, resources: ResourceProvider, progress: Float, progressColor: Long) {
        kind = 0
        record = customer
        this.score = score
        this.resources = resources
        this.progress = progress
        this.progressColor = progressColor
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        // Any kind other than 0 takes the lead branch, which matches the two constructors because
        // they set only 0 or 1.
        when (kind) {
            0 -> {
                val customer = record as CustomerProfileRecord
                val composer = composerArg as l2.f0_2
                val changed = flags as Int
                val columnAlignment = c3.b_2.d0
                val rowAlignment = c3.b_2.a0
                // For example, flags 17 give changedBit 1 and parametersChanged true. Flags 16
                // give 0 and false, and then the branch only calls composer.S().
                val parametersChanged = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, parametersChanged)) {
                    // Header row with 10f spacing. It holds the avatar, the details column and the
                    // score circle, and it is balanced by the p(true) after ScoreCircle.
                    val outerRowPolicy = s1_2.a(k1.i_2.g(10f), rowAlignment, composer, 54)
                    val outerRowKeyHash = composer.T.hashCode()
                    val outerRowLocals = composer.l()
                    val baseModifier = c3.n_2.a
                    val outerRowModifier = c3.a_2.c(baseModifier, composer)
                    val nodeFactory = c4.g_2.b
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = c4.g_2.f
                    l2.q_2.B(outerRowPolicy, composer, setMeasurePolicy)
                    val setLocals = c4.g_2.e
                    l2.q_2.B(outerRowLocals, composer, setLocals)
                    val setKeyHash = c4.g_2.g
                    l2.q_2.B(outerRowKeyHash, composer, setKeyHash)
                    val keyHashUpdate = c4.g_2.h
                    l2.q_2.x(composer, keyHashUpdate)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(outerRowModifier, composer, setModifier)
                    // Avatar with the size argument 36, placed first in the header row.
                    CustomerAvatar(customer, null, 36, composer, 384, 2)
                    val status = customer.status
                    // The constant weight 1.0 is above zero, so the check passes and the details
                    // column is built with weightModifier.
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k1.d1_2(1.0f, true)
                    val smallSpacing = 4f
                    // Details column with 4f spacing, holding the name row and the company/role
                    // subtitle. It is closed by the p(true) after the subtitle.
                    val detailsColumnPolicy = k1.s_2.a(k1.i_2.g(smallSpacing), columnAlignment, composer, 6)
                    val detailsColumnKeyHash = composer.T.hashCode()
                    val detailsColumnLocals = composer.l()
                    val detailsColumnModifier = c3.a_2.c(weightModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(detailsColumnPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(detailsColumnLocals, composer, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(detailsColumnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    l2.q_2.B(detailsColumnModifier, composer, setModifier)
                    val nameRowAlignment = c3.b_2.b0
                    val mediumSpacing = 6f
                    // Name row with 6f spacing, holding only CustomerNameHeader. Its p(true) comes
                    // right after the header.
                    val nameRowPolicy = s1_2.a(k1.i_2.g(mediumSpacing), nameRowAlignment, composer, 54)
                    val nameRowKeyHash = composer.T.hashCode()
                    val nameRowLocals = composer.l()
                    val nameRowModifier = c3.a_2.c(baseModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(nameRowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(nameRowLocals, composer, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(nameRowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    l2.q_2.B(nameRowModifier, composer, setModifier)
                    CustomerNameHeader(customer, (composer.j(v5_2.a) as u5_2).g, composer, 0, 0)
                    composer.p(true)
                    val company = customer.company
                    val role = customer.role
                    // Nulls become empty strings, blank parts are dropped and the rest are joined
                    // with " / ". Company "North" with role "Manager" gives "North / Manager", and
                    // "North" with a null role gives "North". Two blank or null values give an
                    // empty string, which selects the missing-company-and-role string.
                    val parts = listOf(company ?: "", role ?: "")
                    val nonBlankParts = ArrayList<String>()
                    for (part in parts) {
                        if (!part.isBlank()) {
                            nonBlankParts.add(part)
                        }
                    }
                    val companyAndRole = nonBlankParts.joinToString(" / ")
                    val missing = companyAndRole.isBlank()
                    val subtitle = if (missing)
                        resources.strings.get(arrayOf<Any>(), R.string.waic_company_and_role_missing)
                    else companyAndRole
                    val typographyLocal: k2_2 = v5_2.a
                    val subtitleStyle = (composer.j(typographyLocal) as u5_2).n
                    val colorsLocal: k2_2 = h2.u0_2.a
                    i5.b(subtitle, null, h2.t0_2.s(composer.j(colorsLocal) as ColorScheme), 0L, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, 0,
                        24960, 110586)
                    // Closes the details column, so ScoreCircle falls in the header row, and the
                    // next p(true) closes that row.
                    composer.p(true)
                    // The score is drawn with a fixed 0.0f second argument in both branches.
                    ScoreCircle(score, 0.0f, composer, 0)
                    composer.p(true)
                    // Tag row with 8f spacing, holding the gender tag, status badge and visit
                    // count. These are the same three calls that DetailRowContent makes for a
                    // non-zero kind.
                    val tagRowPolicy = s1_2.a(k1.i_2.g(8f), rowAlignment, composer, 6)
                    val tagRowKeyHash = composer.T.hashCode()
                    val tagRowLocals = composer.l()
                    val tagRowModifier = c3.a_2.c(baseModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(tagRowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(tagRowLocals, composer, setLocals)
                    // Here the key hash goes through l2.q_2.B and l2.q_2.x directly, as in the
                    // header row. The other nested nodes use
                    // ComposeOutlines.updateCompositeKeyHash instead.
                    l2.q_2.B(tagRowKeyHash, composer, setKeyHash)
                    l2.q_2.x(composer, keyHashUpdate)
                    l2.q_2.B(tagRowModifier, composer, setModifier)
                    GenderTag(customer.gender, composer, 0)
                    StatusBadge(resolveOptionLabel(status, composer), statusColor(status), composer, 0)
                    CustomerVisitCount(customer, composer, 0)
                    composer.p(true)
                    // Score column with 4f spacing, holding the progress bar and the score
                    // description. It is closed by the p(true) before the summary.
                    val scoreColumnPolicy = k1.s_2.a(k1.i_2.g(smallSpacing), columnAlignment, composer, 6)
                    val scoreColumnKeyHash = composer.T.hashCode()
                    val scoreColumnLocals = composer.l()
                    val scoreColumnModifier = c3.a_2.c(baseModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(scoreColumnPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(scoreColumnLocals, composer, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(scoreColumnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    l2.q_2.B(scoreColumnModifier, composer, setModifier)
                    val currentProgress = progress
                    // The lambda returned by composer.M() is reused unless composer.c reports a
                    // change in progress or M returns l2.k_2.a. Only in those two cases is a new
                    // lambda built that captures the current value, and it is handed to h0. So a
                    // move from 0.4 to 0.6 that c reports as changed yields a new lambda returning
                    // 0.6.
                    val progressChanged = composer.c(currentProgress)
                    var progressProvider = composer.M()
                    if (progressChanged || progressProvider == l2.k_2.a) {
                        progressProvider = { currentProgress }
                        composer.h0(progressProvider)
                    }
                    s3_2.b(progressProvider as () -> Float, x1_2.d(x1_2.c(baseModifier, 1.0f), mediumSpacing), progressColor, 0L, 0, 0.0f, null,
                        composer, 48, 120)
                    // scoreDescription may be null. Both null and blank fall back to the
                    // no-score-description string.
                    var scoreDescription: String = customer.scoreDescription ?: ""
                    if (scoreDescription.isBlank()) {
                        scoreDescription = resources.strings.get(arrayOf<Any>(), R.string.waic_no_score_description)
                    }
                    val scoreStyle = (composer.j(typographyLocal) as u5_2).o
                    i5.b(scoreDescription, null, h2.t0_2.s(composer.j(colorsLocal) as ColorScheme), 0L, null, 0L, null, 0L, 2, false, 2, 0, scoreStyle,
                        composer, 0, 24960, 110586)
                    composer.p(true)
                    // Emitted after the score column's p(true), so the summary lies outside every
                    // a0 block opened in this branch.
                    val summary = customer.recentSummary ?: ""
                    val summaryText = if (summary.isBlank())
                        resources.strings.get(arrayOf<Any>(), R.string.waic_no_recent_summary)
                    else summary
                    val summaryStyle = (composer.j(typographyLocal) as u5_2).k
                    i5.b(summaryText, null, h2.t0_2.q(composer.j(colorsLocal) as ColorScheme), 0L, null, 0L, null, 0L, 2, false, 3, 0, summaryStyle, composer,
                        0, 24960, 110586)
                } else {
                    // Runs when P rejects the flags, and no part of the card is emitted.
                    composer.S()
                }
                return Unit
            }
            else -> {
                val lead = record as LeadRecord
                val composer = composerArg as l2.f0_2
                val changed = flags as Int
                val parametersChanged = (changed and 0x11) != 16
                val changedBit = changed and 1
                if (composer.P(changedBit, parametersChanged)) {
                    val rowAlignment = c3.b_2.a0
                    // The lead header row passes k1.i_2.a instead of a 10f gap and has no avatar,
                    // so the details column comes first.
                    val outerRowPolicy = s1_2.a(k1.i_2.a, rowAlignment, composer, 48)
                    val outerRowKeyHash = composer.T.hashCode()
                    val outerRowLocals = composer.l()
                    val baseModifier = c3.n_2.a
                    val outerRowModifier = c3.a_2.c(baseModifier, composer)
                    val nodeFactory = c4.g_2.b
                    // Emit the layout node, then apply its measure policy, locals, key hash and modifier.
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = c4.g_2.f
                    l2.q_2.B(outerRowPolicy, composer, setMeasurePolicy)
                    val setLocals = c4.g_2.e
                    l2.q_2.B(outerRowLocals, composer, setLocals)
                    val setKeyHash = c4.g_2.g
                    l2.q_2.B(outerRowKeyHash, composer, setKeyHash)
                    val keyHashUpdate = c4.g_2.h
                    l2.q_2.x(composer, keyHashUpdate)
                    val setModifier = c4.g_2.d
                    l2.q_2.B(outerRowModifier, composer, setModifier)
                    if (!(1.0f > 0.0)) {
                        l1.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightModifier = k1.d1_2(1.0f, true)
                    val smallSpacing = 4f
                    val columnArrangement = k1.i_2.g(smallSpacing)
                    val columnAlignment = c3.b_2.d0
                    val detailsColumnPolicy = k1.s_2.a(columnArrangement, columnAlignment, composer, 6)
                    val detailsColumnKeyHash = composer.T.hashCode()
                    val detailsColumnLocals = composer.l()
                    val detailsColumnModifier = c3.a_2.c(weightModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(detailsColumnPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(detailsColumnLocals, composer, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(detailsColumnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    l2.q_2.B(detailsColumnModifier, composer, setModifier)
                    // The name text comes from leadDisplayName with resources rather than from a
                    // single field of the lead.
                    val name = leadDisplayName(lead, resources)
                    val strings = resources.strings
                    val submitted = lead.submitted
                    val convertedCustomerId = lead.convertedCustomerId
                    val status = lead.status
                    val typographyLocal: k2_2 = v5_2.a
                    val nameStyle = (composer.j(typographyLocal) as u5_2).g
                    i5.b(name, null, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 2, false, 1, 0, nameStyle, composer, 1572864, 24960, 110526)
                    val updatedAt = lead.updatedAt
                    // updatedAt is used first, and createdAt only when updatedAt is blank. A blank
                    // formatted result falls back to the no-update-time string.
                    var updatedText = formatRelativeDateTime(if (updatedAt.isBlank()) lead.createdAt else updatedAt, resources)
                    if (updatedText.isBlank()) {
                        updatedText = strings.get(arrayOf<Any>(), R.string.waic_no_update_time)
                    }
                    val updatedStyle = (composer.j(typographyLocal) as u5_2).n
                    val colorsLocal: k2_2 = h2.u0_2.a
                    i5.b(updatedText, null, h2.t0_2.s(composer.j(colorsLocal) as ColorScheme), 0L, null, 0L, null, 0L, 0, false, 0, 0, updatedStyle, composer,
                        0, 0, 131066)
                    // Closes the details column. ScoreCircle follows in the header row, which the
                    // next p(true) closes.
                    composer.p(true)
                    ScoreCircle(score, 0.0f, composer, 0)
                    composer.p(true)
                    val badgeRowPolicy = s1_2.a(k1.i_2.g(8f), rowAlignment, composer, 6)
                    val badgeRowKeyHash = composer.T.hashCode()
                    val badgeRowLocals = composer.l()
                    val badgeRowModifier = c3.a_2.c(baseModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(badgeRowPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(badgeRowLocals, composer, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(badgeRowKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    l2.q_2.B(badgeRowModifier, composer, setModifier)
                    // The checks run in order and the first match wins. A non-blank
                    // convertedCustomerId beats any status, and status matches ignore case.
                    // "pending" and a blank status both give the pending-follow-up string, and any
                    // other non-blank status is shown as written, so "Contacted" stays
                    // "Contacted".
                    val statusLabel: String
                    if (convertedCustomerId != null && !convertedCustomerId.isBlank()) {
                        statusLabel = resources.convertedLeadLabel()
                    } else if (status.equals("converted", ignoreCase = true)) {
                        statusLabel = resources.convertedLeadLabel()
                    } else if (status.equals("qualified", ignoreCase = true)) {
                        statusLabel = strings.get(arrayOf<Any>(), R.string.waic_qualified_lead)
                    } else if (status.equals("new", ignoreCase = true)) {
                        statusLabel = strings.get(arrayOf<Any>(), R.string.waic_new_lead)
                    } else {
                        statusLabel = if (status.equals("pending", ignoreCase = true))
                            strings.get(arrayOf<Any>(), R.string.waic_pending_follow_up)
                        else if (!status.isBlank()) status
                        else strings.get(arrayOf<Any>(), R.string.waic_pending_follow_up)
                    }
                    // The colour comes from a separate chain that checks only convertedCustomerId,
                    // "new" and "qualified". A status of "converted" with a blank id, "pending" or
                    // any other text all get the last colour.
                    StatusBadge(
                        statusLabel,
                        if (convertedCustomerId != null && !convertedCustomerId.isBlank()) j3.a0_2.d(4286331629L)
                        else if (status.equals("new", ignoreCase = true)) j3.a0_2.d(4280640491L)
                        else if (status.equals("qualified", ignoreCase = true)) j3.a0_2.d(4278556265L)
                        else j3.a0_2.d(4284773515L),
                        composer,
                        0
                    )
                    // The second badge shows submission. Its submitted colour is the same value as
                    // the "new" status colour, and its unsubmitted colour is the same value as the
                    // status fallback.
                    StatusBadge(
                        if (submitted) strings.get(arrayOf<Any>(), R.string.waic_submitted_lead)
                        else strings.get(arrayOf<Any>(), R.string.waic_not_submitted_lead),
                        if (submitted) j3.a0_2.d(4280640491L) else j3.a0_2.d(4284773515L),
                        composer,
                        0
                    )
                    // Closes the badge row before the score column opens.
                    composer.p(true)
                    val scoreColumnPolicy = k1.s_2.a(k1.i_2.g(smallSpacing), columnAlignment, composer, 6)
                    val scoreColumnKeyHash = composer.T.hashCode()
                    val scoreColumnLocals = composer.l()
                    val scoreColumnModifier = c3.a_2.c(baseModifier, composer)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    l2.q_2.B(scoreColumnPolicy, composer, setMeasurePolicy)
                    l2.q_2.B(scoreColumnLocals, composer, setLocals)
                    ComposeOutlines.updateCompositeKeyHash(scoreColumnKeyHash, composer, setKeyHash, composer, keyHashUpdate)
                    l2.q_2.B(scoreColumnModifier, composer, setModifier)
                    val currentProgress = progress
                    val progressChanged = composer.c(currentProgress)
                    var progressProvider = composer.M()
                    if (progressChanged || progressProvider == l2.k_2.a) {
                        progressProvider = { currentProgress }
                        composer.h0(progressProvider)
                    }
                    // Same progress bar call as the customer branch, with the 6f written as a
                    // literal instead of mediumSpacing.
                    s3_2.b(progressProvider as () -> Float, x1_2.d(x1_2.c(baseModifier, 1.0f), 6f), progressColor, 0L, 0, 0.0f, null, composer,
                        48, 120)
                    // Unlike the customer field, lead.scoreDescription is read without a null
                    // check, and only a blank value triggers the fallback.
                    val scoreDescription = lead.scoreDescription
                    val scoreText = if (scoreDescription.isBlank())
                        strings.get(arrayOf<Any>(), R.string.waic_no_score_description)
                    else scoreDescription
                    val scoreStyle = (composer.j(typographyLocal) as u5_2).o
                    i5.b(scoreText, null, h2.t0_2.s(composer.j(colorsLocal) as ColorScheme), 0L, null, 0L, null, 0L, 2, false, 2, 0, scoreStyle, composer, 0,
                        24960, 110586)
                    // Closes the score column. The lead branch has no summary line, so this is its
                    // last emitted element.
                    composer.p(true)
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }
}

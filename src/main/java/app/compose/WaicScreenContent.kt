/*
 * Renders one of six composable bodies from a single Function3 object, chosen by the integer
 * stored at construction: a customer list, a report form with a mode toggle and three text fields,
 * two titled surface sections for radar configuration and reporting, a plan card for the signed-in
 * user, and a column of project cards. The three typed secondary constructors fix kind to 0, 4 or
 * 1 and spread their arguments over four untyped slots. The primary constructor accepts any kind
 * and is the only way to reach kinds 2, 3 and anything above 4. invoke casts the slots back to the
 * types its branch expects, so the slot order a constructor uses must match the casts in the
 * matching branch.
 */
package app.compose

import app.leadform.ComposeContentLambda
import app.leadform.ReportLambda
import app.leadform.StateUpdateLambda
import app.mine.SectionDivider
import app.mine.drawPlanCard
import app.mine.formatFraction
import app.mine.projectCard
import app.model.UserSummary
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state.MineUiState
import c3.n_2
import com.ralmelor.waic.android.R
import app.ui2.i5
import app.ui2.j3_2
import app.ui2.t0_2
import app.ui2.u0_2
import app.icons.ke
import app.icons.nc_2
import app.icons.ud_2
import k1.x1_2
import app.state2.f0_2
import app.state2.k_2
import app.state2.v0_2
import w2.i_2

// Several composable content bodies in one class; [kind] selects the body that runs.
class WaicScreenContent : Function3<Any?, Any?, Any?, Unit> {
    /**
     * invoke reads this as its branch selector: 0 to 4 pick their own branch, and every other
     * value falls to the project-card branch. The secondary constructors only ever set 0, 1 or 4.
     */
    val kind: Int
    val resources: ResourceProvider
    /**
     * These slots are typed Any?, and each branch casts them when invoke runs. A slot holding the
     * wrong type therefore fails with a ClassCastException at that point, not at construction.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?
    val fourthArg: Any?

    constructor(
        resources: ResourceProvider,
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Function<*>,
        kind: Int
    ) {
        // Stores the arguments in the order given. The fourth slot must be a Function here, which
        // suits branches 2, 3 and the default branch, where it is cast to a callback.
        this.kind = kind
        this.resources = resources
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.fourthArg = fourthArg
    }

    /**
     * Builds a kind 0 body. The state supplies the customers, and the three v0_2 values are handed
     * unchanged to every customer's click action.
     */
    constructor(
        state: BusinessUiState,
        resources: ResourceProvider,
        businessName: v0_2,
        domain: v0_2,
        industry: v0_2
    ) {
        this.kind = 0
        this.firstArg = state
        this.resources = resources
        this.secondArg = businessName
        this.thirdArg = domain
        this.fourthArg = industry
    }

    /**
     * Builds a kind 4 body. user may be null; branch 4 then shows placeholder text in place of the
     * user's fields.
     */
    constructor(
        title: String,
        user: UserSummary?,
        resources: ResourceProvider,
        mineState: MineUiState,
        onClick: () -> Unit
    ) {
        this.kind = 4
        this.firstArg = title
        this.secondArg = user
        this.resources = resources
        this.thirdArg = mineState
        this.fourthArg = onClick
    }

    /**
     * audioUrl goes into firstArg and the other three values shift one slot later. Branch 1 casts
     * them back in exactly this order, so both places must change together.
     */
    constructor(
        reportMode: v0_2,
        textReportContent: v0_2,
        imageUrl: v0_2,
        audioUrl: v0_2,
        resources: ResourceProvider
    ) {
        this.kind = 1
        this.secondArg = reportMode
        this.thirdArg = textReportContent
        this.fourthArg = imageUrl
        this.firstArg = audioUrl
        this.resources = resources
    }

    /**
     * No branch reads p1. p2 must be an f0_2 and p3 an Int, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val state = firstArg as BusinessUiState
                val businessName = secondArg as v0_2
                val domain = thirdArg as v0_2
                val industry = fourthArg as v0_2
                val composer = p2 as f0_2
                val changed = p3 as Int
                // The second argument is false only when bits 0 and 4 of changed are 0 and 1. For
                // example, changed = 16 masks to 16 and gives false, while changed = 17 masks to
                // 17 and gives true. Content is emitted only when P returns true; otherwise the
                // else branch calls composer.S().
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The empty and non-empty paths each call composer.X with their own constant
                    // and each end with composer.p(false), so both are bracketed the same way.
                    if (state.customers.isEmpty()) {
                        composer.X(-148137353)
                        i5.b(
                            resources.strings.getString(arrayOf<Any>(), R.string.waic_no_customers_add_first),
                            null,
                            (composer.j(u0_2.a) as t0_2).s,
                            0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
                        )
                        composer.p(false)
                    } else {
                        composer.X(-147942456)
                        for (customer in state.customers) {
                            val title = customerDisplayName(customer, composer)
                            // Blank counts as missing at each step. A company name of "  " with
                            // phone "123" gives "123"; if both are null or blank,
                            // resources.unknownText() is used.
                            val subtitle = (customer.companyName ?: "").ifBlank {
                                (customer.phone ?: "").ifBlank { resources.unknownText() }
                            }
                            val customerChanged = composer.h(customer)
                            var onClick = composer.M()
                            // A new action is built and passed to composer.h0 only when
                            // composer.h(customer) is true or composer.M() returned the k_2.a
                            // object itself. Otherwise the value from M is reused as the click
                            // handler.
                            if (customerChanged || onClick === k_2.a) {
                                // The action holds the customer together with all three v0_2
                                // values, and 1 is its own selector.
                                val action = ActionLambda(customer, businessName, domain, industry, 1)
                                composer.h0(action)
                                onClick = action
                            }
                            // Every card gets an empty string and false in the third and fourth
                            // positions, so only the title, the subtitle and the click action vary
                            // per customer.
                            showValueCard(title, subtitle, "", false, null, onClick as () -> Unit, composer, 384, 24)
                        }
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
            }
            1 -> {
                val reportMode = secondArg as v0_2
                val textReportContent = thirdArg as v0_2
                val imageUrl = fourthArg as v0_2
                val audioUrl = firstArg as v0_2
                val composer = p2 as f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // reportMode.value must hold a Boolean and the other three values must hold
                    // Strings; anything else fails the cast.
                    val modeEnabled = reportMode.value as Boolean
                    val modeChanged = composer.f(reportMode)
                    var onModeChange = composer.M()
                    // k_2.a is read once and compared by identity against each of the four values
                    // returned by composer.M() below.
                    val empty = k_2.a
                    if (modeChanged || onModeChange === empty) {
                        // The four StateUpdateLambda callbacks use selectors 17, 18, 19 and 20 in
                        // turn, each paired with the v0_2 it was built from.
                        onModeChange = StateUpdateLambda(reportMode, 17)
                        composer.h0(onModeChange)
                    }
                    modeToggle(modeEnabled, onModeChange as (Boolean) -> Unit, composer, 0)

                    val textValue = textReportContent.value as String
                    val textChanged = composer.f(textReportContent)
                    var onTextChange = composer.M()
                    if (textChanged || onTextChange === empty) {
                        onTextChange = StateUpdateLambda(textReportContent, 18)
                        composer.h0(onTextChange)
                    }
                    // Every text field receives x1_2.c(n_2.a, 1.0f) as its modifier. The audio
                    // field builds it before its callback check, but the value passed is the same.
                    val modifier = n_2.a
                    j3_2.a(
                        textValue, onTextChange as (String) -> Unit, x1_2.c(modifier, 1.0f), false, null,
                        i_2.d(-1913695723, ComposeContentLambda(resources, 13), composer), null, null, null, null, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )

                    // Follows the same rebuild-or-reuse step as the text field above, with
                    // selector 19 and the ComposeContentLambda selector 14.
                    val imageValue = imageUrl.value as String
                    val imageChanged = composer.f(imageUrl)
                    var onImageChange = composer.M()
                    if (imageChanged || onImageChange === empty) {
                        onImageChange = StateUpdateLambda(imageUrl, 19)
                        composer.h0(onImageChange)
                    }
                    j3_2.a(
                        imageValue, onImageChange as (String) -> Unit, x1_2.c(modifier, 1.0f), false, null,
                        i_2.d(-1403724354, ComposeContentLambda(resources, 14), composer), null, null, null, null, null, null,
                        true, 0, 0, null, null, composer, 1573248, 12582912, 8257464
                    )

                    val audioValue = audioUrl.value as String
                    val audioModifier = x1_2.c(modifier, 1.0f)
                    val audioChanged = composer.f(audioUrl)
                    var onAudioChange = composer.M()
                    if (audioChanged || onAudioChange === empty) {
                        onAudioChange = StateUpdateLambda(audioUrl, 20)
                        composer.h0(onAudioChange)
                    }
                    // The audio field differs from the other two. It passes false where they pass
                    // true, 4 and 2 where they pass 0 and 0, and it uses different trailing ints.
                    j3_2.a(
                        audioValue, onAudioChange as (String) -> Unit, audioModifier, false, null,
                        i_2.d(1555869213, ComposeContentLambda(resources, 15), composer),
                        null, null, null, null, null, null, false, 4, 2, null, null, composer, 1573248, 905969664,
                        7602104
                    )
                } else {
                    composer.S()
                }
            }
            2 -> {
                val state = firstArg as BusinessUiState
                val configSaved = secondArg as v0_2
                val onSave = thirdArg as Function1<*, *>
                val onResetDefaults = fourthArg as Function1<*, *>
                val composer = p2 as f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The section title is the radar config string. The content is a ReportLambda
                    // over the state, the resources, the saved flag and both callbacks, wrapped by
                    // i_2.d under a fixed key.
                    showSurfaceSection(
                        resources.strings.getString(arrayOf<Any>(), R.string.waic_radar_config),
                        i_2.d(-902356725, ReportLambda(state, resources, configSaved, onSave, onResetDefaults), composer),
                        composer,
                        384
                    )
                } else {
                    composer.S()
                }
            }
            3 -> {
                val state = firstArg as BusinessUiState
                val reportTarget = secondArg as v0_2
                val reportContent = thirdArg as v0_2
                val onReport = fourthArg as Function1<*, *>
                val composer = p2 as f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // Same shape as branch 2, but with the report title and a ReportLambda over
                    // the target, the content and onReport. The two branches differ only in the
                    // values handed over and the key.
                    showSurfaceSection(
                        resources.strings.getString(arrayOf<Any>(), R.string.waic_radar_report),
                        i_2.d(173864898, ReportLambda(state, resources, reportTarget, reportContent, onReport), composer),
                        composer,
                        384
                    )
                } else {
                    composer.S()
                }
            }
            4 -> {
                val title = firstArg as String
                val user = secondArg as UserSummary?
                val mineState = thirdArg as MineUiState
                val onClick = fourthArg as () -> Unit
                val composer = p2 as f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // With no user, or a user whose loginName is null, the sync hint string is
                    // shown instead. status and roleCode become empty strings rather than null.
                    val loginName = user?.loginName
                        ?: resources.strings.getString(arrayOf<Any>(), R.string.waic_login_sync_hint)
                    val status = user?.status.orEmpty()
                    val roleCode = user?.roleCode.orEmpty()
                    // A null selected project yields an empty plan code and name, so drawPlanCard
                    // always receives non-null strings.
                    val project = mineState.selectedProject
                    drawPlanCard(
                        title,
                        loginName,
                        status,
                        roleCode,
                        project?.planCode.orEmpty(),
                        project?.planName.orEmpty(),
                        onClick,
                        composer,
                        0
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                val mineState = firstArg as MineUiState
                val onSwitchProject = secondArg as () -> Unit
                val onProjectSettings = thirdArg as () -> Unit
                val onQuotaDetail = fourthArg as () -> Unit
                val composer = p2 as f0_2
                val changed = p3 as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val projectIcon = nc_2.a()
                    val strings = resources.strings
                    val currentProjectTitle = strings.getString(arrayOf<Any>(), R.string.waic_current_project)
                    val project = mineState.selectedProject
                    // Only a non-null companyName leads to a project name. A non-blank name is
                    // shown as is, and a blank one falls back to project.domain, then to the
                    // no-project string if domain is null. A null companyName goes straight to the
                    // no-project string without consulting domain.
                    val projectName = if (project != null) {
                        val companyName = project.companyName
                        if (companyName != null) {
                            (if (companyName.isBlank()) project.domain else companyName)
                                ?: strings.getString(arrayOf<Any>(), R.string.waic_no_project_selected)
                        } else {
                            strings.getString(arrayOf<Any>(), R.string.waic_no_project_selected)
                        }
                    } else {
                        strings.getString(arrayOf<Any>(), R.string.waic_no_project_selected)
                    }
                    projectCard(projectIcon, currentProjectTitle, projectName, onSwitchProject, composer, 0)
                    // A divider follows each of the first two cards, but not the last one.
                    SectionDivider(0, composer)

                    val settingsIcon = ke.a()
                    val settingsTitle = strings.getString(arrayOf<Any>(), R.string.waic_project_settings)
                    val assistantName = project?.assistantName
                    // Blankness is checked only after both nulls are ruled out. A missing project
                    // or assistantName uses resources.defaultProjectSettingsText(), a blank name
                    // shows the base config string, and any other name is shown as is.
                    val settingsSubtitle = if (project != null && assistantName != null) {
                        if (assistantName.isBlank()) {
                            strings.getString(arrayOf<Any>(), R.string.waic_project_base_config)
                        } else {
                            assistantName
                        }
                    } else {
                        resources.defaultProjectSettingsText()
                    }
                    projectCard(settingsIcon, settingsTitle, settingsSubtitle, onProjectSettings, composer, 0)
                    SectionDivider(0, composer)

                    val quotaIcon = ud_2.a()
                    val quotaTitle = strings.getString(arrayOf<Any>(), R.string.waic_quota_management)
                    // With a project, the subtitle is three summaries, each formatted from a used
                    // count and its monthly limit, joined by space, middle dot, space. Without a
                    // project, it is the plain quota subtitle string.
                    val quotaSubtitle = project?.let { selected ->
                        listOf(
                            strings.getString(
                                arrayOf<Any>(selected.usedCount.formatFraction(selected.monthlyLimit)),
                                R.string.waic_consultation_summary
                            ),
                            strings.getString(
                                arrayOf<Any>(selected.analysisUsedCount.formatFraction(selected.analysisMonthlyLimit)),
                                R.string.waic_analysis_summary
                            ),
                            strings.getString(
                                arrayOf<Any>(selected.speechUsedCount.formatFraction(selected.speechMonthlyLimit)),
                                R.string.waic_asr_summary
                            )
                        ).joinToString(" \u00b7 ")
                    } ?: strings.getString(arrayOf<Any>(), R.string.waic_quota_management_subtitle)
                    // Only this card's callback, onQuotaDetail, comes from the fourth slot, so the
                    // primary constructor must place it last.
                    projectCard(quotaIcon, quotaTitle, quotaSubtitle, onQuotaDetail, composer, 0)
                } else {
                    composer.S()
                }
            }
        }
    }
}

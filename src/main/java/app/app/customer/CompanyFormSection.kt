/*
 * Renders the company part of a customer form as a composable body: a company-name text input, a
 * role combo field, a company-size combo field, a budget text input and a purchase-timeline combo
 * field, in that order. Every label and hint is read from the resource provider's strings. Current
 * values and change callbacks come in through the constructor, so the caller owns all state and
 * this body only draws the fields and forwards their edits.
 */
package app.customer

import com.ralmelor.waic.android.R
import locale.ResourceProvider
import app.state2.Composer
import java.util.ArrayList

/**
 * Holds the values, option lists and callbacks captured for one composition pass, and is invoked
 * as a three-argument function taking scope, composer and change flags.
 */
class CompanyFormSection(
    val resources: ResourceProvider,
    val companyName: String,
    val onCompanyNameChange: Function1<Any?, Any?>,
    val role: String,
    val onRoleChange: Function1<Any?, Any?>,
    val roleOptions: List<*>,
    val companySize: String,
    val onCompanySizeChange: Function1<Any?, Any?>,
    val sizeOptions: ArrayList<*>,
    val budget: String,
    val onBudgetChange: Function1<Any?, Any?>,
    val timeline: String,
    val onTimelineChange: Function1<Any?, Any?>,
    val timelineOptions: List<*>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        // The second argument is false only when the flags have bit 4 set and bit 0 clear (changed
        // = 16 gives 16 & 0x11 = 16, while 17 gives 17); shouldExecute then decides between
        // emitting the fields and skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val res = resources
            val strings = res.strings
            // strings and texts read the same property, so either can serve any of the lookups
            // below.
            val texts = res.strings
            val companyLabel = strings.getString(arrayOf<Any>(), R.string.waic_company)
            val companyHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_company_name)
            ProfileComponents.textInput(
                companyLabel, companyName, onCompanyNameChange, companyHint, false, false, 0.0f, false, false,
                composer, 0, 496
            )
            val roleLabel = texts.getString(arrayOf<Any>(), R.string.waic_contact_role)
            val roleHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_or_select_role)
            ProfileComponents.comboField(0, 32, roleLabel, role, roleHint, roleOptions, composer, onRoleChange, false)
            val sizeLabel = texts.getString(arrayOf<Any>(), R.string.waic_company_size)
            val sizes = ProfileOptions.companySizes(composer)
            // The shown text is companySize mapped through displayValue against the companySizes
            // list read from the composer, while the choices offered come from sizeOptions.
            ProfileComponents.comboField(
                0, 32, sizeLabel, ProfileOptions.displayValue(companySize, sizes),
                texts.getString(arrayOf<Any>(), R.string.waic_select_size), sizeOptions, composer,
                onCompanySizeChange, false
            )
            val budgetLabel = texts.getString(arrayOf<Any>(), R.string.waic_budget)
            val budgetHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_budget_range)
            ProfileComponents.textInput(
                budgetLabel, budget, onBudgetChange, budgetHint, false, false, 0.0f, false, false, composer, 0, 496
            )
            val timelineLabel = texts.getString(arrayOf<Any>(), R.string.waic_purchase_timeline)
            val timelineHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_or_select_timeline)
            // Unlike the role and size fields, this call passes 196608 and 0 as its leading flags
            // and true as its last argument.
            ProfileComponents.comboField(
                196608, 0, timelineLabel, timeline, timelineHint, timelineOptions, composer, onTimelineChange, true
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

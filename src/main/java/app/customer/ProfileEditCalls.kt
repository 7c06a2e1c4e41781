/*
 * Maps each CustomerField to the string resources for its label and its empty-field hint. Two
 * composer-taking adaptors follow for the edit dialog. Both when expressions cover every
 * CustomerField case without an else branch, so adding a field requires a resource choice in each
 * of them. The adaptors forward to the composable overloads: showEditableField through
 * ComposeHelpers.compose, and SuggestionField by reordering its arguments into the composer-taking
 * form.
 */
package app.customer

import androidx.compose.runtime.Composer
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

// The profile edit dialog's calls (ProfileEditSectionLambda) in the shape it makes them.

/** The label of the profile field [mode]. */
fun fieldLabel(mode: CustomerField, theme: ResourceProvider): String = theme.getString(
    when (mode) {
        CustomerField.Name -> R.string.waic_name_label
        CustomerField.Salutation -> R.string.waic_salutation
        CustomerField.Gender -> R.string.waic_gender
        CustomerField.Phone -> R.string.waic_phone_number
        CustomerField.Wechat -> R.string.waic_wechat
        CustomerField.Email -> R.string.waic_email
        CustomerField.ContactRole -> R.string.waic_contact_role
        CustomerField.CompanyName -> R.string.waic_company
        CustomerField.CompanySize -> R.string.waic_company_size
        CustomerField.BudgetRange -> R.string.waic_budget
        CustomerField.PurchaseTimeline -> R.string.waic_purchase_timeline
        CustomerField.Location -> R.string.waic_custom_customer_location
        CustomerField.NextFollowUp -> R.string.waic_follow_up_time_point
        CustomerField.Tags -> R.string.waic_tags
        CustomerField.Remark -> R.string.waic_remark
    },
)

/** The hint an empty field [mode] shows. */
fun placeholderOf(mode: CustomerField, theme: ResourceProvider): String = theme.getString(
    when (mode) {
        // Salutation and Remark reuse their label strings as hints, so those two fields show the
        // same text as label and placeholder.
        CustomerField.Name -> R.string.waic_fill_customer_name
        CustomerField.Salutation -> R.string.waic_salutation
        CustomerField.Gender -> R.string.waic_select_gender
        CustomerField.Phone -> R.string.waic_fill_phone
        CustomerField.Wechat -> R.string.waic_fill_wechat
        CustomerField.Email -> R.string.waic_fill_email
        CustomerField.ContactRole -> R.string.waic_fill_or_select_role
        CustomerField.CompanyName -> R.string.waic_fill_company_name
        CustomerField.CompanySize -> R.string.waic_select_size
        CustomerField.BudgetRange -> R.string.waic_fill_budget_range
        CustomerField.PurchaseTimeline -> R.string.waic_fill_or_select_timeline
        CustomerField.Location -> R.string.waic_customer_location_placeholder
        CustomerField.NextFollowUp -> R.string.waic_pick_follow_up_time_hint
        CustomerField.Tags -> R.string.waic_tags_placeholder
        CustomerField.Remark -> R.string.waic_remark
    },
)

/**
 * [showEditableField] called with an explicit composer; bits 128 and 256 of [defaults] leave
 * readOnly and isError at their defaults (false).
 */
fun showEditableField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    enabled: Boolean,
    singleLine: Boolean,
    minHeight: Float,
    readOnly: Boolean,
    isError: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = ComposeHelpers.compose(composer, changed) {
    // This nine-argument call goes to the composable overload, not to this function. Only readOnly
    // and isError consult defaults; enabled, singleLine and minHeight are passed through as given.
    showEditableField(
        label, value, onValueChange, hint, enabled, singleLine, minHeight,
        if (defaults and 128 != 0) false else readOnly,
        if (defaults and 256 != 0) false else isError,
    )
}

/**
 * [SuggestionField] as the profile edit dialog calls it by name: the text field for [value] with
 * [suggestions] as chips. The last four arguments carry the call's changed flags ([modifier]), its
 * defaults mask ([strokeWidth]), the composer ([color1]) and whether the field is enabled ([color2]).
 */
fun SuggestionField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    suggestions: List<String>,
    modifier: Int,
    strokeWidth: Int,
    color1: Composer,
    color2: Boolean,
) = SuggestionField(modifier, strokeWidth, label, value, placeholder, suggestions, color1, onValueChange, color2)

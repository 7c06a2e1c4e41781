/*
 * Renders one section of a read-only customer profile card as a composable lambda. Index 0 draws
 * the contact rows, and any other index draws the follow-up rows. Each row reads a value from the
 * CustomerProfileRecord, turns null into an empty string or an id into its option label, and
 * passes it with a localized label to labeledField. Every row except the final summary row gets an
 * OptionCallback wrapping onChange, which is remembered in the composer's slot table and rebuilt
 * only when onChange changes. When the composer reports nothing to redo, the section is skipped
 * and its previous output is kept.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.customer

import androidx.compose.runtime.Composer
import app.layout.DialogScope
import app.leadform.OptionCallback
import app.model.CustomerProfileRecord
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/**
 * Holds the inputs captured for one section. index picks the section, theme supplies strings and
 * labels, and profile supplies the values. onChange goes into every row's OptionCallback, and each
 * row passes its own cacheKey, from 14 through 22.
 */
class CustomerInfoSectionLambda(
    val index: Int,
    val theme: ResourceProvider,
    val profile: CustomerProfileRecord,
    val onChange: Function1<CustomerField, Unit>,
) : Function3<DialogScope, Composer, Int, Unit> {

    /**
     * Called by the composer with its changed flags, and shouldExecute decides from them whether
     * the chosen branch must run again or can be skipped with skipToGroupEnd.
     */
    override fun invoke(scope: DialogScope, composer: Composer, changed: Int) {
        when (index) {
            // Contact details
            0 -> if (composer.shouldExecute((changed and 0b0001_0001) != 16, changed and 0b1)) {
                val strings = theme.strings
                val otherStrings = theme.strings
                // getString gets an empty format-argument array, so the label resource is used
                // without substitution.
                val nameLabel: String = strings.getString(emptyArray(), R.string.waic_name_label)
                // Null profile values are shown as empty strings, so the row is still drawn.
                val name: String = profile.name ?: ""
                // Every row repeats this pattern: changed(onChange) and rememberedValue read the
                // next positional slots. These calls must stay unconditional and in this order, or
                // a later row would read another row's cached handler.
                val nameChanged: Boolean = composer.changed(onChange)
                var nameHandler: Any? = composer.rememberedValue()
                if (nameChanged || nameHandler == Composer.Empty) {
                    // A new handler is built on first composition, when the slot is Empty, or when
                    // onChange differs from the recorded one; 14 is this row's fixed cacheKey.
                    nameHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 14,
                    )
                    // Storing the handler lets later recompositions reuse the same instance
                    // instead of allocating a new one each time.
                    composer.updateRememberedValue(nameHandler)
                }
                labeledField(
                    nameLabel,
                    name,
                    false,
                    nameHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val salutationLabel: String = otherStrings.getString(emptyArray(), R.string.waic_salutation)
                val salutation: String = profile.salutation ?: ""
                val salutationChanged: Boolean = composer.changed(onChange)
                var salutationHandler: Any? = composer.rememberedValue()
                if (salutationChanged || salutationHandler == Composer.Empty) {
                    salutationHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 15,
                    )
                    composer.updateRememberedValue(salutationHandler)
                }
                labeledField(
                    salutationLabel,
                    salutation,
                    false,
                    salutationHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val genderLabel: String = otherStrings.getString(emptyArray(), R.string.waic_gender)
                // Gender is stored as an option id; resolveOptionLabel looks it up in
                // genderOptions so the row shows that option's label.
                val gender: String = CustomerLabels.resolveOptionLabel(
                    requestedId = profile.gender,
                    options = CustomerLabels.genderOptions(composer = composer),
                )
                val genderChanged: Boolean = composer.changed(onChange)
                var genderHandler: Any? = composer.rememberedValue()
                if (genderChanged || genderHandler == Composer.Empty) {
                    genderHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 16,
                    )
                    composer.updateRememberedValue(genderHandler)
                }
                labeledField(
                    genderLabel,
                    gender,
                    false,
                    genderHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                // The phone, WeChat and email labels come from ResourceProvider helper functions
                // rather than from getString.
                val phoneLabel: String = theme.phoneLabel()
                val phone: String = profile.phone ?: ""
                val phoneChanged: Boolean = composer.changed(onChange)
                var phoneHandler: Any? = composer.rememberedValue()
                if (phoneChanged || phoneHandler == Composer.Empty) {
                    phoneHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 17,
                    )
                    composer.updateRememberedValue(phoneHandler)
                }
                labeledField(
                    phoneLabel,
                    phone,
                    false,
                    phoneHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val wechatLabel: String = theme.wechatLabel()
                val wechat: String = profile.wechat ?: ""
                val wechatChanged: Boolean = composer.changed(onChange)
                var wechatHandler: Any? = composer.rememberedValue()
                if (wechatChanged || wechatHandler == Composer.Empty) {
                    wechatHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 18,
                    )
                    composer.updateRememberedValue(wechatHandler)
                }
                labeledField(
                    wechatLabel,
                    wechat,
                    false,
                    wechatHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val emailLabel: String = theme.emailLabel()
                val email: String = profile.email ?: ""
                val emailChanged: Boolean = composer.changed(onChange)
                var emailHandler: Any? = composer.rememberedValue()
                if (emailChanged || emailHandler == Composer.Empty) {
                    emailHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 19,
                    )
                    composer.updateRememberedValue(emailHandler)
                }
                // The email row differs from the rows above only in passing true and the trailing
                // integers 384 and 0.
                labeledField(
                    emailLabel,
                    email,
                    true,
                    emailHandler as Function0<Unit>,
                    composer,
                    384,
                    0,
                )
            } else {
                // Skipping keeps everything this branch emitted last time, so no labels are read
                // and no handlers are checked.
                composer.skipToGroupEnd()
            }

            // Follow-up details
            else -> if (composer.shouldExecute((changed and 0b0001_0001) != 16, changed and 0b1)) {
                val strings = theme.strings
                val otherStrings = theme.strings
                val followUpLabel: String = strings.getString(
                    emptyArray(),
                    R.string.waic_follow_up_time_point,
                )
                val nextFollowUpAction = profile.nextFollowUpAction
                // Two slots: the formatted follow-up time first, then the action's option label.
                val parts = arrayOfNulls<String>(2)
                // The raw nextFollowUpTime is formatted for display before it is joined with the
                // action.
                val formattedTime: String = CustomerLabels.formatDateTimeString(
                    value = profile.nextFollowUpTime,
                    composer = composer,
                )
                parts[0] = formattedTime
                parts[1] = CustomerLabels.resolveOptionLabel(
                    requestedId = nextFollowUpAction,
                    options = CustomerLabels.followUpOptions(composer = composer),
                )
                val partList: List<String?> = parts.asList()
                // Time and action joined, leaving out blank parts
                val nonBlankParts = ArrayList<Any?>()
                for (item in partList) {
                    // Both parts are non-null Strings, since formatDateTimeString and
                    // resolveOptionLabel both return String, so the cast holds. For example, ["",
                    // "Call"] keeps only "Call", and ["T", "Call"] keeps both.
                    if (!(item as String).isBlank()) {
                        nonBlankParts.add(element = item)
                    }
                }
                // Joining ["T", "Call"] gives "T · Call"; with both parts blank the list is empty,
                // and joinToString returns an empty string.
                val followUpText: String = nonBlankParts.joinToString(separator = " · ")
                val followUpChanged: Boolean = composer.changed(onChange)
                var followUpHandler: Any? = composer.rememberedValue()
                if (followUpChanged || followUpHandler == Composer.Empty) {
                    // cacheKey 20 continues the numbering from the contact section, which ended at
                    // 19.
                    followUpHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 20,
                    )
                    composer.updateRememberedValue(followUpHandler)
                }
                labeledField(
                    followUpLabel,
                    followUpText,
                    false,
                    followUpHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val tagsLabel: String = otherStrings.getString(emptyArray(), R.string.waic_tags)
                val tags: String = profile.tags ?: ""
                val tagsChanged: Boolean = composer.changed(onChange)
                var tagsHandler: Any? = composer.rememberedValue()
                if (tagsChanged || tagsHandler == Composer.Empty) {
                    tagsHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 21,
                    )
                    composer.updateRememberedValue(tagsHandler)
                }
                labeledField(
                    tagsLabel,
                    tags,
                    false,
                    tagsHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val remarkLabel: String = otherStrings.getString(emptyArray(), R.string.waic_remark)
                val remark: String = profile.remark ?: ""
                val remarkChanged: Boolean = composer.changed(onChange)
                var remarkHandler: Any? = composer.rememberedValue()
                if (remarkChanged || remarkHandler == Composer.Empty) {
                    remarkHandler = OptionCallback(
                        onChange = onChange,
                        cacheKey = 22,
                    )
                    composer.updateRememberedValue(remarkHandler)
                }
                labeledField(
                    remarkLabel,
                    remark,
                    false,
                    remarkHandler as Function0<Unit>,
                    composer,
                    0,
                    4,
                )
                val summaryLabel: String = otherStrings.getString(
                    emptyArray(),
                    R.string.waic_no_recent_summary,
                )
                // The summary row is display only: it passes null where every other row passes a
                // remembered handler, so it has no changed check and reads no remembered slot.
                val summary: String = profile.lastConversationSummary ?: ""
                labeledField(
                    summaryLabel,
                    summary,
                    true,
                    null,
                    composer,
                    384,
                    8,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}

/*
 * Renders the contact part of a customer form: name, salutation, gender, phone, WeChat and email,
 * each bound to a value and a change callback from the constructor. Labels and hints come from the
 * resource provider, partly through string ids and partly through its phoneLabel, wechatLabel and
 * emailLabel helpers. The gender selector does not get onGenderChange directly. It gets a
 * remembered ProfileCallback that also captures the salutation and name values, the resource
 * provider and the salutation callback, so the handler sees the values current when it was built.
 */
package app.customer

import callbacks.ProfileCallback
import com.ralmelor.waic.android.R
import locale.ResourceProvider
import app.state2.Composer
import runtime.ComposerDefaults

class ContactFormSection(
    val resources: ResourceProvider,
    val name: String,
    val onNameChange: Function1<Any?, Any?>,
    val isEditable: Boolean,
    val salutation: String,
    val onSalutationChange: Function1<Any?, Any?>,
    val gender: String,
    val genderOptions: List<*>,
    val onGenderChange: Function1<Any?, Any?>,
    val phone: String,
    val onPhoneChange: Function1<Any?, Any?>,
    val wechat: String,
    val onWechatChange: Function1<Any?, Any?>,
    val email: String,
    val onEmailChange: Function1<Any?, Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val res = resources
            val strings = res.strings
            val texts = res.strings
            val nameLabel = strings.getString(arrayOf<Any>(), R.string.waic_name_label)
            val nameHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_customer_name)
            val nameValue = name
            // Only the name input passes true and isEditable in the eighth and ninth argument
            // positions, with its own flag words 12582912 and 112; the other text inputs pass
            // false twice there.
            ProfileComponents.textInput(
                nameLabel, nameValue, onNameChange, nameHint, false, false, 0.0f, true, isEditable, composer,
                12582912, 112
            )
            val salutationLabel = texts.getString(arrayOf<Any>(), R.string.waic_salutation)
            val salutationHint = texts.getString(arrayOf<Any>(), R.string.waic_salutation_example)
            val salutationValue = salutation
            val salutationCallback = onSalutationChange
            ProfileComponents.textInput(
                salutationLabel, salutationValue, salutationCallback, salutationHint, false, false, 0.0f, false,
                false, composer, 0, 496
            )
            val genderLabel = texts.getString(arrayOf<Any>(), R.string.waic_gender)
            val genderHint = texts.getString(arrayOf<Any>(), R.string.waic_select_gender)
            val genderCallback = onGenderChange
            // The five checks are joined with a non-short-circuit or, so every changed call runs
            // on every pass, whichever one has already reported a change.
            val anyChanged = composer.changed(genderCallback) or composer.changed(salutationValue) or
                composer.changed(nameValue) or composer.changedInstance(res) or
                composer.changed(salutationCallback)
            var onSelect = composer.rememberedValue()
            // The handler is rebuilt when any of the five inputs changed or when nothing was
            // remembered yet (the Empty marker); otherwise the earlier instance is reused. For
            // example, an edit to phone alone leaves it in place.
            if (anyChanged || onSelect === ComposerDefaults.Empty) {
                val profileCallback = ProfileCallback(res, salutationValue, nameValue, genderCallback, salutationCallback)
                composer.updateRememberedValue(profileCallback)
                onSelect = profileCallback
            }
            val onGenderSelect = onSelect as Function1<Any?, Any?>
            ProfileComponents.selectField(
                0, 32, genderLabel, gender, genderHint, genderOptions, composer, onGenderSelect, false
            )
            val phoneLabel = res.phoneLabel()
            val phoneHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_phone)
            ProfileComponents.textInput(
                phoneLabel, phone, onPhoneChange, phoneHint, false, false, 0.0f, false, false, composer, 0, 496
            )
            val wechatLabel = res.wechatLabel()
            val wechatHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_wechat)
            ProfileComponents.textInput(
                wechatLabel, wechat, onWechatChange, wechatHint, false, false, 0.0f, false, false, composer, 0, 496
            )
            val emailLabel = res.emailLabel()
            val emailHint = texts.getString(arrayOf<Any>(), R.string.waic_fill_email)
            // The email input differs from the other text inputs by passing true as its fifth
            // argument and by using its own flag words, 24576 and 480.
            ProfileComponents.textInput(
                emailLabel, email, onEmailChange, emailHint, true, false, 0.0f, false, false, composer, 24576, 480
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

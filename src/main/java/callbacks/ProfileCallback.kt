/*
 * A form callback that forwards each chosen gender value to onGenderChange.
 */
package callbacks

import app.resources.ResourceProvider

/**
 * A callback of the customer profile form; the constructor used picks its role. The five-argument
 * one is the gender choice of the contact section: the chosen gender goes to [onGenderChange]. The
 * salutation, name and their callback are captured with it as the section passes them; what the
 * form did with them on a gender change is not known, so they are left as they are.
 */
class ProfileCallback(
    private val resources: ResourceProvider,
    private val salutation: String,
    private val name: String,
    private val onGenderChange: Function1<Any?, Any?>,
    private val onSalutationChange: Function1<Any?, Any?>,
) : (Any?) -> Any? {
    override fun invoke(gender: Any?): Any? {
        // The gender is passed on as given, null included. onGenderChange's own result is dropped,
        // and invoke always returns Unit.
        onGenderChange(gender)
        return Unit
    }
}

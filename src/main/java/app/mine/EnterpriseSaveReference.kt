/*
 * Wraps the view model's project settings save as an eight-argument function value. When invoked,
 * it reads the selected project from the shared context state and launches saveProjectSettings on
 * the context scope. The seven strings and the integer limit are passed through unchanged. If no
 * project is selected, nothing happens and no message is shown.
 */
package app.mine

import app.state.WorkspaceViewModel
import app.account.context
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound reference to the view model method that saves the enterprise project settings.
class EnterpriseSaveReference(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function8<String, String, String, String, String, String, String, Int, Any?> {

    /**
     * Returns at once; the save runs later in the launched coroutine.
     */
    override fun invoke(
        displayName: String,
        industry: String,
        officialDomain: String,
        allowedEmbedDomains: String,
        assistantName: String,
        widgetThemeCode: String,
        widgetThemeJson: String,
        monthlyApiLimit: Int,
    ) {
        val actions = (receiver as WorkspaceViewModel).actions
        val context = actions.context
        // The project is read once, at call time, so a later change of selection does not affect a
        // save already launched.
        val project = context.state.value.selectedProject
        if (project != null) {
            // Strings are resolved before launching so that the coroutine uses the provider
            // current at call time.
            val strings = context.strings()
            context.scope.launch {
                actions.saveProjectSettings(
                    project,
                    displayName,
                    industry,
                    officialDomain,
                    allowedEmbedDomains,
                    assistantName,
                    widgetThemeCode,
                    widgetThemeJson,
                    monthlyApiLimit,
                    strings,
                )
            }
        }
    }
}

/*
 * Builds the body of a form dialog: a full-width text field bound to value and onValueChange,
 * followed by a full-width bordered button. The button is disabled while isSubmitting is true. Its
 * click runs a remembered SubmitAction that receives the context, result launcher, work scope, the
 * three state holders and the result callback. The label, placeholder and button content are
 * composable lambdas built over the resource provider and registered under fixed keys.
 */
package app.customer

import activity.ResultLauncher
import android.content.Context
import async.WorkScope
import border.Borders
import compose.ComposableLambdas
import layout.LayoutSizes
import locale.ResourceProvider
import material.Buttons
import material.ColorLocals
import material.ColorScheme
import material.ShapeLocals
import material.Shapes
import material.TextFields
import app.state2.Composer
import runtime.ComposerDefaults
import runtime.MutableState
import ui.EmptyModifier

class WaicFormDialogContent(
    val value: String,
    val onValueChange: Function1<Any?, Any?>,
    val isSubmitting: Boolean,
    val scope: WorkScope,
    val onResult: Function1<Any?, Any?>,
    val context: Context,
    val launcher: ResultLauncher,
    val resources: ResourceProvider,
    val formState: MutableState,
    val extraState: MutableState,
    val resultState: MutableState
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(dialogScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val modifier = EmptyModifier
            val fieldModifier = LayoutSizes.fillMaxWidth(modifier, 1.0f)
            val res = resources
            // ResourceText kinds 3 and 4 supply the label and the placeholder, each under its own
            // fixed key.
            val label = ComposableLambdas.remember(1028508111, ResourceText(res, 3), composer)
            val placeholder = ComposableLambdas.remember(1204836368, ResourceText(res, 4), composer)
            TextFields.textField(
                value, onValueChange, fieldModifier, false, null, label, placeholder, null, null, null, null, null,
                false, 8, 5, null, null, composer, 14156160,
                905969664, 7601976
            )
            val submitting = isSubmitting
            val enabled = !submitting
            val shape = (composer.consume(ShapeLocals.local) as Shapes).shape
            // The button border is 1 wide and uses the colour scheme's border colour; the shape
            // comes from the shapes local.
            val border = Borders.border(1, (composer.consume(ColorLocals.local) as ColorScheme).borderColor)
            val buttonModifier = LayoutSizes.fillMaxWidth(modifier, 1.0f)
            val workScope = scope
            val scopeChanged = composer.changedInstance(workScope)
            val callback = onResult
            val callbackChanged = scopeChanged or composer.changed(callback)
            val ctx = context
            val contextChanged = callbackChanged or composer.changedInstance(ctx)
            val resultLauncher = launcher
            // The click action is rebuilt when the scope, context or launcher instance changes or
            // when onResult changes; formState, extraState and resultState are captured but are
            // not part of these checks.
            val anyChanged = contextChanged or composer.changedInstance(resultLauncher)
            var onClick = composer.rememberedValue()
            val state = formState
            if (anyChanged || onClick === ComposerDefaults.Empty) {
                val submitAction = SubmitAction(ctx, resultLauncher, state, workScope, extraState, resultState, callback)
                composer.updateRememberedValue(submitAction)
                onClick = submitAction
            }
            // ButtonContent gets kind 1, the resources, the form state and the same submitting
            // flag that disables the button.
            Buttons.button(
                onClick as Function0<Any?>, buttonModifier, enabled, shape, null, border, null,
                ComposableLambdas.remember(-1221285001, ButtonContent(1, res, state, submitting), composer), composer,
                805306416, 432
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

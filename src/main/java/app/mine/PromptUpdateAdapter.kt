/*
 * Function reference bound to a WorkspaceViewModel that stands for one of two six-argument
 * methods, chosen by kind. Kind 0 names and calls updateKbItem, and kind 1 names and calls
 * updatePrompt. The name and JVM signature passed to the superclass describe the target for
 * reflection and equality.
 */
package app.mine

import app.model.KbItem
import kotlin.jvm.internal.FunctionReferenceImpl
import app.state.WorkspaceViewModel

class PromptUpdateAdapter(viewModel: WorkspaceViewModel, val kind: Int) :
    FunctionReferenceImpl(
        6,
        viewModel,
        WorkspaceViewModel::class.java,
        if (kind == 1) "updatePrompt" else "updateKbItem",
        if (kind == 1) {
            "updatePrompt(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Z)V"
        } else {
            "updateKbItem(Lcom/ralmelor/waic/android/data/api/KbItem;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZI)V"
        },
        0,
    ),
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {

    // Arguments must arrive in the target method's order and types, or a cast throws
    // ClassCastException. For the kb item path, p5 may be any Number and is truncated by toInt.
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?) {
        val viewModel = receiver as WorkspaceViewModel
        when (kind) {
            0 -> viewModel.updateKbItem(
                p0 as KbItem,
                p1 as String,
                p2 as String,
                p3 as String,
                p4 as Boolean,
                (p5 as Number).toInt(),
            )
            else -> viewModel.updatePrompt(
                p0 as String,
                p1 as String,
                p2 as String,
                p3 as String,
                p4 as String,
                p5 as Boolean,
            )
        }
    }
}

package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The check run on a layout node after its setters (Updater.reconcile's block). */
public interface NodeInitializer extends Function1<ComposeUiNode, Unit> {
}

package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One of compose-ui's ComposeUiNode setters (SetMeasurePolicy, SetModifier …), for Updater.set. */
public interface NodeSetter extends Function2<ComposeUiNode, Object, Unit> {
}

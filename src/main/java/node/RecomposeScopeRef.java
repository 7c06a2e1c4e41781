package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

/** The node factory handed to Composer.createNode (compose-ui's ComposeUiNode.Constructor). */
public interface RecomposeScopeRef extends Function0<ComposeUiNode> {
}

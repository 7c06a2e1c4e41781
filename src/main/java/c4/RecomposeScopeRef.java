package c4;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** The layout node factory (ComposeUiNode.Constructor) under the type name a Java copy gives it. */
public interface RecomposeScopeRef extends Function0<ComposeUiNode> {
}

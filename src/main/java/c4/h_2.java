/*
 * A second static handle on ComposeUiNode's companion, the same singleton that ComposerSupport.b
 * holds.
 */
package c4;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under its R8 name. */
public final class h_2 {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private h_2() {
    }
}

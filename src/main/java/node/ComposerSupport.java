/*
 * Exposes the ComposeUiNode companion both as a static field and through a singleton instance;
 * both are set when the class initialises, the companion first.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;

/** compose-ui's ComposeUiNode.Companion, read by the copies of inlined Layout calls. */
public final class ComposerSupport {
    public static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;

    private ComposerSupport() {
    }

    /** The one instance, which the copies of inlined Layout calls touch before reading the companion. */
    public static final ComposerSupport INSTANCE = new ComposerSupport();
}

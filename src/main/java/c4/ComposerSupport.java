/*
 * Exposes ComposeUiNode's companion as a static field, the receiver of its node factory and
 * setters.
 */
package c4;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode.Companion under the type name a Java copy of an inlined Layout call gives it. */
public final class ComposerSupport {
    public static final ComposeUiNode.Companion b = ComposeUiNode.Companion;

    private ComposerSupport() {
    }
}

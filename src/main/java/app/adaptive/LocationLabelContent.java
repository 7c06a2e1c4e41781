/*
 * Dispatches one composable call among six renderings chosen by kind, each using the shared
 * payload and the isCompact flag. Kinds 0 to 2 draw directly: a centered box with a tinted icon, a
 * label, or a chat bubble body. Kinds 3, 4 and every other value forward to
 * InboxScreensKt.threadTitle, ContactFormKt.ToggleCard and StartChatInteraction.StartChatRow. The
 * payload's type depends on kind, so the kind and payload given to a constructor must agree or the
 * cast in invoke fails.
 */
package app.adaptive;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.state.ChatBubble;
import app.state2.ComposeHelpers;

import graphics.SchemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.customer.ContactFormKt;
import app.inbox.InboxScreensKt;
import app.model.SiteNotificationRecord;
import app.start.StartChatInteraction;

import h2.i5;
import h2.n1_2;

import k1.x1_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.TextStyle;

public final class LocationLabelContent implements Function2 {
    public final int kind;
    /**
     * In kind 0 this flag picks the error-themed tint, in kind 1 the onSurface text color, and in
     * kind 2 plain text instead of markdown. The forwarding kinds pass it on unchanged.
     */
    public final boolean isCompact;
    /**
     * Holds an ImageVector, String, ChatBubble, SiteNotificationRecord, Function0 or
     * TextFieldSelectionManager, depending on kind.
     */
    public final Object labelPayload;

    /**
     * General constructor: the caller picks kind and must supply the matching payload type.
     */
    public LocationLabelContent(int kind, Object labelPayload, boolean isCompact) {
        this.kind = kind;
        this.isCompact = isCompact;
        this.labelPayload = labelPayload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                ImageVector iconPainter = (ImageVector) this.labelPayload;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // With flags 2 nothing changed and the composer may skip to the group end; bit 0
                // set forces the body to run.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The centered box emits one node, closed by the single endNode after the icon
                    // is drawn.
                    MeasurePolicy boxLayout = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier nodeModifier = ComposedModifierKt.materializeModifier(composer, companion);
                    ComposeUiNode.Companion.getClass();
                    // The node is created on first composition and reused afterwards. Its measure
                    // policy, locals, key hash and modifier are then set in that order.
                    Function0 recomposeScopeRef = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(recomposeScopeRef);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(boxLayout, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposeHelpers.set(localMap, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposeHelpers.set(keyHash, composer, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposeHelpers.reconcile(composer, ComposeHelpers.applyOnDeactivatedNodeAssertion);
                    ComposeHelpers.set(nodeModifier, composer, ComposeUiNode.Companion.getSetModifier());
                    Modifier iconModifier = x1_2.i(companion, 18);
                    long tint;
                    // LocationInfoContent passes its manual flag here, so onErrorContainer is
                    // drawn over its errorContainer circle and onPrimaryContainer over
                    // primaryContainer.
                    if (isCompact) {
                        composer.startReplaceGroup(1261134000);
                        tint = SchemeColors.onErrorContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1261261038);
                        tint = SchemeColors.onPrimaryContainer((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                        composer.endReplaceGroup();
                    }
                    n1_2.b(iconPainter, null, iconModifier, tint, composer, 432, 0);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) this.labelPayload;
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    TextStyle textStyleValue = ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getLabelMedium();
                    long textColor;
                    // Compact labels use onSurface and others use onSurfaceVariant, each in its
                    // own replace group so switching keeps slots aligned.
                    if (isCompact) {
                        composer2.startReplaceGroup(1948548921);
                        textColor = SchemeColors.onSurface((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()));
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(1948629490);
                        textColor = SchemeColors.onSurfaceVariant((ColorScheme) composer2.consume(ColorSchemeKt.getLocalColorScheme()));
                        composer2.endReplaceGroup();
                    }
                    i5.b(label, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyleValue, composer2, 0, 24960, 110586);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChatBubble message = (ChatBubble) this.labelPayload;
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    // Compact bubbles show the raw content as plain bodyMedium text. Otherwise the
                    // content goes through renderMarkdownText.
                    if (isCompact) {
                        composer3.startReplaceGroup(-628751220);
                        i5.b(message.getContent(), k1.c_2.B(companion, 12, 9), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer3.consume(TypographyKt.getLocalTypography())).getBodyMedium(), composer3, 48, 0, 131068);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-628481117);
                        String content = message.getContent();
                        // Blank content, for example "" or "  ", is shown as "..." so the markdown
                        // bubble never renders empty.
                        InboxScreensKt.renderMarkdownText(StringsKt.isBlank(content) ? "..." : content, k1.c_2.B(companion, 12, 9), 0L, 0.0F, 0, composer3, 48, 28);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The forwarding kinds ignore the incoming flags and pass freshly computed ones,
                // leaving the skip decision to the callee.
                InboxScreensKt.threadTitle((SiteNotificationRecord) this.labelPayload, this.isCompact, composer4, ComposeHelpers.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContactFormKt.ToggleCard(this.isCompact, (Function0) this.labelPayload, composer5, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                StartChatInteraction.StartChatRow((TextFieldSelectionManager) this.labelPayload, this.isCompact, composer6, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public LocationLabelContent(Object labelPayload, boolean isCompact, int flags, int kind) {
        this.kind = kind;
        this.labelPayload = labelPayload;
        this.isCompact = isCompact;
    }

    /**
     * Kind 0 shortcut, used by LocationInfoContent for its circular location icon.
     */
    public LocationLabelContent(ImageVector iconPainter, boolean isCompact) {
        this.kind = 0;
        this.labelPayload = iconPainter;
        this.isCompact = isCompact;
    }

    /**
     * Kind 4 shortcut: onToggle becomes the payload handed to ToggleCard.
     */
    public LocationLabelContent(boolean isCompact, int flags, Function0 onToggle) {
        this.kind = 4;
        this.isCompact = isCompact;
        this.labelPayload = onToggle;
    }
}

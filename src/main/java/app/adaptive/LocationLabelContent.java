package app.adaptive;

import a4.s0_2;

import app.chat.ChatMessage;
import app.customer.ContactFormKt;
import app.inbox.InboxScreensKt;
import app.ui.coroutines.ItemUiState;
import app.model.SiteNotificationRecord;
import app.start.StartChatInteraction;

import h2.i5;
import h2.n1_2;
import h2.t0_2;
import h2.u0_2;
import h2.u5_2;
import h2.v5_2;

import k1.x1_2;

import app.state2.j1_2;

import n4.o0_2;

/**
 * Composable body shared by several small slots; kind selects the content and the runtime type of
 * labelPayload.
 */
public final class LocationLabelContent implements rb.e_2 {
    public final int kind;
    public final boolean isCompact;
    public final Object labelPayload;

    public LocationLabelContent(int kind, Object labelPayload, boolean isCompact) {
        this.kind = kind;
        this.isCompact = isCompact;
        this.labelPayload = labelPayload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                p3.f_2 iconPainter = (p3.f_2) this.labelPayload;
                l2.f0_2 composer = (l2.f0_2) obj;
                // Bits 0-1 equal to 2 mean nothing changed and the content may be skipped.
                int flags = (Integer) obj2;
                if (composer.P(flags & 1, (flags & 3) != 2)) {
                    s0_2 boxLayout = k1.o_2.d(c3.b_2.V, false);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.n_2 companion = c3.n_2.a;
                    c3.q_2 nodeModifier = c3.a_2.c(companion, composer);
                    c4.h_2.b.getClass();
                    c4.f_2 recomposeScopeRef = c4.g_2.b;
                    composer.a0();
                    if (composer.S) {
                        composer.k(recomposeScopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(boxLayout, composer, c4.g_2.f);
                    l2.q_2.B(localMap, composer, c4.g_2.e);
                    l2.q_2.B(keyHash, composer, c4.g_2.g);
                    l2.q_2.x(composer, c4.g_2.h);
                    l2.q_2.B(nodeModifier, composer, c4.g_2.d);
                    c3.q_2 iconModifier = x1_2.i(companion, 18);
                    long tint;
                    // Compact uses a different theme color for the icon tint; each branch is its
                    // own group.
                    if (isCompact) {
                        composer.X(1261134000);
                        tint = ((t0_2) composer.j(u0_2.a)).z;
                        composer.p(false);
                    } else {
                        composer.X(1261261038);
                        tint = ((t0_2) composer.j(u0_2.a)).d;
                        composer.p(false);
                    }
                    n1_2.b(iconPainter, null, iconModifier, tint, composer, 432, 0);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return db.f0_2.a;
            }
            case 1: {
                String label = (String) this.labelPayload;
                l2.f0_2 composer2 = (l2.f0_2) obj;
                int flags2 = (Integer) obj2;
                if (composer2.P(flags2 & 1, (flags2 & 3) != 2)) {
                    o0_2 textStyleValue = ((u5_2) composer2.j(v5_2.a)).n;
                    long textColor;
                    if (isCompact) {
                        composer2.X(1948548921);
                        textColor = ((t0_2) composer2.j(u0_2.a)).q;
                        composer2.p(false);
                    } else {
                        composer2.X(1948629490);
                        textColor = ((t0_2) composer2.j(u0_2.a)).s;
                        composer2.p(false);
                    }
                    // Text is capped at 2 lines with overflow mode 2.
                    i5.b(label, null, textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyleValue, composer2, 0, 24960, 110586);
                } else {
                    composer2.S();
                }
                return db.f0_2.a;
            }
            case 2: {
                ChatMessage message = (ChatMessage) this.labelPayload;
                l2.f0_2 composer3 = (l2.f0_2) obj;
                int flags3 = (Integer) obj2;
                if (composer3.P(flags3 & 1, (flags3 & 3) != 2)) {
                    c3.n_2 companion = c3.n_2.a;
                    if (isCompact) {
                        composer3.X(-628751220);
                        i5.b(message.content, k1.c_2.B(companion, 12, 9), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((u5_2) composer3.j(v5_2.a)).k, composer3, 48, 0, 131068);
                        composer3.p(false);
                    } else {
                        composer3.X(-628481117);
                        String content = message.content;
                        // Blank message content is drawn as "..." in the full layout; the compact
                        // layout draws it as-is.
                        InboxScreensKt.renderMarkdownText(zb.h_2.C(content) ? "..." : content, k1.c_2.B(companion, 12, 9), 0L, 0.0F, 0, composer3, 48, 28);
                        composer3.p(false);
                    }
                } else {
                    composer3.S();
                }
                return db.f0_2.a;
            }
            case 3: {
                l2.f0_2 composer4 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                // Changed flags are rebuilt from a fixed value; the incoming int is read only for
                // its unboxing.
                InboxScreensKt.threadTitle((SiteNotificationRecord) this.labelPayload, this.isCompact, composer4, l2.q_2.D(9));
                return db.f0_2.a;
            }
            case 4: {
                l2.f0_2 composer5 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                ContactFormKt.ToggleCard(this.isCompact, (rb.a_2) this.labelPayload, composer5, l2.q_2.D(1));
                return db.f0_2.a;
            }
            default: {
                l2.f0_2 composer6 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                StartChatInteraction.StartChatRow((ItemUiState) this.labelPayload, this.isCompact, composer6, l2.q_2.D(1));
                return db.f0_2.a;
            }
        }
    }

    /**
     * flags is accepted but not stored.
     */
    public LocationLabelContent(Object labelPayload, boolean isCompact, int flags, int kind) {
        this.kind = kind;
        this.labelPayload = labelPayload;
        this.isCompact = isCompact;
    }

    public LocationLabelContent(p3.f_2 iconPainter, boolean isCompact) {
        this.kind = 0;
        this.labelPayload = iconPainter;
        this.isCompact = isCompact;
    }

    /**
     * flags is accepted but not stored; kind is fixed to 4, the toggle card.
     */
    public LocationLabelContent(boolean isCompact, int flags, rb.a_2 onToggle) {
        this.kind = 4;
        this.isCompact = isCompact;
        this.labelPayload = onToggle;
    }
}

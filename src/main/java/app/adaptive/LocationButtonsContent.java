package app.adaptive;

import app.state.ChatBubble;
import app.icons.SettingsComponents;

/**
 * Restartable wrapper: kind 0 recomposes a settings section, any other kind a chat bubble, from
 * the same captured modifier and content.
 */
public final class LocationButtonsContent implements rb.e_2 {
    public final int kind;
    public final c3.q_2 buttonModifier;
    public final w2.d_2 buttonContent;

    public LocationButtonsContent(c3.q_2 buttonModifier, w2.d_2 buttonContent, int flags, int kind) {
        this.kind = kind;
        this.buttonModifier = buttonModifier;
        this.buttonContent = buttonContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                l2.f0_2 composer = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                // Changed flags are a fixed value for the restart, not the incoming int.
                SettingsComponents.SettingsSection(this.buttonModifier, this.buttonContent, composer, l2.q_2.D(49));
                return db.f0_2.a;
            }
            default: {
                l2.f0_2 composer2 = (l2.f0_2) obj;
                ((Integer) obj2).intValue();
                ChatBubble.Bubble(this.buttonModifier, this.buttonContent, composer2, l2.q_2.D(49));
                return db.f0_2.a;
            }
        }
    }
}

package app.leadform;

import app.customer.ContactFormKt;

import rb.Function2;

public final class ConfigLambda implements Function2 {
    public final int kind;
    public final int value;
    public final boolean enabled;

    /**
     * flags is accepted but never stored; this constructor always picks kind 0.
     */
    public ConfigLambda(int value, int flags, boolean enabled) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
    }

    public ConfigLambda(int value, boolean enabled) {
        this.kind = 1;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int selector = kind;
        l2.f0_2 composer = (l2.f0_2) o;
        Integer integer = (Integer) o1;
        switch (selector) {
            case 0: {
                integer.getClass();
                // Kind 0 always passes 1 | 1, which is 1, to D, ignoring value, whereas the other
                // kind passes value | 1.
                int updated = l2.q_2.D(1 | 1);
                LoginScreenKt2.pinDots(value, updated, composer, enabled);
                break;
            }
            default: {
                integer.intValue();
                // Setting bit 0 of value before D; for example value 6 becomes 7.
                int updated = l2.q_2.D(value | 1);
                ContactFormKt.showDivider(enabled, composer, updated);
                break;
            }
        }
        return db.Unit.INSTANCE;
    }
}

/*
 * Copies a LookupKey, an Integer count and an ob_2 from the builder's R, S and T slots.
 */
package app.icons;

import app.icons.ob_2;
import app.icons.t0_2;

public final class KeyConfig {
    public final LookupKey key;
    public final Integer count;
    public final ob_2 config;

    public KeyConfig(t0_2 builder) {
        this.key = (LookupKey) builder.R;
        this.count = (Integer) builder.S;
        this.config = (ob_2) builder.T;
    }
}

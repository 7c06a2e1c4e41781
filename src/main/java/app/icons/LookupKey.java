/*
 * Composite key built from an ad.m_2 builder's R–V slots. Its five fields drive both equals and
 * hashCode.
 */
package app.icons;

import java.util.Arrays;

import app.icons.f0_2;
import app.icons.gc_2;
import app.icons.ug;

public final class LookupKey {
    public final gc_2 model;
    public final f0_2 primary;
    public final f0_2 secondary;
    public final Boolean enabled;
    public final ug options;

    public LookupKey(ad.m_2 builder) {
        this.model = (gc_2) builder.R;
        this.enabled = (Boolean) builder.S;
        this.options = (ug) builder.T;
        this.primary = (f0_2) builder.U;
        this.secondary = (f0_2) builder.V;
    }

    public final boolean equals(Object other) {
        if(other != this) {
            if(other instanceof LookupKey) {
                LookupKey that = (LookupKey)other;
                // Each field pair is compared with w7.s_2.h. The two null-to-null checks occupy
                // fixed positions that match the null slots in hashCode.
                if(w7.s_2.h(this.model, that.model) && w7.s_2.h(null, null) && w7.s_2.h(this.enabled, that.enabled) && w7.s_2.h(null, null) && w7.s_2.h(this.options, that.options) && w7.s_2.h(this.primary, that.primary) && w7.s_2.h(this.secondary, that.secondary)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        f0_2 primary;
        f0_2 secondary;
        primary = this.primary;
        secondary = this.secondary;
        // The array keeps the same field order as equals, with nulls at positions 1 and 3. Any
        // change here must be mirrored in equals so equal keys keep equal hashes.
        return Arrays.hashCode(new Object[]{this.model, null, this.enabled, null, this.options, primary, secondary});
    }
}

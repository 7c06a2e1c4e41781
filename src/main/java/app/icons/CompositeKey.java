/*
 * Built from an ActionBinder's primary and secondary slots, with equals and hashCode both resting
 * on that owner and index.
 */
package app.icons;

import app.core.ActionBinder;
import app.check.Preconditions;
import java.util.Arrays;

/** Value object compared by its owner and index. */
public final class CompositeKey {

    public final CompositeOwner owner;
    public final Integer index;

    public CompositeKey(ActionBinder binder) {
        // Both casts throw ClassCastException when the binder's primary or secondary slot holds
        // another type.
        this.owner = (CompositeOwner) binder.primary;
        this.index = (Integer) binder.secondary;
    }

    @Override public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CompositeKey)) return false;

        CompositeKey that = (CompositeKey) other;
        return Preconditions.equal(this.owner, that.owner)
            && Preconditions.equal(this.index, that.index)
            && Preconditions.equal(null, null)
            && Preconditions.equal(null, null);
    }

    @Override public final int hashCode() {
        Integer idx = this.index;
        // The two trailing null slots are the same for every key, so keys equal in owner and index
        // get equal hashes.
        return Arrays.hashCode(new Object[]{this.owner, idx, null, null});
    }
}

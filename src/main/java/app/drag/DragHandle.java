package app.drag;

import app.core.ModifierNodeElement;
import app.modifier.RouteStateResolver;

/**
 * ModifierNodeElement that inserts the drag source's node into the modifier chain.
 *
 * <p>Equality is identity-based.</p>
 */
public final class DragHandle extends ModifierNodeElement {
    public final DragSource source;

    public DragHandle(DragSource source) {
        this.source = source;
    }

    /**
     * Returns the source's existing node, not a new one.
     */
    @Override
    public final RouteStateResolver create() {
        return source.node;
    }

    @Override
    public final void update(RouteStateResolver node) {
        // No-op — drag source has no updateable state
    }

    @Override
    public final boolean equals(Object other) {
        // Identity equality, so two handles for one source are unequal. hashCode stays consistent
        // because equal handles are one instance.
        return other == this;
    }

    @Override
    public final int hashCode() {
        return source.node.hashCode();
    }
}

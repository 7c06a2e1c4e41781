/*
 * Renders one of two button labels as the composable body of a button row. invoke first asks the
 * composer whether the group can be skipped, then picks the label from resources by index and
 * draws it with TextCard.text on the same composer. The second constructor takes a localization
 * provider and passes on its provider field, so both constructors end up reading labels from the
 * same app resources.
 */
package app.leadform;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import material.TextCard;
import runtime.UiComposer;

/**
 * Button labels, composable content of a button's row (RowScope); {@code index} selects which
 * one is rendered: 28 the cancel label, 29 the save label of a two-button dialog row. Index 3 (the
 * body of ReportLambda's button in case 1) has no label its callers name, so it renders nothing.
 */
public final class Section implements Function3<Object, Object, Object, Object> {
    public final int index;
    public final app.resources.ResourceProvider resources;

    public Section(app.resources.ResourceProvider resources, int index) {
        this.index = index;
        this.resources = resources;
    }

    public Section(localization.ResourceProvider resources, int index) {
        // Delegates to the first constructor, so index and resources are assigned in one place.
        this(resources.provider, index);
    }

    /** rowScope is unused; changedRef is the boxed Integer of change bits. */
    @Override
    public final Object invoke(Object rowScope, Object composerRef, Object changedRef) {
        UiComposer composer = UiComposer.of(composerRef);
        // The cast throws if a caller passes anything but a boxed Integer as the change bits.
        int changedBits = ((Integer) changedRef).intValue();
        // Bits 1 and 2 describe rowScope and bit 4 the lambda itself; when (changedBits & 17) == 16
        // nothing changed and the group may be skipped.
        if (!composer.shouldCompose(changedBits & 1, (changedBits & 17) != 16)) {
            composer.skipGroup();
            return Unit.INSTANCE;
        }
        String label;
        // Example: index 29 reads saveLabel(); any other index, such as 3, returns before TextCard
        // is called, so nothing is drawn.
        switch (index) {
            case 28:
                label = resources.cancelLabel();
                break;
            case 29:
                label = resources.saveLabel();
                break;
            default:
                return Unit.INSTANCE;
        }
        TextCard.text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        return Unit.INSTANCE;
    }
}

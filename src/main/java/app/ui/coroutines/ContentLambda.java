/*
 * A composable content lambda with two variants chosen by kind. Kind 0 provides the captured
 * LocalValue through PlatformLocals.selectionLocal and, inside that scope, composes a remembered
 * SliderLambda built from size, flag, modifier and navigator. Kind 1 emits a top-start layout node
 * holding one icon of size 13. The icon is loaded from a resource id if one is given, otherwise
 * drawn from a vector painter, otherwise left out, and it is mirrored when flag is set. Both
 * variants do nothing but skipToGroupEnd when the composer says the call need not execute.
 */
package app.ui.coroutines;

import app.composable.ComposableLambdas;
import app.core.ComposerKeys;
import app.core.NodeFactory;
import app.functions.Callback2;
import app.graphics.ColorConversions;
import app.icons.PainterResources;
import app.lang.Unit;
import app.layout.LayoutPolicy;
import app.layoutkit.BoxPolicies;
import app.layoutkit.SizeModifiers;
import app.modifier.AlignmentCompanion;
import app.modifier.Modifier;
import app.modifier.ModifierCompanion;
import app.modifier.ModifierFactory;
import app.platform.LocalValue;
import app.platform.PlatformLocals;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.Composer;
import app.ui2.ButtonKt;
import app.vector.IconPainter;

public final class ContentLambda implements Callback2 {
    /**
     * primary, secondary and tertiary change type with kind. Kind 0 stores a LocalValue, a
     * Modifier and an AppNavigator. Kind 1 stores an Integer resource id, a String description and
     * an IconPainter. invoke casts them back according to kind, so a mismatched constructor and
     * kind would fail on the cast.
     */
    public final int kind;
    public final Object primary;
    public final long size;
    public final boolean flag;
    public final Object secondary;
    public final Object tertiary;


    public ContentLambda(final LocalValue localValue, final long size, final boolean flag, final Modifier modifier, final AppNavigator navigator) {
        this.kind = 0;
        this.primary = localValue;
        this.size = size;
        this.flag = flag;
        this.secondary = modifier;
        this.tertiary = navigator;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                final LocalValue localValue = (LocalValue)this.primary;
                final Modifier modifier = (Modifier)this.secondary;
                final AppNavigator navigator = (AppNavigator)this.tertiary;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o1;
                // shouldExecute receives bit 0 of the incoming mask and whether the low two bits
                // differ from 2. For example, a mask of 2 passes (0, false) and a mask of 3 passes
                // (1, true).
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ComposeHelpers.provide(PlatformLocals.selectionLocal.provides(localValue),
                            ComposableLambdas.remember(1260045569, new SliderLambda(this.size, this.flag, modifier, navigator), composer),
                            composer, 56);
                } else {
                    // When the call is skipped, the group must still be closed, so skipToGroupEnd
                    // keeps the composer's position in step.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Integer iconRes = (Integer)this.primary;
                final String description = (String)this.secondary;
                final IconPainter painter = (IconPainter)this.tertiary;
                final Composer composer = (Composer)o;
                final int intValue = (Integer)o1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    final LayoutPolicy policy = BoxPolicies.remember(AlignmentCompanion.topStart, false);
                    // The key hash, locals and materialized modifier are gathered before the node
                    // starts, because the setters below write them into that node.
                    final int hashCode = Long.hashCode(composer.compoundKeyHash);
                    final ComposeScope locals = composer.currentLocals();
                    final ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    final Modifier materialized = ModifierFactory.materialize(companion, composer);
                    final NodeFactory factory = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    // When inserting, the slot is being composed for the first time, so a new node
                    // is created from the factory; on recomposition the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(policy, composer, ComposerKeys.setMeasurePolicy);
                    ComposeHelpers.set(locals, composer, ComposerKeys.setLocalMap);
                    ComposeHelpers.set(hashCode, composer, ComposerKeys.setCompositeKeyHash);
                    ComposeHelpers.update(composer, ComposerKeys.onAttach);
                    ComposeHelpers.set(materialized, composer, ComposerKeys.setModifier);
                    // A set flag mirrors the icon horizontally.
                    final Modifier iconModifier = this.flag
                            ? ColorConversions.transform(SizeModifiers.size(companion, 13), -1.0F, 0.0F, 0.0F, null, 524286)
                            : SizeModifiers.size(companion, 13);
                    final long size = this.size;
                    // A resource id takes precedence over the painter when both are present. Each
                    // case sits in its own replace group with a distinct key, so switching between
                    // the resource, the painter and nothing replaces the group's contents instead
                    // of reusing them.
                    if (iconRes != null) {
                        composer.startReplaceGroup(-1764895896);
                        ButtonKt.painterIcon(PainterResources.load(iconRes, composer), description, iconModifier, size, composer, 8);
                        composer.end(false);
                    } else if (painter != null) {
                        composer.startReplaceGroup(-1764624584);
                        ButtonKt.vectorIcon(painter, description, iconModifier, size, composer, 0, 0);
                        composer.end(false);
                    } else {
                        // The empty case still opens and closes a group, so the group structure
                        // stays aligned when an icon later appears.
                        composer.startReplaceGroup(-1764399710);
                        composer.end(false);
                    }
                    // end(true) closes the node started by startReusableNode, while each
                    // end(false) above closes only its replace group.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }


    /**
     * Constructor for kind 1; a null iconRes together with a null painter yields an empty box.
     */
    public ContentLambda(final boolean flag, final Integer iconRes, final String description, final long size, final IconPainter painter) {
        this.kind = 1;
        this.flag = flag;
        this.primary = iconRes;
        this.secondary = description;
        this.size = size;
        this.tertiary = painter;
    }
}

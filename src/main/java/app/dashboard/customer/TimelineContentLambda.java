/*
 * Holds the arguments of one of three composable calls and replays them when invoked, chosen by
 * kind. Kind 0 builds the timeline panel inline: an outer column with a header row (title,
 * subtitle, bottom bar, item-count label), a divider, and then either a centred empty-state
 * message or a lazy list. Kind 1, set by the first constructor, forwards everything to
 * timelineSection, and any other kind forwards to TextBlock.render. The fields are typed Object
 * and re-cast per kind, so the constructor arguments must have the types that kind expects.
 */
package app.dashboard.customer;

import java.util.List;

import com.ralmelor.waic.android.R;

import measure.ScrollState;
import app.adaptive.ComponentsKt;
import app.state2.Composer;
import app.state2.ComposeHelpers;
import app.state2.ComposeScope;
import app.state2.ComposerConstants;
import app.support.ComposeDefaults;
import ui.AlignmentCompanion;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierFactory;
import ui.VerticalAlignment;
import node.NodeApplier;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeUpdater;
import node.UiNode;
import node.UiNodeProperties;
import core.Unit;
import resources.ResourceProvider;
import helpers.NodeUpdates;
import material.Divider;
import material.LocalTypography;
import material.TextBlock;
import material.TextCard;
import material.TextStyleProvider;
import material.ThemeSpacing;
import material.ThemeStyleKeys;
import material.ThemeStyles;
import interaction.TouchInteractions;
import input.TextOptions;
import layout.Alignment;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.DialogScope;
import layout.LayoutRowFactory;
import layout.LayoutRowState;
import layout.LayoutSizes;
import layout.LayoutSpecs;
import layout.LayoutState;
import layout.PaddingValues;
import layout.SizeModifiers;
import layout.WeightModifier;
import checks.RequireUtils;
import typography.TextColors;
import functions.Callback;
import functions.Function1;
import functions.SuspendFunction2;

public final class TimelineContentLambda implements SuspendFunction2 {

    // Selects what this lambda renders: the timeline body, the timeline section or a text block.
    public final int kind;
    /**
     * In kind 0 this fills the item-count label, in kind 1 it is the section count, and in other
     * kinds it serves as TextBlock's changed flags.
     */
    public final int count;
    public final Object items;
    public final boolean hasItems;
    public final boolean isFirstLoad;
    public final Object callback;
    public final Object handler;
    /**
     * Holds a ResourceProvider for kind 0, a Modifier for kind 1 and TextOptions otherwise.
     */
    public final Object state;

    /**
     * Fixes kind 1, stores the modifier in state and ignores the last argument.
     */
    public TimelineContentLambda(int count, List items, boolean hasItems, boolean isFirstLoad, Function1 callback, Callback handler, Modifier modifier, int unused) {
        this.kind = 1;
        this.count = count;
        this.items = items;
        this.hasItems = hasItems;
        this.isFirstLoad = isFirstLoad;
        this.callback = callback;
        this.handler = handler;
        this.state = modifier;
    }

    /**
     * Takes handler before callback, the reverse of the first constructor's order. For kind 0,
     * pass a List, a Callback as handler, a Function1 as callback and a ResourceProvider as state.
     */
    public TimelineContentLambda(Object items, boolean hasItems, boolean isFirstLoad, Object handler, Object callback, Object state, int count, int kind) {
        this.kind = kind;
        this.items = items;
        this.hasItems = hasItems;
        this.isFirstLoad = isFirstLoad;
        this.handler = handler;
        this.callback = callback;
        this.state = state;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                List timeline = (List) items;
                Function1 onLoadMore = (Function1) callback;
                Callback refresh = (Callback) handler;
                ResourceProvider stringProvider = (ResourceProvider) state;
                Composer composerImpl = (Composer) composer;
                int i = (Integer) flags;
                NodeApplier applier = composerImpl.applier;
                // This composer type takes bit 0 first and the skip test second. Flags whose low
                // bits are 2 let the whole panel be skipped.
                if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
                    Alignment topArrangement = LayoutSizes.top;
                    HorizontalAlignment startAlignment = AlignmentCompanion.start;
                    LayoutState columnPolicy = ColumnLayout.columnPolicy(topArrangement, startAlignment, composerImpl, 0);
                    // The key hash, locals and materialized modifier are read before the node
                    // starts, so the node gets the values for its own position.
                    int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeScope columnLocals = composerImpl.currentLocalMap();
                    ModifierCompanion outerContainer = ModifierCompanion.INSTANCE;
                    Modifier columnModifier = ModifierFactory.materialize(outerContainer, composerImpl);
                    UiNode.Companion.getClass();
                    NodeFactory nodeFactory = UiNodeProperties.factory;
                    // Each layout node below follows the same order: start a reusable node, create
                    // it while inserting or reuse the existing one, set the measure policy,
                    // locals, key hash and modifier, and close it later with end(true).
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeSetter setMeasurePolicy = UiNodeProperties.setMeasurePolicy;
                    ComposeHelpers.setNodeValue(columnPolicy, composerImpl, setMeasurePolicy);
                    NodeSetter setLocalMap = UiNodeProperties.setLocalMap;
                    ComposeHelpers.setNodeValue(columnLocals, composerImpl, setLocalMap);
                    Integer columnKeyHashValue = columnKeyHash;
                    NodeSetter setKeyHash = UiNodeProperties.setKeyHash;
                    ComposeHelpers.setNodeValue(columnKeyHashValue, composerImpl, setKeyHash);
                    NodeUpdater keyHashUpdate = UiNodeProperties.keyHashUpdate;
                    ComposeHelpers.initNode(composerImpl, keyHashUpdate);
                    NodeSetter setModifier = UiNodeProperties.setModifier;
                    ComposeHelpers.setNodeValue(columnModifier, composerImpl, setModifier);
                    // The header row is padded by 14 and 12, with children centred vertically and
                    // laid out from the start edge.
                    Modifier paddedModifier = LayoutSpecs.padding(outerContainer, 14, 12);
                    VerticalAlignment centerVertically = AlignmentCompanion.centerVertically;
                    LayoutRowState rowContentLayout = LayoutRowFactory.rowPolicy(LayoutSizes.start, centerVertically, composerImpl, 48);
                    int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeScope rowLocals = composerImpl.currentLocalMap();
                    Modifier rowModifier = ModifierFactory.materialize(paddedModifier, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setNodeValue(rowContentLayout, composerImpl, setMeasurePolicy);
                    ComposeHelpers.setNodeValue(rowLocals, composerImpl, setLocalMap);
                    NodeUpdates.applyKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
                    ComposeHelpers.setNodeValue(rowModifier, composerImpl, setModifier);
                    // The weight is the constant 1.0, so this check always passes and
                    // illegalArgument is never reached.
                    if (!(1.0F > 0.0)) {
                        RequireUtils.illegalArgument("invalid weight; must be greater than zero");
                    }
                    WeightModifier weightedModifier = new WeightModifier(1.0f, true);
                    LayoutState textColumnPolicy = ColumnLayout.columnPolicy(topArrangement, startAlignment, composerImpl, 0);
                    int textColumnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    ComposeScope textColumnLocals = composerImpl.currentLocalMap();
                    Modifier textColumnModifier = ModifierFactory.materialize(weightedModifier, composerImpl);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposeHelpers.setNodeValue(textColumnPolicy, composerImpl, setMeasurePolicy);
                    ComposeHelpers.setNodeValue(textColumnLocals, composerImpl, setLocalMap);
                    NodeUpdates.applyKeyHash(textColumnKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
                    ComposeHelpers.setNodeValue(textColumnModifier, composerImpl, setModifier);
                    // Every string here is fetched with no format arguments, except the item-count
                    // label below.
                    String timelineTitleText = stringProvider.strings.getString(new Object[0], R.string.waic_overview_timeline);
                    ComponentsKt.sectionHeader(timelineTitleText, composerImpl, 0);
                    String timelineSubtitleText = stringProvider.strings.getString(new Object[0], R.string.waic_timeline_subtitle);
                    TextColors subtitleStyle = ((ThemeStyles) composerImpl.consume(ThemeStyleKeys.key)).subtitleStyle;
                    TextCard.text(timelineSubtitleText, null, ((ThemeSpacing) composerImpl.consume(LocalTypography.key)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            subtitleStyle, composerImpl, 0, 0, 131066);
                    // Closes the text column; the bottom bar, spacer and count label that follow
                    // are siblings inside the header row.
                    composerImpl.end(true);
                    ListComponentsKt.bottomBar(isFirstLoad, onLoadMore, composerImpl, 0);
                    LayoutSpecs.spacer(SizeModifiers.width(outerContainer, 8), composerImpl);
                    // Formats the item-count string with count as its only argument.
                    String sectionLabel = stringProvider.strings.getString(new Object[]{this.count}, R.string.waic_timeline_item_count);
                    ListComponentsKt.sectionTitle(sectionLabel, composerImpl, 0);
                    // Closes the header row, so the divider and the body below are children of the
                    // outer column.
                    composerImpl.end(true);
                    Divider.horizontal(null, 0.0f, ((ThemeSpacing) composerImpl.consume(LocalTypography.key)).dividerColor, composerImpl, 0, 3);
                    // Empty and non-empty bodies use different replace-group keys, so switching
                    // between them discards the other branch's slots.
                    if (timeline.isEmpty()) {
                        composerImpl.startReplaceGroup(-164408535);
                        Modifier fullWidthEmptyContainer = DialogScope.expand(SizeModifiers.fillMaxWidth(outerContainer, 1.0f));
                        ScrollState centerAlignmentState = BoxLayout.boxPolicy(AlignmentCompanion.center, false);
                        int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposeScope boxLocals = composerImpl.currentLocalMap();
                        Modifier boxModifier = ModifierFactory.materialize(fullWidthEmptyContainer, composerImpl);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposeHelpers.setNodeValue(centerAlignmentState, composerImpl, setMeasurePolicy);
                        ComposeHelpers.setNodeValue(boxLocals, composerImpl, setLocalMap);
                        NodeUpdates.applyKeyHash(boxKeyHash, composerImpl, setKeyHash, composerImpl, keyHashUpdate);
                        ComposeHelpers.setNodeValue(boxModifier, composerImpl, setModifier);
                        String noRecordsText = stringProvider.strings.getString(new Object[0], R.string.waic_no_timeline_records);
                        TextColors placeholderStyle = ((ThemeStyles) composerImpl.consume(ThemeStyleKeys.key)).placeholderStyle;
                        TextCard.text(noRecordsText, null, ((ThemeSpacing) composerImpl.consume(LocalTypography.key)).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                placeholderStyle, composerImpl, 0, 0, 131066);
                        // end(true) closes the box node and end(false) closes the replace group.
                        composerImpl.end(true);
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-163901840);
                        Modifier listContainer = DialogScope.expand(SizeModifiers.fillMaxWidth(outerContainer, 1.0f));
                        PaddingValues contentPaddingConfig = new PaddingValues(14, 8, 14, 8);
                        // changedInstance compares the list by identity, so changing the same list
                        // in place does not rebuild the content. The non-short-circuit | keeps all
                        // four checks running so slot reads stay aligned.
                        boolean cond = composerImpl.changedInstance(timeline) | composerImpl.changedBoolean(hasItems) | composerImpl.changedBoolean(isFirstLoad) | composerImpl.changed(refresh);
                        Object lazyContent = composerImpl.rememberedValue();
                        if (cond || lazyContent == ComposerConstants.EMPTY) {
                            // onLoadMore is not captured here; in this panel it reaches only the
                            // header's bottom bar.
                            lazyContent = new TimelineItemLambda(timeline, hasItems, isFirstLoad, refresh);
                            composerImpl.updateRememberedValue(lazyContent);
                        }
                        // Uses the remembered builder as the lazy list body, with content padding
                        // of 14 and 8.
                        ComposeDefaults.composeWithDefaults(384, 506, null, listContainer, null, null, null, contentPaddingConfig, composerImpl, null, (Function1) lazyContent, false);
                        composerImpl.end(false);
                    }
                    // Closes the outer column opened at the top of this branch.
                    composerImpl.end(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 1:
                List timelineItems = (List) items;
                Function1 loadMore = (Function1) callback;
                Callback onRefresh = (Callback) handler;
                Modifier sectionModifier = (Modifier) state;
                Composer composerImpl2 = (Composer) composer;
                ((Integer) flags).getClass();
                // Fixed flags with bits 0, 19 and 20 set (1572865 = 0x180001); the caller's flags
                // are not used.
                int sectionFlags = ComposeHelpers.updateChangedFlags(1572865);
                ListComponentsKt.timelineSection(this.count, timelineItems, hasItems, isFirstLoad, loadMore, onRefresh, sectionModifier, composerImpl2, sectionFlags);
                return Unit.INSTANCE;

            default:
                // For the default kind, items holds a Modifier, handler the text style, callback
                // the touch interactions and state the text options.
                Modifier modifier = (Modifier) items;
                TextStyleProvider text = (TextStyleProvider) handler;
                TouchInteractions ctaClick = (TouchInteractions) callback;
                TextOptions params = (TextOptions) state;
                Composer composerImpl3 = (Composer) composer;
                ((Integer) flags).getClass();

                // count is used as changed flags with bit 0 forced on; for example, 4 becomes 5.
                int blockFlags = ComposeHelpers.updateChangedFlags(this.count | 1);
                TextBlock.render(modifier, hasItems, isFirstLoad, text, ctaClick, params, composerImpl3, blockFlags);
                return Unit.INSTANCE;
        }
    }
}

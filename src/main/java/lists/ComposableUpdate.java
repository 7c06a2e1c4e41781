/*
 * Captures every argument of one ComposeDefaults.verticalList call, so the call can run again when
 * its restart scope recomposes. The runtime invokes it with a composer and its own changed value.
 * That value is ignored: the stored flags are ORed with 1 and passed through updateChangedFlags
 * before the call.
 */
package lists;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.support.ComposeDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Replays a ComposeDefaults.verticalList call with the same arguments when its restart scope is
 * recomposed; the changed flags are marked as forced.
 */
public final class ComposableUpdate implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final LazyListState state;
    private final PaddingValues padding;
    /**
     * Field names do not match their types: size holds the vertical arrangement, border the fling
     * behavior and shape the overscroll effect.
     */
    private final Arrangement.Vertical size;
    private final Alignment.Horizontal alignment;
    private final FlingBehavior border;
    private final boolean enabled;
    private final OverscrollEffect shape;
    private final Function1<? super LazyListScope, Unit> content;
    /**
     * The changed flags of the captured call; invoke never reads them bare.
     */
    private final int flags;
    /**
     * Passed unchanged as the second argument, right after the recomputed flags.
     */
    private final int dVal;

    public ComposableUpdate(Modifier modifier, LazyListState state, PaddingValues padding, Arrangement.Vertical size,
            Alignment.Horizontal alignment, FlingBehavior border, boolean enabled, OverscrollEffect shape,
            Function1<? super LazyListScope, Unit> content, int flags, int dVal) {
        this.modifier = modifier;
        this.state = state;
        this.padding = padding;
        this.size = size;
        this.alignment = alignment;
        this.border = border;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
        this.flags = flags;
        this.dVal = dVal;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Arguments follow verticalList's parameter order, not the field order. Only the changed
        // flags are recomputed; every other value is the one captured at construction.
        ComposeDefaults.verticalList(RecomposeScopeImplKt.updateChangedFlags(flags | 1), dVal, alignment, modifier,
                shape, border, size, padding, composer, state, content, enabled);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a DraftDetails call as a two-argument function, capturing the business state, resources
 * and four callbacks, and forwards them with the composer it receives. The six-argument
 * constructor makes kind 0, which lets the composer skip the call. The seven-argument constructor
 * makes kind 1, which calls DraftDetails on every invoke with updated changed flags.
 */
package app.compose;

import kotlin.Unit;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import app.resources.ResourceProvider;
import app.state.BusinessUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ClickHandler implements SuspendFunction2 {

    public final int kind;
    public final BusinessUiState state;
    public final ResourceProvider resources;
    public final Function1 shareParagraph;
    public final Callback onEdit;
    public final Callback onShare;
    public final Callback onArchive;

    public ClickHandler(BusinessUiState businessUiState, ResourceProvider resourceProvider, Function1 function1, Callback callback, Callback callback2, Callback callback3) {
        this.kind = 0;
        this.state = businessUiState;
        this.resources = resourceProvider;
        this.shareParagraph = function1;
        this.onEdit = callback;
        this.onShare = callback2;
        this.onArchive = callback3;
    }

    /**
     * The trailing int is not stored; choosing this overload is what sets kind 1.
     */
    public ClickHandler(BusinessUiState businessUiState, ResourceProvider resourceProvider, Function1 function1, Callback callback, Callback callback2, Callback callback3, int i) {
        this.kind = 1;
        this.state = businessUiState;
        this.resources = resourceProvider;
        this.shareParagraph = function1;
        this.onEdit = callback;
        this.onShare = callback2;
        this.onArchive = callback3;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = (Integer) flags;
                // The first argument is true unless the low two bits of flags equal 2. For
                // example, flags 2 gives false, so the composer may skip to the group end, while
                // flags 3 gives true.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    RadarScreensKt.DraftDetails(this.state, this.resources, this.shareParagraph, this.onEdit, this.onShare, this.onArchive, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer it = (Composer) composer;
                ((Integer) flags).getClass();
                // The incoming flags are only unboxed, which throws on null, and
                // updateChangedFlags(1) is passed in their place.
                RadarScreensKt.DraftDetails(this.state, this.resources, this.shareParagraph, this.onEdit, this.onShare, this.onArchive, it, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}

package app.ui;

import app.customer.EntryMapBuilder;
import app.customer.WavRecorder;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;
import kotlin.concurrent.ThreadsKt;

/**
 * The new-visit dialog's dispose action: kind 6 releases the visit recorder held in target (a
 * MutableState), and any other kind does nothing. The library dispose actions R8 had merged into
 * this class stand in MergedCleanupTask.
 */
public final class CleanupTask implements DisposableEffectResult {
    public final int kind;
    public final Object target;

    public CleanupTask(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 6: {
                final WavRecorder wavRecorder = (WavRecorder) ((MutableState<?>) this.target).getValue();
                if (wavRecorder != null) {
                    // Release work runs on a named thread of its own rather than here; an empty
                    // state skips it.
                    ThreadsKt.thread(true, false, null, "visit-wav-recorder-release", -1, new EntryMapBuilder(0, wavRecorder));
                }
                return;
            }
        }
    }
}

package app.mine;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import rb.Function1;

/**
 * Resets the drag offset to 0 whenever invoked (the drag start); the Offset argument is cast but unused.
 */
public final class ResetVolumeAction implements Function1 {
  public final int kind;
  public final MutableFloatState player;
  
    public ResetVolumeAction(MutableFloatState player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public Object invoke(Object obj) {
    Offset frame = (Offset) obj;
        // Both kinds set the volume to 0, so kind has no effect.
        if (this.kind != 0) {
            this.player.setFloatValue(0.0F);
        } else {
            this.player.setFloatValue(0.0F);
        }
        return Unit.INSTANCE;
    }
}

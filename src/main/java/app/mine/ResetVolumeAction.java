package app.mine;

import i3.Frame;
import app.state2.VolumePlayer;
import kotlin.Unit;
import rb.Function1;

/**
 * Mutes the player whenever invoked; the Frame argument is cast but unused.
 */
public final class ResetVolumeAction implements Function1 {
  public final int kind;
  public final VolumePlayer player;
  
    public ResetVolumeAction(VolumePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public Object invoke(Object obj) {
    Frame frame = (Frame) obj;
        // Both kinds set the volume to 0, so kind has no effect.
        if (this.kind != 0) {
            this.player.setVolume(0.0F);
        } else {
            this.player.setVolume(0.0F);
        }
        return Unit.INSTANCE;
    }
}

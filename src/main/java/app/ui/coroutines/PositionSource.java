/*
 * An AppNavigator that does not cache anything: each position request asks the item state for its
 * handle position, passing the stored inverted flag.
 */
package app.ui.coroutines;

public final class PositionSource implements AppNavigator {
    public final ItemUiState source;
    public final boolean inverted;

    public PositionSource(final ItemUiState source, final boolean inverted) {
        this.source = source;
        this.inverted = inverted;
    }

    @Override
    public final long getPosition() {
        return this.source.handlePosition(this.inverted);
    }
}

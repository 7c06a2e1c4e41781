package placement

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced

/** compose-ui's placement modifiers for Java callers. */
object PlacementModifiers {
    /** Modifier.onPlaced(onPlaced): called with the layout's coordinates after it is placed. */
    @JvmStatic
    fun onPlaced(modifier: Modifier, onPlaced: (LayoutCoordinates) -> Unit): Modifier = modifier.onPlaced(onPlaced)
}

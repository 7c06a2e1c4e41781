package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

/**
 * Padding given in plain dp numbers, for Java callers, which cannot call Compose's PaddingValues
 * factories (their names carry the Dp value-class mangling).
 */
class Padding(start: Float, top: Float, end: Float, bottom: Float) :
    PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

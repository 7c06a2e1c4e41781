package vector

import androidx.compose.ui.graphics.vector.ImageVector

/** A built vector icon (compose-ui's ImageVector), under the type name the Java callers give it. */
class IconPainter(@JvmField val vector: ImageVector)

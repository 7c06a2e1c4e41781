/*
 * Holds an image vector together with an integer of flags, compared by both fields.
 */
package app.cache.keys

import androidx.compose.ui.graphics.vector.ImageVector as IconPainter

data class ImageVectorEntry(val imageVector: IconPainter, val configFlags: Int)

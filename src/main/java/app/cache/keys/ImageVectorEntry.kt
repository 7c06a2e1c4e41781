package app.cache.keys

import vector.IconPainter

/**
 * Data-class equality compares both the painter and the configuration flags.
 */
data class ImageVectorEntry(val imageVector: IconPainter, val configFlags: Int)

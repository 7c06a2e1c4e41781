/*
 * Grows a remembered size so that it can only widen or heighten, with each dimension tracked on
 * its own.
 */
package contact

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

/**
 * The size callback of a measured box: keeps in [maxSize] the largest width and height reported so
 * far, so content of changing size can be given the room of its largest state; [kind] is the call
 * site's tag.
 */
class ReportLambdaG(private val maxSize: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        val reported = size as IntSize
        // This is null until the first report, which is stored as it is.
        val current = maxSize.value as IntSize?
        maxSize.value = if (current == null) {
            reported
        } else {
            // Holding 100×40 and receiving 80×60 gives 100×60.
            IntSize(maxOf(current.width, reported.width), maxOf(current.height, reported.height))
        }
    }
}

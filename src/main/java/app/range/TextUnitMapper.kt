package app.range

import androidx.compose.ui.graphics.Color

object TextUnitMapper : Function1<Any?, Any?> {
    override fun invoke(boxedCollector: Any?): Any {
        // False maps to Color.Unspecified; any other value must be an Int, or the cast throws.
        return if (boxedCollector == false) {
            Color.Unspecified
        } else {
            Color(boxedCollector as Int)
        }
    }
}

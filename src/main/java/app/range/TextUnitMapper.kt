package app.range

import app.graphics.ColorConstants
import app.graphics.ColorConversions

object TextUnitMapper : Function1<Any?, Any?> {
    override fun invoke(boxedCollector: Any?): Any {
        // False maps to UNSET; any other value must be an Int, or the cast throws.
        return if (boxedCollector == false) {
            ColorConstants(ColorConstants.UNSET)
        } else {
            ColorConstants(ColorConversions.fromInt(boxedCollector as Int))
        }
    }
}

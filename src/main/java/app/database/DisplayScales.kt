package app.database

import android.content.Context
import app.fontscale.FontScale
import app.fontscale.FontScaleFactory
import app.scale.DefaultScale
import app.scale.DisplayScale

object DisplayScales {
    @JvmStatic
    fun createDisplayScale(context: Context): DisplayScale {
        val fontScale: Float = context.resources.configuration.fontScale
        // Falls back to a DefaultScale built from the raw font scale when the factory gives no
        // converter for it.
        var fontScaleConverter: FontScale? = FontScaleFactory.create(fontScale)
        if (fontScaleConverter == null) {
            fontScaleConverter = DefaultScale(fontScale)
        }
        return DisplayScale(
            context.resources.displayMetrics.density, fontScale, fontScaleConverter
        )
    }

    // Every method other than GET and HEAD counts as unsafe.
    @JvmStatic
    fun isUnsafeMethod(method: String): Boolean {
        // Comparison is case-sensitive, so "get" or "head" counts as unsafe.
        return method != "GET" && method != "HEAD"
    }
}

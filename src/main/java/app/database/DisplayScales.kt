package app.database

import android.content.Context
import androidx.compose.ui.unit.Density

object DisplayScales {
    @JvmStatic
    fun createDisplayScale(context: Context): Density {
        // The library's Density(context) reads the display density and font scale, and falls
        // back to a linear converter built from the raw font scale when the factory gives no
        // converter for it.
        return Density(context)
    }

    // Every method other than GET and HEAD counts as unsafe.
    @JvmStatic
    fun isUnsafeMethod(method: String): Boolean {
        // Comparison is case-sensitive, so "get" or "head" counts as unsafe.
        return method != "GET" && method != "HEAD"
    }
}

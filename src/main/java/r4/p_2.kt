/*
 * Declares how a typeface is made from a weight and an Int font style, either with no family (a)
 * or for a generic family (d).
 */
package r4

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/**
 * Stands in for Compose's internal PlatformTypefaces as the shrunk build shaped it: the library's
 * createDefault/createNamed take the FontStyle value class and come with a third, on-device
 * lookup, so no real interface has these two members.
 */
interface p_2 {
    fun a(style: FontWeight, fontStyle: Int): Typeface

    fun d(family: GenericFontFamily, style: FontWeight, fontStyle: Int): Typeface
}

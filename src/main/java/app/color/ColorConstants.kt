package app.color

import androidx.compose.ui.graphics.Color

/**
 * Compose colors as their packed Long value, for the Java value classes of the Mine tab (chip
 * colours) that compare, hash and print them.
 */
object ColorConstants {
    /** The multiplier a data class's hashCode mixes its fields with. */
    @JvmField
    val hashSeed: Int = 31

    /** Whether two packed colors are the same Color. */
    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /** The color as Color's toString gives it. */
    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}

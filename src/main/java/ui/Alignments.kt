/*
 * Exposes compose-ui's alignment constants as JVM static fields, so Java code reads them directly
 * rather than through companion getters.
 */
package ui

import androidx.compose.ui.Alignment

/** Alignment.Companion's alignments, under the names the written-out layout calls use. */
object Alignments {
    @JvmField
    val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmField
    val top: Alignment.Vertical = Alignment.Top

    @JvmField
    val start: Alignment.Horizontal = Alignment.Start

    @JvmField
    val topStart: Alignment = Alignment.TopStart
}

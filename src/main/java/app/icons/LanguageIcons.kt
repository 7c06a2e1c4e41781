/*
 * Provides the language icon through a getter that keeps no value of its own and returns the
 * library's Outlined.Language on each read.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Language
import androidx.compose.ui.graphics.vector.ImageVector

/** The settings rows' language icon: the material icons library's Outlined.Language. */
object LanguageIcons {
    @JvmStatic
    val language: ImageVector get() = Icons.Outlined.Language
}

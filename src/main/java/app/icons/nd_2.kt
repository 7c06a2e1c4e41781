/*
 * Returns the account rows' Person icon from a static a() and keeps the value it first reads.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The account rows' icon under its R8 name: the material icons library's Outlined.Person, built once. */
object nd_2 {
    /**
     * The lazy delegate fetches the icon once, under Kotlin's default synchronized mode, and then
     * returns the stored value.
     */
    private val icon: ImageVector by lazy { Icons.Outlined.Person }

    @JvmStatic
    fun a(): ImageVector = icon
}

/*
 * Maps each business dialog role to one Material outlined icon, keeping the choice of icon in one
 * place so a change here reaches every dialog that asks.
 */
package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Save
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the business feature dialogs. */
object BusinessUiIcons {
    fun customer(): ImageVector = Icons.Outlined.Person

    fun delete(): ImageVector = Icons.Outlined.Delete

    fun risk(): ImageVector = Icons.Outlined.Warning

    fun save(): ImageVector = Icons.Outlined.Save
}

/*
 * Supplies the Payments icon through a single static getter that Java reaches as
 * QuotaProvider.getQuotaIcon().
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.ui.graphics.vector.ImageVector

/** The material icons library's Outlined.Payments. */
object QuotaProvider {
    @JvmStatic
    fun getQuotaIcon(): ImageVector = Icons.Outlined.Payments
}

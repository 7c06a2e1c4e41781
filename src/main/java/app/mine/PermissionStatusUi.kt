package app.mine

import androidx.compose.runtime.Composer
import android.content.pm.PackageManager
import app.resources.LocalStringResources
import com.ralmelor.waic.android.R

/** The text of a permission row's status, for code that holds the composer itself. */
object PermissionStatusUi {
    /** "Allowed" when [status] is PERMISSION_GRANTED, otherwise "Denied" (see permissionLabel). */
    @JvmStatic
    fun label(status: Int, composer: Composer): String =
        LocalStringResources.current(composer).getString(
            if (status == PackageManager.PERMISSION_GRANTED) R.string.waic_permission_allowed else R.string.waic_permission_denied,
        )
}

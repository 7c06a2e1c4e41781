package app.icons

import android.content.Context
import androidx.core.content.ContextCompat

/** Whether the app holds a runtime permission. */
object PermissionChecker {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for [permission]. */
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

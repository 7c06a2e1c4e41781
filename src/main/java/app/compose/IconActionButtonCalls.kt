package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon button whose label is read out as the icon's description (ReportHeaderContent's button
 * kind), for callers that hold the composer and pass its flags.
 */
fun IconActionButton(icon: ImageVector, label: String, onClick: () -> Unit, composer: Composer, changed: Int) {
    val click = object : rb.a_2 {
        override fun invoke(): Any? = onClick()
    }
    ReportHeaderContent(click, icon, label, 3).invoke(composer, changed)
}

package app.mine

import androidx.compose.runtime.Composable
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/** The divider between settings rows, called without arguments by the security section. */
@Composable
fun divider() = SettingsDivider()

/** The "on" label of a switch state. */
fun ResourceProvider.enabledText(): String = enabledLabel()

/** The "off" label of a switch state. */
fun ResourceProvider.disabledText(): String = getString(R.string.waic_off)

/*
 * Bundles three developer mode callbacks, one taking an integer countdown.
 */
package app.mine

data class MineHelpAboutCallbacks(val onShowDeveloperModeEnabled: () -> Unit, val onEnableDeveloperMode: () -> Unit, val onShowDeveloperModeCountdown: (Int) -> Unit)

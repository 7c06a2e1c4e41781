package app.strings

import app.resources.ResourceProvider

/** The app's string provider under the name the radar and WeChat sections give it. */
typealias AppStrings = ResourceProvider

/** The state label of a radar that runs on its schedule. */
fun ResourceProvider.radarActiveLabel(): String = enabledLabel()

/** The state label of a radar that is paused. */
fun ResourceProvider.radarPausedLabel(): String = pausedLabel()

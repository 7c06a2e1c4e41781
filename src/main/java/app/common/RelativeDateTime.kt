package app.common

import app.resources.ResourceProvider

/** [time] as a relative label ("5 minutes ago", "Yesterday 10:30"); blank input gives "". */
fun formatRelativeDateTime(time: String, resources: ResourceProvider): String = formatRelativeTime(time, resources)

package text

/** The app's string provider under the name the radar list's card item gives it. */
typealias TextProvider = app.resources.ResourceProvider

package app.locale

/** The app's string provider under the name the list and section bodies give it. */
typealias ResourceProvider = app.resources.ResourceProvider

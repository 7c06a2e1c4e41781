package i18n

/** The app's string provider under the name the written-out lambda bodies give it. */
typealias ResourceProvider = app.resources.ResourceProvider

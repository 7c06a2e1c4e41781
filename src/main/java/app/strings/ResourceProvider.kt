package app.strings

/** The app's string provider under the package the project settings form imports it from. */
typealias ResourceProvider = app.resources.ResourceProvider

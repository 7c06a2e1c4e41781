package resources

/** The app's string provider under the package the enterprise panels import it from. */
typealias ResourceProvider = app.resources.ResourceProvider

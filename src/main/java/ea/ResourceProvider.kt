package ea

/** The app's string resources (app.resources.ResourceProvider) under its R8 package. */
typealias ResourceProvider = app.resources.ResourceProvider

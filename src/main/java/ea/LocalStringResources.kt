package ea

/** The app's strings of the composition (app.resources.LocalStringResources) under its R8 package. */
typealias LocalStringResources = app.resources.LocalStringResources

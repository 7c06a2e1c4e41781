package localization

/** The composition's strings under the package the permission settings import them from. */
typealias LocalStringResources = app.resources.LocalStringResources

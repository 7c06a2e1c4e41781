package locale

/** The app's string provider under the name the customer form sections import it by. */
typealias ResourceProvider = app.resources.ResourceProvider

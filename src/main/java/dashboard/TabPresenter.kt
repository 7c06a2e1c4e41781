package dashboard

/** Closes the overview switcher (its onDismiss). */
typealias TabPresenter = () -> Unit

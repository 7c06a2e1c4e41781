package app.compose

/** The account channels are bound to: the signed-in user. */
typealias BindingContext = app.model.UserSummary

package app.customer

/** The remembered change handler of the time selector: writes each chosen time into its state. */
typealias SelectionChangeHandler = lambdas.StateSetter

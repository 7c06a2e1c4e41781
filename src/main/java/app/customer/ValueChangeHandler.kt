package app.customer

/** The remembered change handler of the highlighted option list: writes each chosen option into its state. */
typealias ValueChangeHandler = lambdas.StateSetter

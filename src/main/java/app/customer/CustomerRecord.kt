package app.customer

/** A customer's profile record, under the name the written-out lambda bodies give it. */
typealias CustomerRecord = app.model.CustomerProfileRecord

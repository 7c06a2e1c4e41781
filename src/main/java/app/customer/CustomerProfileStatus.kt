package app.customer

import app.model.CustomerProfileRecord

/** The follow-up status code of a customer, as the status badge and its label read it. */
val CustomerProfileRecord.status: String
    get() = followUpStatus

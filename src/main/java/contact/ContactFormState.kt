package contact

/** The editable copy of a customer profile that the contact form shows and changes. */
typealias ContactFormState = app.customer.CustomerProfileDraft

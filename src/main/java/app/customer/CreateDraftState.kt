package app.customer

/** The draft a customer form edits: the same editable profile copy as [CustomerProfileDraft]. */
typealias CreateDraftState = CustomerProfileDraft

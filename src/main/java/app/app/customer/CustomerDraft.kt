package app.customer

/** The whole-draft value the profile form hands to its change handler. */
typealias CustomerDraft = CustomerProfileDraft

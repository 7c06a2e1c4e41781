package app.mine

import app.resources.ResourceProvider

/** The label of the profile edit panel's second field, the account's email. */
fun ResourceProvider.secondaryFieldLabel(): String = emailLabel()

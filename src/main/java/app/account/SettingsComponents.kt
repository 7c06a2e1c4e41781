package app.account

import app.core.ActionBinder

/**
 * One group of the account settings actions: the [context] they work in and the [binder] it shares
 * with the other groups made alongside it (see the ActionContext copy constructor).
 */
class SettingsComponents(val context: ActionContext, val binder: ActionBinder)

package handlers

/**
 * The developer settings editors' open/close action under the name DeveloperSettingsContent
 * imports: StateToggleAction, whose kinds 25 and 26 open the service editor
 * ("service") or the public chat editor ("public-chat") in the key [state] holds, so the other
 * closes; a second tap closes it.
 */
typealias StateAction = app.leadform.StateToggleAction

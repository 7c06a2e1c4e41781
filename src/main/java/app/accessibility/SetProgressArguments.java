/*
 * Empty abstract CommandArguments subtype, given with the platform ACTION_SET_PROGRESS wrapper.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SetProgressArguments extends CommandArguments {}

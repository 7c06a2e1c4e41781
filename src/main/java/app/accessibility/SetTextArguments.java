/*
 * Empty abstract CommandArguments subtype, given for action id 131072.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SetTextArguments extends CommandArguments {}

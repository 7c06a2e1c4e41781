/*
 * Empty abstract CommandArguments subtype, given for action id 2097152 in
 * AccessibilityActionWrapper.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class CustomActionArguments extends CommandArguments {}

/*
 * Empty abstract CommandArguments subtype, given for action ids 1024 and 2048.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class SelectTextArguments extends CommandArguments {}

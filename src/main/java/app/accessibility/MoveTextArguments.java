/*
 * Empty abstract CommandArguments subtype, given for action ids 256 and 512.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class MoveTextArguments extends CommandArguments {}

/*
 * Empty abstract CommandArguments subtype, given with the platform ACTION_MOVE_WINDOW wrapper.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class MoveWindowArguments extends CommandArguments {}

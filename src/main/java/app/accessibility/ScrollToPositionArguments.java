/*
 * Empty abstract CommandArguments subtype, given with the ACTION_SCROLL_TO_POSITION wrapper.
 */
package app.accessibility;

import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments;

public abstract class ScrollToPositionArguments extends CommandArguments {}

package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for the move-window action.
 */
public abstract class MoveWindowArguments extends ArgumentsBase {}

package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for text movement actions.
 */
public abstract class MoveTextArguments extends ArgumentsBase {}

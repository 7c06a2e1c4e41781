package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for the set-text action.
 */
public abstract class SetTextArguments extends ArgumentsBase {}

package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for text selection actions.
 */
public abstract class SelectTextArguments extends ArgumentsBase {}

package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for set-progress.
 */
public abstract class SetProgressArguments extends ArgumentsBase {}

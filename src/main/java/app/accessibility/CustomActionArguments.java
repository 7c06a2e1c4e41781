package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for custom actions.
 */
public abstract class CustomActionArguments extends ArgumentsBase {}

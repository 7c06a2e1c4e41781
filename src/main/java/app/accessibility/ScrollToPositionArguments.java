package app.accessibility;

import support.ArgumentsBase;

/**
 * Marker type registered as the arguments class for scroll-to-position.
 */
public abstract class ScrollToPositionArguments extends ArgumentsBase {}

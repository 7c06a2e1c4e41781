package app.core;

/**
 * Marker for items that are identified by name; Configurable builds on it.
 */
public interface Named {
}

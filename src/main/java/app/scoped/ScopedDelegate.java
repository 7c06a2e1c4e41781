package app.scoped;

/**
 * A provider whose value can be cached by a {@link ScopedProvider}.
 */
public interface ScopedDelegate extends javax.inject.Provider {}

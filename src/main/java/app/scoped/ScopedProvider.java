package app.scoped;

public final class ScopedProvider implements javax.inject.Provider {
    /**
     * A private marker object rather than null means a null result from the delegate is still
     * cached and never recomputed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile ScopedDelegate delegate;
    public volatile Object value;

    /**
     * Get a scoped {@link javax.inject.Provider} instance for the specified {@code delegate} or, if the
     * provider is already scoped, the provider itself.
     */
    public static javax.inject.Provider of(ScopedDelegate delegate) {
        // Check if the delegate is already scoped.
        if (((Object) delegate) instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.value = UNINITIALIZED;
        scoped.delegate = delegate;
        return scoped;
    }

    @Override
    public final Object get() {
        Object result = value;
        if (result == UNINITIALIZED) {
            // Checked again under the lock so only one thread calls the delegate.
            synchronized (this) {
                result = value;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    Object current = value;
                    // A recursive get() inside delegate.get() may already have stored a value; a
                    // different object there means a circular dependency.
                    if (current != UNINITIALIZED && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    value = result;
                    // Drop the delegate once the value is cached.
                    delegate = null;
                }
            }
        }
        return result;
    }
}

/*
 * Thin wrapper that lets Java code look up string resources. Every call goes straight to
 * ResourceProvider, and formatted lookups take the arguments array before the id.
 */
package app.dispatch;

import app.resources.ResourceProvider;

/**
 * The app's strings as Java callers reach them (resources.strings): R.string ids resolved through
 * app.resources.ResourceProvider, format arguments first and the id last.
 */
public final class StringResolver {
    public final ResourceProvider provider;

    public StringResolver(ResourceProvider provider) {
        this.provider = provider;
    }

    public String getString(Object[] args, int id) {
        // The arguments array is passed through as one unchanged array.
        return provider.getString(args, id);
    }

    public String getString(int id) {
        return provider.getString(id);
    }

    /** getString(id), under the name the Kotlin screens call it by. */
    public String resolve(int id) {
        return provider.getString(id);
    }
}

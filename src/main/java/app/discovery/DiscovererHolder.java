/*
 * Creates one PackageManagerWrapper on first request and returns that same wrapper on every later
 * call.
 */
package app.discovery;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/**
 * Process-wide lazy holder for one PackageManagerWrapper.
 */
public final class DiscovererHolder {

    public static final DiscovererHolder INSTANCE = new DiscovererHolder();

    public PackageManagerWrapper discoverer = null;

    public static PackageManagerWrapper getInstance(Context ctx) {
        DiscovererHolder holder = INSTANCE;
        synchronized (holder) {
            if (holder.discoverer == null) {
                // Prefers the application context and falls back to ctx when it is null; once a
                // wrapper exists, later ctx arguments are ignored.
                Context appCtx = ctx.getApplicationContext() != null
                        ? ctx.getApplicationContext() : ctx;
                holder.discoverer = new PackageManagerWrapper(appCtx);
            }
            return holder.discoverer;
        }
    }
}

package app.discovery;

import android.content.Context;

/**
 * Process-wide lazy holder for one ComponentDiscoverer.
 */
public final class DiscovererHolder {

    public static final DiscovererHolder INSTANCE = new DiscovererHolder();

    public ComponentDiscoverer discoverer = null;

    public static ComponentDiscoverer getInstance(Context ctx) {
        DiscovererHolder holder = INSTANCE;
        // Locks the holder so two threads cannot both create a discoverer.
        synchronized (holder) {
            if (holder.discoverer == null) {
                // Falls back to the given context when the application context is null, such as in
                // some test setups.
                Context appCtx = ctx.getApplicationContext() != null
                        ? ctx.getApplicationContext() : ctx;
                holder.discoverer = new ComponentDiscoverer(appCtx, (byte) 0);
            }
            return holder.discoverer;
        }
    }
}

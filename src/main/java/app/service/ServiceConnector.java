/*
 * Binds and unbinds Android services with guards: binding refuses a stopped target package, and
 * unbinding swallows exceptions from unbindService.
 */
package app.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import app.discovery.DiscovererHolder;

import java.util.NoSuchElementException;
import java.util.concurrent.Executor;

public final class ServiceConnector {
    public static final Object sInstance = new Object();
    public static volatile ServiceConnector sServiceHandler;

    /**
     * Unbinding a connection that is not bound throws IllegalArgumentException. It and the other
     * two listed exceptions are dropped, while any other exception still propagates.
     */
    public final void unbindQuietly(Context context, ServiceConnection serviceConnectionListener) {
        try {
            context.unbindService(serviceConnectionListener);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException unused) {
        }
    }

    /**
     * Only intents with an explicit component are checked. An unknown package counts as not
     * stopped, and a stopped one logs a warning and returns false without binding.
     */
    public final boolean bindTracked(Context context, String str, Intent intent, ServiceConnection serviceConnectionListener, Executor executor) {
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            boolean stopped;
            try {
                // 0x200000 marks an application that is in the stopped state
                stopped = (DiscovererHolder.getInstance(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
            if (stopped) {
                Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                return false;
            }
        }
        if (executor == null) {
            executor = null;
        }
        int i = Build.VERSION.SDK_INT;
        // The executor overload of bindService exists from API 29, so it runs only there and only
        // with a non-null executor; otherwise the plain overload uses the same flags.
        return (i >= 29) && executor != null ? context.bindService(intent, 4225, executor, serviceConnectionListener) : context.bindService(intent, serviceConnectionListener, 4225);
    }
}

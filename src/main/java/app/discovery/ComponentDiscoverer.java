/*
 * Groups several Context-based services. It looks up the fingerprint manager and starts a
 * background initialization task on a single-thread pool. It runs fingerprint authentication with
 * an optional crypto object and cancellation signal, builds a settings dependency graph, and lists
 * component registrar class names from a service's metadata. authenticate, buildComponentRuntime
 * and discoverRegistrars read the context field, so it must be set through a context-taking
 * constructor or directly before they run. A missing package manager, service info or metadata is
 * logged and yields an empty registrar list.
 */
package app.discovery;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.os.BaseBundle;
import android.os.CancellationSignal;
import android.util.Log;

import app.results.ResultHolder;

import app.dispatch.Notification2;
import app.dispatch.TaggedHolder;
import app.icons.InitCallback;
import app.icons.RegistrarInfo;

import app.binding.ActionBinder;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;

import app.init.ComponentInitTask;
import app.init.NamedThreadFactory;
import app.init.Section;

import app.paging.Page;

import app.factory.FactoryWrapper;

import app.settings.SettingsComponents;
import app.settings.Tab;

import app.components.ComponentSet;

import app.inject.ContextModule;
import app.inject.Providers;

import java.security.Signature;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import app.auth.AuthenticationCallback;

import app.wrappers.ComponentWrapper;

import app.common.SyncManager;

public final class ComponentDiscoverer implements Section {

    public Context context;

    /**
     * Keeps ctx exactly as given; the byte only selects this overload.
     */
    public ComponentDiscoverer(Context ctx, byte unused) {
        this.context = ctx;
    }

    public static FingerprintManager getFingerprintManager(Context ctx) {
        // Returns null when the device lacks the fingerprint feature, so callers must handle null.
        return ctx.getPackageManager().hasSystemFeature("android.hardware.fingerprint")
                ? ctx.getSystemService(FingerprintManager.class) : null;
    }

    // ---- Constructors ----

    public ComponentDiscoverer(Context ctx, int variant) {
        // Stores the application context instead of ctx; the int only selects this overload.
        this.context = ctx.getApplicationContext();
    }

    /**
     * Leaves context null; it must be assigned before authenticate, buildComponentRuntime or
     * discoverRegistrars.
     */
    public ComponentDiscoverer() {}

    // ---- Initialization ----

    @Override
    public void initialize(InitCallback callback) {
        NamedThreadFactory factory = new NamedThreadFactory("EmojiCompatInitializer");
        // With core size 0 and an unbounded queue, the pool still starts one worker when none
        // exists, so queued tasks run one at a time. With core timeout allowed, that thread exits
        // after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                0, 1, 15L, TimeUnit.SECONDS,
                new LinkedBlockingDeque<>(), factory
        );
        executor.allowCoreThreadTimeOut(true);
        // The task receives this discoverer, the callback and the executor itself.
        executor.execute(new ComponentInitTask(this, callback, executor, 0));
    }

    // ---- Core authentication ----

    public void authenticate(Notification2 observer, Page tweenerWrapper,
                             ComponentWrapper callback) {
        FingerprintManager.CryptoObject cryptoObj = null;
        CancellationSignal cancelSignal = null;

        if (tweenerWrapper != null) {
            // Under this lock each wrapper gets its CancellationSignal only once; a wrapper
            // already marked cancelled gets a signal that is cancelled at once.
            synchronized (tweenerWrapper) {
                if (tweenerWrapper.signal == null) {
                    CancellationSignal newSignal = new CancellationSignal();
                    tweenerWrapper.signal = newSignal;
                    if (tweenerWrapper.cancelled) {
                        newSignal.cancel();
                    }
                }
                cancelSignal = (CancellationSignal) tweenerWrapper.signal;
            }
        }

        FingerprintManager fpManager = getFingerprintManager(context);
        // Without a fingerprint manager the method returns without starting authentication, so the
        // callback gets no result from here.
        if (fpManager != null) {
            if (observer != null) {
                Mac mac = (Mac) observer.mac;
                Signature sig = (Signature) observer.signature;
                Cipher cipher = (Cipher) observer.cipher;
                // Precedence is cipher, then signature, then mac; with none of them, or no
                // observer, authentication runs with a null crypto object.
                if (cipher != null) {
                    cryptoObj = new FingerprintManager.CryptoObject(cipher);
                } else if (sig != null) {
                    cryptoObj = new FingerprintManager.CryptoObject(sig);
                } else if (mac != null) {
                    cryptoObj = new FingerprintManager.CryptoObject(mac);
                }
            }
            fpManager.authenticate(cryptoObj, cancelSignal, 0,
                    new AuthenticationCallback(callback), null);
        }
    }

    // ---- Dependency graph builder ----

    public SettingsComponents buildComponentRuntime() {
        if (this.context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }

        // A new graph is built on every call, so repeated calls give independent instances.
        SettingsComponents graph = new SettingsComponents();

        // Fields are filled in order because each later constructor reads earlier ones from graph;
        // moving the result chain above contextModule or the providers would pass nulls.
        graph.tab = Providers.of(Tab.INSTANCE);

        // Context module
        graph.contextModule = new ContextModule(this.context);

        // Action binder
        graph.binderProvider = Providers.of(new ActionBinder(graph.contextModule,
                18, new FactoryWrapper(6, graph.contextModule)));

        // Component wrapper chain
        graph.wrapperProvider = Providers.of(
                new ComponentWrapper(1,
                        new ComponentWrapper(2, graph.contextModule)));

        // Shared by all three holders below
        Notification2 sharedNotification = new Notification2(
                graph.contextModule,
                graph.wrapperProvider,
                new ComponentSet(),
                19
        );

        // Notification -> Result chain
        graph.resultProvider = Providers.of(
                new Notification2(
                        new ResultHolder(
                                graph.tab,
                                graph.binderProvider,
                                sharedNotification,
                                graph.wrapperProvider,
                                graph.wrapperProvider
                        ),
                        new SyncManager(
                                graph.contextModule,
                                graph.binderProvider,
                                graph.wrapperProvider,
                                sharedNotification,
                                graph.tab,
                                graph.wrapperProvider,
                                7
                        ),
                        new TaggedHolder(
                                graph.tab,
                                graph.wrapperProvider,
                                sharedNotification,
                                graph.wrapperProvider,
                                12
                        ),
                        8
                )
        );

        return graph;
    }

    // ---- Component discovery ----

    public ArrayList discoverRegistrars() {
        ArrayList result = new ArrayList();

        Context ctx = this.context;
        // Stays null on every failure path below, and the next step turns that into an empty list.
        BaseBundle metaData = null;
        try {
            PackageManager pm = ctx.getPackageManager();
            if (pm == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ComponentName cn = new ComponentName(ctx, MlKitComponentDiscoveryService.class);
                // Flag 128 (GET_META_DATA) is what fills info.metaData; a NameNotFoundException
                // for an undeclared service lands in the catch below.
                ServiceInfo info = pm.getServiceInfo(cn, 128);
                if (info == null) {
                    Log.w("ComponentDiscovery", MlKitComponentDiscoveryService.class + " has no service info.");
                } else {
                    metaData = info.metaData;
                }
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }

        List classNames;
        if (metaData == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            classNames = Collections.emptyList();
        } else {
            String prefix = "com.google.firebase.components:";
            classNames = new ArrayList();
            Set keys = metaData.keySet();
            for (Object key : keys) {
                String value = (String) key;
                Object marker = metaData.get(value);
                // A key counts only if its value equals the registrar marker string and the key
                // starts with the prefix. The class name is the key minus the prefix, so prefix
                // plus x.y.Reg yields x.y.Reg. Values of other types fail equals and are skipped.
                if ("com.google.firebase.components.ComponentRegistrar".equals(marker)
                        && value.startsWith(prefix)) {
                    classNames.add(value.substring(prefix.length()));
                }
            }
        }

        for (Object name : classNames) {
            // Each name becomes a RegistrarInfo with the constant 4, in the bundle's key-set
            // iteration order.
            result.add(new RegistrarInfo(4, (String) name));
        }
        return result;
    }
}

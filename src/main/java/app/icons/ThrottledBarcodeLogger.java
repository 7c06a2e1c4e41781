/*
 * Logs barcode scanner events while allowing at most one per event type every 30 seconds. The
 * constructor starts two background tasks, one for the module id and one through the installer,
 * and looks up the locally loaded module version. logEvent checks the throttle, records the time
 * and sends a LogTask to the worker executor. getModuleId prefers the async result and otherwise
 * falls back to a library version lookup.
 */
package app.icons;

import android.content.Context;
import android.os.SystemClock;
import common.ContextHolder;
import common.SettingsComponents;
import common.TaskScheduler;
import common.WorkerExecutor;
import events.LogEvent;
import executors.IndexedCallable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import modules.ModuleVersions;
import suppliers.InstallerCallable;
import tasks.ScanTask;
import versions.LibraryVersions;

public final class ThrottledBarcodeLogger {
   public static SharedCache sharedCache;
   public static final FixedMap moduleNames;
   public final String appVersion;
   public final LogTransport config;
   public final ContextHolder optionalModuleInstaller;
   public final int loadedVersion;
   public final String moduleName;
   public final ScanTask moduleTask;
   public final ScanTask featureTask;
   /**
    * Keyed by EventType, each value is the elapsedRealtime in ms of the last accepted event of
    * that type.
    */
   public final HashMap lastEventTimes = new HashMap();
   public final HashMap pendingEvents = new HashMap();
   public final String packageName;

   static {
      // Table consulted by the constructor. When libraryName is a key, its String value goes to
      // ModuleVersions.localVersion.
      Object[] entries = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
      Objects.requireNonNull(entries[0]);
      Objects.requireNonNull(entries[1]);
      moduleNames = new FixedMap(entries, 0);
   }

   public ThrottledBarcodeLogger(Context context, ContextHolder installer, LogTransport transport, String libraryName) {
      this.packageName = context.getPackageName();
      this.appVersion = SettingsComponents.appVersion(context);
      this.optionalModuleInstaller = installer;
      this.config = transport;
      PayloadTransformer.ensureRegistered();
      this.moduleName = libraryName;
      TaskScheduler scheduler = TaskScheduler.getInstance();
      IndexedCallable versionCallable = new IndexedCallable(2, this);
      // The result of this task is what getModuleId returns once the task has succeeded.
      this.moduleTask = TaskScheduler.schedule(versionCallable);
      TaskScheduler installerScheduler = TaskScheduler.getInstance();
      Objects.requireNonNull(installer);
      InstallerCallable installerCallable = new InstallerCallable(installer, 1);
      this.featureTask = TaskScheduler.schedule(installerCallable);
      FixedMap names = moduleNames;
      int version;
      // Library names missing from the table get a version of -1, and no lookup is made for them.
      if (names.containsKey(libraryName)) {
         version = ModuleVersions.localVersion(context, (String)names.get(libraryName), false);
      } else {
         version = -1;
      }

      this.loadedVersion = version;
   }

   /**
    * Nearest-rank percentile over the list in its current order. For 10 values at 90, rank =
    * ceil(9) = 9, giving index 8. At 0, rank is 0 and max clamps the index to 0. An empty list
    * makes get(0) throw, and each element must be a Long.
    */
   public static long percentile(ArrayList values, double percent) {
      int rank = (int)Math.ceil(percent / 100.0D * (double)values.size());
      return (Long)values.get(Math.max(rank - 1, 0));
   }

   public final void logEvent(LogEventSupplier supplier, EventType eventType) {
      long now = SystemClock.elapsedRealtime();
      // The throttle is checked before supplier.createEvent, so a suppressed event is never built.
      if (!this.shouldLog(eventType, now)) {
         return;
      }

      // The time is recorded before the event is created and sent, so a later failure still counts
      // toward the 30-second window.
      this.lastEventTimes.put(eventType, now);
      LogEvent event = supplier.createEvent();
      String moduleId = this.getModuleId();
      LogTask task = new LogTask(this, event, eventType, moduleId, 0);
      WorkerExecutor.INSTANCE.execute(task);
   }

   public final String getModuleId() {
      ScanTask task = this.moduleTask;
      String moduleId;
      // If the scheduled task has not succeeded, the module id falls back to LibraryVersions'
      // version for moduleName.
      if (task.isSuccessful()) {
         moduleId = (String)task.getResult();
      } else {
         moduleId = this.moduleName;
         moduleId = LibraryVersions.INSTANCE.getVersion(moduleId);
      }

      return moduleId;
   }

   // Allows one event per type every 30 seconds.
   public final boolean shouldLog(EventType eventType, long now) {
      HashMap times = this.lastEventTimes;
      boolean allowed;
      if (times.get(eventType) != null) {
         long interval = TimeUnit.SECONDS.toMillis(30L);
         // For example, with the last event at 10000 and now at 40000, the gap is 30000 and is
         // blocked. At 40001 it is allowed. A type never seen before is always allowed.
         if (now - (Long)times.get(eventType) <= interval) {
            allowed = false;
            return allowed;
         }
      }

      allowed = true;
      return allowed;
   }
}

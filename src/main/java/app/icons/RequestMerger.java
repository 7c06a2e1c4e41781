/*
 * Builds one PendingResult covering every source's future. The combined wait is bounded by a
 * timeout on the timer executor, and the outcome is forwarded through the callback executor
 * together with the original sources.
 */
package app.icons;

import camera.surface.FutureSource;
import camera.surface.ResultForwarder;
import concurrent.PendingResult;
import executors.CallbackExecutor;
import executors.TimerExecutor;
import futures.CombinedFuture;
import futures.FutureOps;
import futures.TimeoutFuture;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RequestMerger {
   // Waits for all source futures, giving up after five seconds.
   public static PendingResult mergeRequests(List sources, CallbackExecutor callbackExecutor, TimerExecutor timeoutExecutor) {
      ArrayList futures = new ArrayList();
      Iterator iterator = sources.iterator();

      while(iterator.hasNext()) {
         // Each source's future is detached before being combined.
         PendingResult future = FutureOps.detach(((FutureSource)iterator.next()).getFuture());
         futures.add(future);
      }

      // A copy of the list is passed, so later changes to futures do not reach the CombinedFuture.
      CombinedFuture combined = new CombinedFuture(new ArrayList(futures), false, ExecutorSource.get());
      // 5000L is the timeout in milliseconds, applied to the combined future as a whole.
      PendingResult timed = FutureAdapter.wrap(new TimeoutFuture(combined, timeoutExecutor, 5000L));
      return FutureAdapter.wrap(new ResultForwarder(timed, callbackExecutor, sources));
   }
}

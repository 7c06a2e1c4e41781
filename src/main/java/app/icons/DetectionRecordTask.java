/*
 * Runnable that appends one timestamp to the list kept for its LookupKey. The list lives inside
 * the logger's record for the aggregated barcode-detection event. It then asks logger.d whether
 * the current elapsed realtime permits a send. If so, it stamps logger.i and submits a j0.h_2
 * built from the logger and callback to the c9.n_2 executor.
 */
package app.icons;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import g4.c_2;
import app.icons.ch;
import app.icons.hc_2;
import app.icons.p_2;
import app.icons.v_2;

public final class DetectionRecordTask implements Runnable {
    public final c_2 callback;
    public final LookupKey key;
    public final ch logger;
    public final long timestamp;

    public DetectionRecordTask(ch loggerInstance, LookupKey barcodeDetectionKey, long timestampMs, c_2 callback) {
        hc_2 defaultEvent = hc_2.UNKNOWN_EVENT;
        this.logger = loggerInstance;
        this.key = barcodeDetectionKey;
        this.timestamp = timestampMs;
        this.callback = callback;
    }

    public void run() {
        // Record the timestamp under this key, then log once the throttle allows it
        hc_2 event = hc_2.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
        ch logger = this.logger;
        HashMap records = logger.j;
        // The event's p_2 record is created on first use, so the get below never returns null.
        if (!records.containsKey(event)) {
            records.put(event, new p_2());
        }
        p_2 record = (p_2) records.get(event);
        Long timestamp = this.timestamp;
        v_2 timestampsByKey = record.T;
        LookupKey key = this.key;
        Collection collection = (Collection) timestampsByKey.get(key);
        if (collection == null) {
            // A key's first timestamp starts a new list of capacity three; later ones are appended
            // to the existing list.
            ArrayList list = new ArrayList<>(3);
            if (!list.add(timestamp)) {
                throw new AssertionError("New Collection violated the Collection spec");
            }
            timestampsByKey.put(key, list);
        } else {
            collection.add(timestamp);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // When d refuses, the timestamp stays recorded and nothing is submitted.
        if (!logger.d(event, elapsedRealtime)) {
            return;
        }
        // The send time is written before the task is queued.
        logger.i.put(event, elapsedRealtime);
        j0.h_2 task = new j0.h_2(logger, this.callback);
        c9.n_2.INSTANCE.execute(task);
    }
}

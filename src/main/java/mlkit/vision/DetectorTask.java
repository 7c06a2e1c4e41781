/*
 * Callable that runs the detector on one input image inside a trace section and returns its result
 * list. The trace is either a shared no-op or a named section kept in TraceSection.SECTIONS, which
 * is created on first use and reused after that.
 */
package mlkit.vision;

import detection.VisionDetector;

import errors.DetectionException;

import image.InputImage;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import support.NoOpTraceSection;
import support.TraceConfig;
import support.TraceFlags;
import support.TraceSection;

public final class DetectorTask implements Callable {
    public final VisionDetector detector;
    public final InputImage frame;

    public DetectorTask(VisionDetector detector, InputImage inputImage) {
        this.detector = detector;
        this.frame = inputImage;
    }

    @Override
    public final Object call() throws DetectionException {
        DetectorBase detectorBase = this.detector;
        InputImage image = this.frame;
        HashMap sections = TraceSection.SECTIONS;
        TraceFlags.ensureLoaded();
        int level = TraceConfig.level;
        TraceFlags.ensureLoaded();
        TraceSection trace;
        if (!Boolean.parseBoolean("")) {
            trace = NoOpTraceSection.INSTANCE;
        } else {
            HashMap registry = TraceSection.SECTIONS;
            if (registry.get("detectorTaskWithResource#run") == null) {
                registry.put("detectorTaskWithResource#run", new TraceSection("detectorTaskWithResource#run"));
            }
            trace = (TraceSection) registry.get("detectorTaskWithResource#run");
        }
        trace.start();
        List results;
        // If detect throws, the trace is still closed. An error from that close is attached to the
        // original as suppressed, through reflection, and the original is rethrown.
        try {
            results = detectorBase.detector.detect(image);
        } catch (Throwable error) {
            try {
                trace.close();
            } catch (Throwable closeError) {
                try {
                    Object[] args = {closeError};
                    Class[] classTypes = {Throwable.class};
                    Throwable.class.getDeclaredMethod("addSuppressed", classTypes).invoke(error, args);
                } catch (Exception ignored) {
                }
            }
            throw error;
        }
        // On success the trace is closed only after detection completes, so the section spans just
        // the detect call.
        trace.close();
        return results;
    }
}

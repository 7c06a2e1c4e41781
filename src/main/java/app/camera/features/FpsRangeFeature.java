/*
 * A fixed frame-rate entry for the camera feature-group system. The constructor sets both minFps
 * and maxFps to 60 and tags the instance with the FPS_RANGE type, which the library accessor
 * returns. toString prints both bounds.
 */
package app.camera.features;

import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import app.dispatch.StringBuilders;

import android.util.Range;

public final class FpsRangeFeature extends GroupableFeature {
    public static final Range FPS_RANGE = new Range(30, 30);

    public final int minFps;
    public final int maxFps;
    public final FeatureTypeInternal featureType;

    public FpsRangeFeature() {
        // One value feeds both bounds, so the range is a single fixed rate rather than a span.
        final int n = 60;
        this.minFps = n;
        this.maxFps = n;
        this.featureType = FeatureTypeInternal.FPS_RANGE;
    }

    @Override
    public final FeatureTypeInternal getFeatureTypeInternal$camera_core_release() {
        return this.featureType;
    }

    @Override
    public final String toString() {
        return StringBuilders.finishWithInt(
                new StringBuilder("FpsRangeFeature(minFps=").append(this.minFps).append(", maxFps="),
                this.maxFps,
                ')');
    }
}

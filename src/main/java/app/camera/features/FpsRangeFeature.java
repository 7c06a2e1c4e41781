package app.camera.features;

import app.camera.core.CameraFeature;
import app.dispatch.StringBuilders;

import android.util.Range;

public final class FpsRangeFeature extends CameraFeature {
    /**
     * A fixed single-value range, 30 to 30, shared by all instances.
     */
    public static final Range FPS_RANGE = new Range(30, 30);

    public final int minFps;
    public final int maxFps;
    public final FeatureType featureType;

    /**
     * Both bounds are fixed at 60; this is the only constructor.
     */
    public FpsRangeFeature() {
        final int n = 60;
        this.minFps = n;
        this.maxFps = n;
        this.featureType = FeatureType.FPS_RANGE;
    }

    @Override
    public final FeatureType getFeatureType() {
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

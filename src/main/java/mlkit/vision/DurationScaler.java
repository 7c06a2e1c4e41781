package mlkit.vision;

import graphics.ColorConstants;

public abstract class DurationScaler {
    /**
     * Scales the alpha component of the packed duration value by the factor.
     */
    public static final long scaleDuration(float factor, long duration) {
        // NaN factors and factors of 1 or more leave the value unchanged
        if (!Float.isNaN(factor) && !(factor >= 1.0f)) {
            return ColorConstants.withAlpha(ColorConstants.alpha(duration) * factor, duration);
        } else {
            return duration;
        }
    }
}

package app.camera.features;

import app.camera.core.CameraFeature;
import app.dispatch.StringBuilders;

public final class ImageFormatFeature extends CameraFeature {
    public final int outputFormat;
    public final FeatureType featureType;

    public ImageFormatFeature() {
        this.outputFormat = 1;
        this.featureType = FeatureType.IMAGE_FORMAT;
    }

    @Override
    public final FeatureType getFeatureType() {
        return this.featureType;
    }

    @Override
    public final String toString() {
        // 0 prints JPEG, 1 prints JPEG_R, and anything else prints UNDEFINED(n), e.g. 7 gives
        // UNDEFINED(7). The constructor always sets 1.
        int outputFormat = this.outputFormat;
        String s;
        if (outputFormat != 0) {
            if (outputFormat != 1) {
                StringBuilder value = new StringBuilder("UNDEFINED(");
                value.append(outputFormat);
                value.append(')');
                s = value.toString();
            } else {
                s = "JPEG_R";
            }
        } else {
            s = "JPEG";
        }
        StringBuilder sb = new StringBuilder("ImageFormatFeature(imageCaptureOutputFormat=");
        return StringBuilders.finishWithString(sb, s, ')');
    }
}

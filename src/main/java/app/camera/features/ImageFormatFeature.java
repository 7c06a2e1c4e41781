/*
 * A feature-group entry that picks the image-capture output format. The constructor fixes the
 * format code at 1 with the IMAGE_FORMAT type, the accessor reports that type, and toString turns
 * the code into a readable label.
 */
package app.camera.features;

import androidx.camera.core.featuregroup.GroupableFeature;
import androidx.camera.core.featuregroup.impl.feature.FeatureTypeInternal;
import app.dispatch.StringBuilders;

public final class ImageFormatFeature extends GroupableFeature {
    public final int outputFormat;
    public final FeatureTypeInternal featureType;

    public ImageFormatFeature() {
        this.outputFormat = 1;
        this.featureType = FeatureTypeInternal.IMAGE_FORMAT;
    }

    @Override
    public final FeatureTypeInternal getFeatureTypeInternal$camera_core_release() {
        return this.featureType;
    }

    @Override
    public final String toString() {
        int outputFormat = this.outputFormat;
        String s;
        // Code 0 reads JPEG, 1 reads JPEG_R and any other value reads UNDEFINED(n); for example, 7
        // gives UNDEFINED(7). A default instance therefore shows imageCaptureOutputFormat=JPEG_R.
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

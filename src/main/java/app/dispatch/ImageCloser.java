/*
 * Releases a camera frame once its barcode task ends and clears the scan activity's busy flag.
 * onComplete runs whether the task succeeded, failed or was cancelled, so the frame is never left
 * open.
 */
package app.dispatch;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralmelor.waic.android.ui.scan.QrScanActivity;

/**
 * Completion listener of a camera frame's barcode task: closes the frame so the camera delivers
 * the next one, and lets the screen take frames again.
 */
public final class ImageCloser implements OnCompleteListener {
    public final QrScanActivity activity;
    public final ImageProxy imageProxy;

    public ImageCloser(QrScanActivity activity, ImageProxy imageProxy) {
        this.activity = activity;
        this.imageProxy = imageProxy;
    }

    @Override
    public void onComplete(Task task) {
        // The analyzer set this flag before handing the frame to the scanner.
        activity.imageUploading = false;
        // Until the frame is closed, the camera delivers no further frames to the analyzer.
        imageProxy.close();
    }
}

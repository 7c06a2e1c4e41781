/*
 * Routes the scan screen's button clicks: kind 0 cancels and closes the activity, kind 1 flips the
 * torch and relabels its button, and any other kind opens the image picker. Each instance is bound
 * to one activity and reads or updates its camera, torch flag and picker launcher.
 */
package qrscan;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ralmelor.waic.android.R;
import com.ralmelor.waic.android.ui.scan.QrScanActivity;

import androidx.camera.core.CameraControl;

import androidx.camera.core.Camera;

/**
 * Single host for the QR scan screen's click callbacks. {@link #kind} selects
 * which callback this instance fulfills.
 */
public final class QrScanClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final QrScanActivity activity;

    public QrScanClickListener(QrScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // close without a result
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            case 1: // toggle the torch
                // The camera field may be null, for example before the camera has started; such a
                // click does nothing and leaves the torch flag unchanged.
                Camera session0 = activity.camera;
                if (session0 == null) {
                    break;
                }
                CameraControl control = session0.getCameraControl();
                if (control == null) {
                    break;
                }
                // The flag is flipped before use, so the label names the next action: with the
                // torch now on, the button shows the torch-off string.
                activity.torchEnabled = !activity.torchEnabled;
                control.enableTorch(activity.torchEnabled);
                TextView torchButton = (TextView) activity.findViewById(R.id.qr_scan_torch);
                if (torchButton != null) {
                    torchButton.setText(
                            activity.getString(
                                    activity.torchEnabled ? R.string.qr_scan_torch_off : R.string.qr_scan_torch_on));
                }
                break;
            default: // pick an image from the gallery
                // The MIME filter limits the picker to images of any type.
                activity.imagePickerLauncher.launch("image/*");
                break;
        }
    }
}

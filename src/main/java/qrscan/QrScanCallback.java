package qrscan;

import app.dispatch.ImageCloser;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnFailureListener;
import app.dispatch.SuccessAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.media.Image;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;

import com.ralmelor.waic.android.R;
import com.ralmelor.waic.android.ui.scan.QrScanActivity;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import androidx.camera.core.ImageAnalysis;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.android.gms.common.internal.Preconditions;

import androidx.activity.result.ActivityResultCallback;

import com.google.mlkit.vision.common.InputImage;

/**
 * Single host for the QR scan screen's listener contracts: the activity result
 * callback, the per-frame camera analyzer and the failure handler.
 * {@link #kind} selects how {@link #onActivityResult} treats its argument: 0 for the
 * camera permission result, anything else for an image picked from the gallery.
 */
public final class QrScanCallback implements ActivityResultCallback<Object>, ImageAnalysis.Analyzer, OnFailureListener {

    /**
     * Chooses the branch in onResult: 0 casts the argument to Boolean, any other value casts it to
     * Uri.
     */
    public final int kind;
    public final QrScanActivity activity;

    public QrScanCallback(QrScanActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object arg) {
        QrScanActivity a = activity;
        switch (kind) {
            case 0: // camera permission result
                boolean isGranted = (Boolean) arg;
                if (isGranted) {
                    a.startCamera();
                } else {
                    // A denied permission ends the screen as cancelled, since no frames can be
                    // analyzed without the camera.
                    a.setResult(Activity.RESULT_CANCELED);
                    a.finish();
                }
                break;
            default: { // image picked from the gallery
                Uri uri = (Uri) arg;
                // A null Uri means the picker closed with nothing selected, so nothing is scanned.
                if (uri == null) {
                    break;
                }
                // While a result is being handled, a picked image is ignored rather than queued.
                if (a.scanHandled) {
                    break;
                }
                InputImage image;
                try {
                    image = InputImage.fromFilePath(a, uri);
                } catch (IOException e) {
                    Toast.makeText(a, R.string.qr_scan_image_read_failed, Toast.LENGTH_SHORT).show();
                    break;
                }
                Task<List<Barcode>> scanTask = a.barcodeScanner.process(image);
                scanTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessAdapter(8, new QrScanResultHandler(a, 1)));
                // A fresh instance with kind 1 serves as the failure handler, and only its onError
                // is invoked here.
                scanTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new QrScanCallback(a, 1));
                break;
            }
        }
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        QrScanActivity a = activity;
        // Every early return closes the proxy, because a frame that stays open would stall the
        // camera's stream of new frames.
        if (a.scanHandled || a.imageUploading) {
            imageProxy.close();
            return;
        }
        Image mediaImage = imageProxy.getImage();
        if (mediaImage == null) {
            imageProxy.close();
            return;
        }
        // Drop further frames until this one has been handled.
        a.imageUploading = true;

        int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
        long uploadStartTimeMillis = SystemClock.elapsedRealtime();
        InputImage inputImage;
        int uploadRatio;
        // Validated before any decoding, so an unsupported rotation fails before buffers are read.
        Preconditions.checkArgument(rotationDegrees == 0 || rotationDegrees == 90 || rotationDegrees == 180 || rotationDegrees == 270,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        Preconditions.checkArgument(
                mediaImage.getFormat() == ImageFormat.JPEG || mediaImage.getFormat() == ImageFormat.YUV_420_888,
                "Only JPEG and YUV_420_888 are supported now");
        Image.Plane[] planes = mediaImage.getPlanes();
        if (mediaImage.getFormat() == ImageFormat.JPEG) {
            // For JPEG the logged size is the compressed byte count of the single plane.
            uploadRatio = mediaImage.getPlanes()[0].getBuffer().limit();
            Preconditions.checkArgument(mediaImage.getFormat() == ImageFormat.JPEG, "Only JPEG is supported now");
            Image.Plane[] jpegPlanes = mediaImage.getPlanes();
            if (jpegPlanes == null || jpegPlanes.length != 1) {
                throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            }
            ByteBuffer buffer = jpegPlanes[0].getBuffer();
            // Rewind so the whole buffer is copied even if an earlier reader advanced its
            // position.
            buffer.rewind();
            int remaining = buffer.remaining();
            byte[] bytes = new byte[remaining];
            buffer.get(bytes);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap rotatedBitmap;
            // With no rotation the bitmap is still copied, so both branches hand over a new
            // bitmap.
            if (rotationDegrees == 0) {
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            } else {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotationDegrees);
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            inputImage = InputImage.fromBitmap(rotatedBitmap, 0);
        } else {
            // Rewind each plane so the scanner reads the buffers from the start.
            for (Image.Plane plane : planes) {
                if (plane.getBuffer() != null) {
                    plane.getBuffer().rewind();
                }
            }
            int width = mediaImage.getWidth();
            int height = mediaImage.getHeight();
            inputImage = InputImage.fromMediaImage(mediaImage, rotationDegrees);
            // Estimated byte size of a YUV_420_888 frame: the Y plane plus half as much again for U and V.
            uploadRatio = mediaImage.getPlanes()[0].getBuffer().limit() * 3 / 2;
        }
        // The metrics (format, start time, height, width, size, rotation) are logged by ML Kit's public
        // InputImage factories above; its logging call itself is private.
        Task<List<Barcode>> barcodeResultTask = a.barcodeScanner.process(inputImage);
        barcodeResultTask.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                new SuccessAdapter(9, new QrScanResultHandler(a, 0)));
        // Hand the frame to ImageCloser once the scan has completed; the listener fires right away if
        // the task has already finished, so the frame is not left open.
        barcodeResultTask.addOnCompleteListener(
                TaskExecutors.MAIN_THREAD, new ImageCloser(a, imageProxy));
    }

    @Override
    public void onFailure(Exception e) {
        // Shows a short toast only; the screen stays open and scanning state is not changed here.
        Toast.makeText(activity, R.string.qr_scan_failed, Toast.LENGTH_SHORT).show();
    }
}

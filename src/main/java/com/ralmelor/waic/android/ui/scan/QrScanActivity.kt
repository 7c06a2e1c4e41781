/*
 * Runs a full-screen QR scanner: after the camera permission is granted it binds a CameraX preview
 * and frame analyzer to the activity lifecycle, and each frame goes to an ML Kit scanner limited
 * to QR codes. The first decoded value is returned to the caller under EXTRA_SCAN_RESULT with
 * RESULT_OK, and the activity finishes. The user can instead pick an image, whose barcodes go to
 * QrScanResultHandler. The flags scanHandled and imageUploading keep a result from being delivered
 * twice and keep picks from overlapping, and onDestroy releases the scanner and the analysis
 * thread.
 */
package com.ralmelor.waic.android.ui.scan

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.ralmelor.waic.android.R
import app.locale.LocaleHelper
import qrscan.QrScanResultHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Intent extra under which the scanned text is returned to the caller. */
const val EXTRA_SCAN_RESULT = "qr_scan_result"

class QrScanActivity : ComponentActivity() {
    private lateinit var previewView: PreviewView
    private val analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField var camera: Camera? = null
    @JvmField var torchEnabled = false
    /**
     * Set by the first frame that yields a value; later frames are then closed unscanned, and
     * parseBarcodes returns no second result.
     */
    @JvmField var scanHandled = false
    /**
     * True while a picked image is being decoded; every exit path of scanFromImageUri clears it
     * again.
     */
    @JvmField var imageUploading = false
    @JvmField val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    /**
     * Resources resolved through this activity, such as toast strings, come from the context
     * LocaleHelper.wrapWithLocale returns.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrapWithLocale(newBase))
    }

    /**
     * Registered as a field initializer because the Activity Result API requires launchers to be
     * registered before the activity starts. A denial shows a toast and closes the screen.
     */
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            startCamera()
        } else {
            toast(R.string.qr_scan_permission_denied)
            finish()
        }
    }

    /**
     * A null uri, as when the picker is dismissed, does nothing.
     */
    @JvmField val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> uri?.let { scanFromImageUri(it) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scan)
        previewView = findViewById(R.id.qr_scan_preview)!!
        findViewById<TextView>(R.id.qr_scan_back)!!.setOnClickListener { finish() }
        findViewById<TextView>(R.id.qr_scan_torch)!!.setOnClickListener { toggleTorch() }
        findViewById<TextView>(R.id.qr_scan_upload)!!.setOnClickListener { pickImage() }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun startCamera() {
        // The provider arrives asynchronously; the listener runs on the main executor, where
        // surface setup and lifecycle binding take place.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                val provider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // KEEP_ONLY_LATEST drops frames that arrive while one is being analysed, so
                // decoding never works through a backlog of old frames.
                val analyzer = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                analyzer.setAnalyzer(analysisExecutor) { imageProxy -> analyzeCameraFrame(imageProxy) }

                runCatching {
                    // Unbinding first keeps a repeated call from leaving earlier use cases bound.
                    provider.unbindAll()
                    camera = provider.bindToLifecycle(
                        this,
                        CameraSelector.DEFAULT_BACK_CAMERA,
                        preview,
                        analyzer,
                    )
                }.onFailure {
                    toast(R.string.qr_scan_failed)
                    finish()
                }
            },
            ContextCompat.getMainExecutor(this),
        )
    }

    private fun analyzeCameraFrame(imageProxy: ImageProxy) {
        // Every path must close the ImageProxy, or the analyzer stops receiving frames.
        if (scanHandled) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image ?: run {
            imageProxy.close()
            return
        }
        val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
        // Listeners given no executor run on the main thread, so parseBarcodes runs there; the
        // complete listener closes the frame after success or failure alike.
        barcodeScanner.process(image)
            .addOnSuccessListener { barcodes -> parseBarcodes(barcodes) }
            .addOnCompleteListener { imageProxy.close() }
    }

    private fun scanFromImageUri(uri: Uri) {
        if (imageUploading) return
        imageUploading = true
        toast(R.string.qr_scan_uploading)
        // fromFilePath can throw for an unreadable uri; that path clears the flag and returns
        // before any scan starts.
        val image = runCatching { InputImage.fromFilePath(this, uri) }.getOrElse {
            imageUploading = false
            toast(R.string.qr_scan_failed)
            return
        }
        barcodeScanner.process(image)
            .addOnSuccessListener { barcodes ->
                imageUploading = false
                // Picked-image results bypass parseBarcodes, so scanHandled is not set here.
                QrScanResultHandler(this, 1)(barcodes)
            }
            .addOnFailureListener {
                imageUploading = false
                toast(R.string.qr_scan_failed)
            }
    }

    private fun parseBarcodes(barcodes: List<Barcode>) {
        if (scanHandled) return
        // The first barcode with a non-null raw value wins; an empty list leaves scanning running.
        barcodes.firstNotNullOfOrNull { it.rawValue }?.let { value ->
            scanHandled = true
            setResult(RESULT_OK, Intent().putExtra(EXTRA_SCAN_RESULT, value))
            finish()
        }
    }

    private fun toggleTorch() {
        // camera stays null until binding succeeds, so until then the torch reports as
        // unavailable.
        if (camera?.cameraInfo?.hasFlashUnit() != true) {
            toast(R.string.qr_scan_torch_unavailable)
            return
        }
        torchEnabled = !torchEnabled
        camera?.cameraControl?.enableTorch(torchEnabled)
    }

    private fun toast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    private fun pickImage() {
        if (imageUploading) return
        imagePickerLauncher.launch("image/*")
    }

    /**
     * shutdown accepts no new analyzer work but lets a queued frame finish.
     */
    override fun onDestroy() {
        barcodeScanner.close()
        analysisExecutor.shutdown()
        super.onDestroy()
    }
}

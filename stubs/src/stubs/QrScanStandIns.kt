// Stand-ins for the two devices behind QR scanning that don't run under Robolectric, installed as
// Robolectric shadows (robolectric.properties):
// - the camera: CameraX's ProcessCameraProvider never comes up, as on a device whose camera is not
//   ready, so the scan screen shows an empty preview and waits (a picture can still be scanned);
// - ML Kit's barcode model (a native library): BarcodeScanning.getClient gives a scanner that reads
//   QR codes from the image's bitmap with ZXing.
// A picture to scan is read through MediaStore.Images.Media.getBitmap, which Robolectric's own shadow
// answers with a blank 100x100 bitmap; ShadowImagesMedia reads the picture's bytes as a device does.
package stubs

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.provider.MediaStore
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.ResolvableFuture
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.nio.ByteBuffer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider\$Companion")
class ShadowProcessCameraProviderCompanion {
    @Implementation
    fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = ResolvableFuture.create()
}

@Implements(BarcodeScanning::class)
class ShadowBarcodeScanning {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner = ZxingBarcodeScanner()

        @JvmStatic
        @Implementation
        fun getClient(): BarcodeScanner = ZxingBarcodeScanner()
    }
}

@Implements(MediaStore.Images.Media::class)
class ShadowImagesMedia {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, url: Uri): Bitmap? =
            resolver.openInputStream(url)?.use { BitmapFactory.decodeStream(it) }
    }
}

/** A barcode scanner that reads QR codes from bitmaps with ZXing. */
class ZxingBarcodeScanner : BarcodeScanner {
    override fun process(image: InputImage): Task<List<Barcode>> =
        image.bitmapInternal?.let { process(it, image.rotationDegrees) } ?: unsupported()

    /**
     * ML Kit rotates the image by rotationDegrees and can report several barcodes, but this reads
     * the bitmap as it stands and returns at most one QR code.
     */
    override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<List<Barcode>> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        return try {
            val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            Tasks.forResult(listOf(Barcode(QrSource(text))))
        } catch (notFound: NotFoundException) {
            Tasks.forResult(emptyList())
        }
    }

    override fun process(image: MlImage): Task<List<Barcode>> = unsupported()
    override fun process(image: Image, rotationDegrees: Int): Task<List<Barcode>> = unsupported()
    override fun process(image: Image, rotationDegrees: Int, matrix: Matrix): Task<List<Barcode>> = unsupported()
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): Task<List<Barcode>> = unsupported()
    override fun getDetectorType(): Int = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() {}

    private fun unsupported(): Task<List<Barcode>> = Tasks.forException(UnsupportedOperationException("only bitmap images are read"))

    /** One decoded QR code: its text, as raw and display value. */
    private class QrSource(private val text: String) : BarcodeSource {
        override fun getFormat(): Int = Barcode.FORMAT_QR_CODE
        // Every code counts as plain text, even where ML Kit would parse a URL, Wi-Fi or contact
        // payload. There is no bounding box and there are no corner points.
        override fun getValueType(): Int = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = text
        override fun getRawValue(): String = text
        override fun getRawBytes(): ByteArray = text.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}

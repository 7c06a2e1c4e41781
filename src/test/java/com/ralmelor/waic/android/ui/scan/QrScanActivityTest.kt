package com.ralmelor.waic.android.ui.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.qrcode.encodeQrMatrix
import com.ralmelor.waic.android.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Scanning a picture of a QR code from the scan screen returns the code's text to the caller. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanActivityTest {
    @Test
    fun aPictureOfAQrCodeReturnsItsText() {
        val app = RuntimeEnvironment.getApplication() as Application
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The picture: the app's own QR drawing of the text, saved as a PNG.
        val matrix = encodeQrMatrix("waic://join?code=42", 320)
        val bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
        for (y in 0 until 320) for (x in 0 until 320) {
            val dark = (matrix.bits[y * matrix.rowSize + x / 32] ushr (x and 0x1f)) and 1 != 0
            bitmap.setPixel(x, y, if (dark) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
        }
        val file = File(app.cacheDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val activity = Robolectric.buildActivity(QrScanActivity::class.java).setup().get()
        activity.findViewById<TextView>(R.id.qr_scan_upload)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("waic://join?code=42", shadowOf(activity).resultIntent.getStringExtra(EXTRA_SCAN_RESULT))
    }
}

/*
 * Runs the signed-in app under Robolectric up to the QR scan screen. It feeds the scanner a
 * picture file through its upload button and the content picker rather than the camera. The helper
 * returns both the launch request and the scanner, so each test can inspect the scanner's result
 * or toast. Only the first test sends the result back to the main activity and waits for its text
 * there.
 */
package com.ralmelor.waic.android.ui.scan

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.qrcode.encodeQrMatrix
import com.ralmelor.waic.android.MainActivity
import com.ralmelor.waic.android.R
import com.ralmelor.waic.android.FromTheStart
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/**
 * Scanning a QR code from the inbox's message actions: the scan screen reads a picture of the code and returns
 * its text, which the app shows; a picture without a code says so and the scanner stays open.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScanActivityTest : FromTheStart() {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val steps = steps()

    @Test
    fun aPictureOfAQrCodeReturnsItsText() {
        // The picture: the app's own QR drawing of the text.
        val matrix = encodeQrMatrix("waic://join?code=42", 320)
        // The matrix packs each row into rowSize Ints, 32 modules per Int, with module x at bit (x
        // and 0x1f) of word x / 32; for x = 40, y = 1 that is bit 8 of bits[rowSize + 1].
        val (scan, activity) = scanPicture { x, y -> (matrix.bits[y * matrix.rowSize + x / 32] ushr (x and 0x1f)) and 1 != 0 }

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("waic://join?code=42", shadowOf(activity).resultIntent.getStringExtra(EXTRA_SCAN_RESULT))
        // The scanner was built on its own rather than started by the main activity, so its result
        // is passed back by hand with the original request.
        shadowOf(compose.activity).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        steps.play(listOf("waitfor QR code: waic://join?code=42"))
    }

    @Test
    fun aPictureWithoutACodeSaysSoAndTheScannerStays() {
        val (_, activity) = scanPicture { _, _ -> false }

        assertEquals(app.getString(R.string.qr_scan_no_qr_found), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    /**
     * Signs in, opens the scanner from the inbox's message actions and picks a 320 px picture (saved as a PNG) whose
     * pixel x, y is [dark] or white; gives the scanner's start request and the scanner.
     */
    private fun scanPicture(dark: (Int, Int) -> Boolean): Pair<ShadowActivity.IntentForResult, QrScanActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)
        for (y in 0 until 320) for (x in 0 until 320) {
            bitmap.setPixel(x, y, if (dark(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
        }
        // PNG is lossless and ignores the quality argument, so the saved file holds exactly the
        // drawn black and white pixels.
        val file = File(app.cacheDir, "qr.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        steps.logIn()
        // The Messages tab, the last "Messages" on screen (the overview above the bar also has a "Messages" figure).
        compose.onAllNodes(hasText("Messages"), useUnmergedTree = true).onLast().performClick()
        steps.play(listOf("wait 500", "tap Message actions", "tap Scan QR code"))
        val scan = shadowOf(compose.activity).nextStartedActivityForResult
        // setup() takes the scanner through create, start and resume, so its views exist before
        // the upload view is clicked.
        val activity = Robolectric.buildActivity(QrScanActivity::class.java, scan.intent).setup().get()
        activity.findViewById<TextView>(R.id.qr_scan_upload)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Runs what is queued on the main looper after the picker's answer, so the caller's checks
        // see the scanner's state once it has handled the picture.
        shadowOf(Looper.getMainLooper()).idle()
        return scan to activity
    }
}

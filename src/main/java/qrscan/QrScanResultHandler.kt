/*
 * Handles a list of scanned barcodes by returning the first one with a non-blank raw value to the
 * scan activity as an OK result, then closing the activity.
 */
package qrscan

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import com.google.mlkit.vision.barcode.common.Barcode

import com.ralmelor.waic.android.R
import com.ralmelor.waic.android.ui.scan.QrScanActivity

/** Helper class to handle QR scan results. */
class QrScanResultHandler(
    val activity: QrScanActivity,
    val mode: Int
) : (List<Barcode>) -> Unit {
    /**
     * Both modes take the first barcode whose raw value is non-blank and act on it only while the
     * activity's scanHandled flag is still false.
     */
    override fun invoke(results: List<Barcode>) {
        when (mode) {
            0 -> {
                val validResult = results.firstNotNullOfOrNull { result ->
                    result.rawValue?.takeIf { !it.isBlank() }
                }
                // Setting scanHandled before setResult and finish makes every later call skip this
                // branch, so the result is set and finish is called only once.
                if (validResult != null && !activity.scanHandled) {
                    activity.scanHandled = true
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("qr_scan_result", validResult)
                    )
                    activity.finish()
                }
            }
            else -> {
                val validResult = results.firstNotNullOfOrNull { result ->
                    result.rawValue?.takeIf { !it.isBlank() }
                }
                if (validResult != null && !activity.scanHandled) {
                    activity.scanHandled = true
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("qr_scan_result", validResult)
                    )
                    activity.finish()
                } else {
                    // Any mode other than 0 shows this toast both when no barcode had a non-blank
                    // value and when a result was already handled; mode 0 stays silent in those
                    // cases.
                    Toast.makeText(
                        activity,
                        R.string.qr_scan_no_qr_found,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

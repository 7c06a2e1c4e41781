package qrscan

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import app.geometry.PointBounds

import com.ralmelor.waic.android.R
import com.ralmelor.waic.android.ui.scan.QrScanActivity

import strings.StringChecks

/** Helper class to handle QR scan results. */
class QrScanResultHandler(
    val activity: QrScanActivity,
    val mode: Int
) : (List<PointBounds>) -> Unit {
    /**
     * The first non-blank result text wins; blank or null texts are skipped.
     */
    override fun invoke(results: List<PointBounds>) {
        when (mode) {
            // Mode 0 ignores frames without text silently.
            0 -> {
                val validResult = results.firstNotNullOfOrNull { result ->
                    result.source.resultText()?.takeIf { !StringChecks.isBlank(it) }
                }
                // Setting scanning before finish makes later result batches skip setResult and
                // finish.
                if (validResult != null && !activity.scanning) {
                    activity.scanning = true
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("qr_scan_result", validResult)
                    )
                    activity.finish()
                }
            }
            else -> {
                val validResult = results.firstNotNullOfOrNull { result ->
                    result.source.resultText()?.takeIf { !StringChecks.isBlank(it) }
                }
                if (validResult != null && !activity.scanning) {
                    activity.scanning = true
                    activity.setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra("qr_scan_result", validResult)
                    )
                    activity.finish()
                } else {
                    // Other modes show a short toast whenever the result is not delivered.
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

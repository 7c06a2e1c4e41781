/*
 * Routes a callback by kind. Kind 0 takes an activity result and forwards the scanned QR text, and
 * any other kind selects a customer detail page by index.
 */
package app.business

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.state.DetailPage
import app.state.WorkspaceViewModel

class FeatureSelectHandler(val viewModel: WorkspaceViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val result = p1 as ActivityResult
                // Cancelled results are dropped, and an OK result without data forwards null.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    viewModel.onQrCodeScanned(data?.getStringExtra("qr_scan_result"))
                }
            }
            else -> {
                // Indexes outside DetailPage.entries are ignored.
                val resolved = DetailPage.entries.getOrNull(p1 as Int)
                if (resolved != null) {
                    viewModel.selectCustomerDetailPage(resolved)
                }
            }
        }
    }
}

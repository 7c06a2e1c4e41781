/*
 * The QR card's inside as a lambda object taking a Composer and changed flags.
 * WechatCredentialPanel builds it from its loading flag, bitmap and strings and invokes it
 * directly. Inside a padded, centred box it picks what to draw in a fixed order.
 */
package app.content

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The inside of the WeChat authorization QR card: the QR image when there is one, a spinner while
 * a credential is being requested, otherwise the prompt to tap the card for a credential.
 */
class QrCodeContent(
    val loading: Boolean,
    val qrBitmap: Bitmap?,
    val strings: ResourceProvider,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed and 1) {
            Box(Modifier.fillMaxSize().padding(12.dp), contentAlignment = Alignment.Center) {
                // The order matters: a bitmap wins over loading. For example, loading true with a
                // bitmap present still shows the image.
                when {
                    // The content description reuses the open-WeChat label for the image.
                    qrBitmap != null -> Image(
                        bitmap = qrBitmap.asImageBitmap(),
                        contentDescription = strings.getString(R.string.waic_open_wechat_scan),
                        modifier = Modifier.fillMaxSize(),
                    )
                    // The spinner appears only when there is no bitmap and a request is loading.
                    loading -> CircularProgressIndicator()
                    else -> Text(
                        strings.getString(R.string.waic_request_wechat_pro_credential),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
    }
}

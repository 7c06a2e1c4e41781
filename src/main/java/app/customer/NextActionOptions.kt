/*
 * Returns the three follow-up action labels in a fixed order: call, then WeChat, then email. Each
 * label is read from string resources through rememberResourceProvider on every composition.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.runtime.Composable
import app.resources.rememberResourceProvider
import com.ralmelor.waic.android.R

/** The next follow-up actions a customer's next action can be set to: call, WeChat or email. */
@Composable
fun nextActionOptions(): List<String> {
    val strings = rememberResourceProvider()
    return listOf(
        strings.getString(R.string.waic_call),
        strings.getString(R.string.waic_wechat),
        strings.getString(R.string.waic_email),
    )
}

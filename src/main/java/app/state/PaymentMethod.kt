/*
 * Names the Recharge page's payment choices and gives each one its button label from the app
 * strings; startQuotaPayment starts its message with that label.
 */
package app.state

import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/** The Recharge page's two payment buttons (AccountSettingsContent kinds 20 and 21). */
enum class PaymentMethod { Pay, Recharge }

/** The label a payment method's message starts with: its button's text. */
object PaymentLabels {
    /**
     * Any method other than Pay reads as Recharge.
     */
    fun describe(method: PaymentMethod, strings: ResourceProvider): String =
        strings.getString(if (method == PaymentMethod.Pay) R.string.waic_pay else R.string.waic_recharge)
}

/*
 * Provides a reachability check on a customer profile and a composable that shows a record's text
 * with its author and time beneath it.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.model.CustomerProfileRecord

/** Whether the customer can be reached: a phone number, e-mail address or WeChat id is filled in. */
fun hasContactInfo(profile: CustomerProfileRecord): Boolean =
    !profile.phone.isNullOrBlank() || !profile.email.isNullOrBlank() || !profile.wechat.isNullOrBlank()

/**
 * A record's text with who wrote it and when below it: [createdName] and [createTime] (to the
 * minute) joined by a dot, the blank ones left out.
 */
@Composable
fun RecordCreatorInfo(createdName: String, createTime: String, content: String) {
    Column {
        Text(content, style = MaterialTheme.typography.bodyMedium)
        // A time written like yyyy-MM-ddTHH:mm:ss has its T turned into a space and is cut to 16
        // characters, giving yyyy-MM-dd HH:mm. With a blank name only the time is shown, with no
        // leading dot.
        Text(
            text = listOf(createdName, createTime.replace('T', ' ').take(16)).filter { it.isNotBlank() }.joinToString(" · "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

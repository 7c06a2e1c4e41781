/*
 * Helpers for files, notification text, string trimming and feature lists, as independent
 * top-level functions with no shared state. The file helpers recurse over directory listings, and
 * the notification builder picks a message resource by record count.
 */
@file:JvmName("AppUtilsKt")

package app.support

import android.content.Context
import com.ralmelor.waic.android.R
import app.resources.ResourceProvider
import app.model.SiteNotificationRecord
import app.settings.Language
import app.state.BusinessFeature
import java.io.File

// Deletes everything inside this directory; the directory itself is kept.
fun File.deleteRecursively() {
    if (exists() && isDirectory) {
        // Children are handled depth first: the recursive call empties a subdirectory, then delete
        // removes it, since File.delete only removes an empty directory.
        listFiles()?.forEach { child ->
            if (child.isDirectory) {
                child.deleteRecursively()
            }
            child.delete()
        }
    }
}

fun File.directorySize(): Long {
    if (exists().not()) {
        return 0L
    }

    if (this.isFile) {
        return this.length()
    }

    // A null listing, as for an unreadable directory, counts as 0. For example, files of 10 and 20
    // bytes plus a subdirectory holding 5 bytes give 35.
    return listFiles()?.sumOf { it.directorySize() } ?: 0L
}

fun buildNotificationText(
    records: List<SiteNotificationRecord>,
    context: Context,
    language: Language,
): String {
    val resources = ResourceProvider.forLanguage(context, language)
    // Only a single record shows its title. Zero or several records show the count instead, so an
    // empty list gives the plural message with 0.
    if (records.size == 1) {
        val record = records.first()
        val title = record.title.takeIf { it.isBlank().not() }
            ?: resources.getString(emptyArray(), R.string.waic_notification_fallback_title)
        return resources.getString(arrayOf(title), R.string.waic_new_notification_message)
    }

    return resources.getString(arrayOf(records.size), R.string.waic_new_notifications_message)
}

fun String.trimToNull(): String? {
    return trim().takeIf { it.isBlank().not() }
}

fun String.trimmed(): String {
    return trim().toString()
}

// Appends the features missing from the list; the customer channel goes right after the smart assistant when present.
fun insertMissingChannels(features: List<BusinessFeature>): List<BusinessFeature> {
    val channels = features.toMutableList()
    BusinessFeature.entries.forEach { channel ->
        if (channels.contains(channel).not()) {
            val assistantIndex = channels.indexOf(BusinessFeature.SmartAssistant)
            if (channel == BusinessFeature.CustomerChannel && assistantIndex >= 0) {
                // The assistant's index is looked up again for each missing entry. If
                // SmartAssistant comes before CustomerChannel in entries and was appended earlier
                // in this loop, the channel still lands right after it.
                channels.add((assistantIndex + 1).coerceAtMost(channels.size), channel)
            } else {
                channels.add(channel)
            }
        }
    }
    return channels.toList()
}

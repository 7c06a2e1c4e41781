/*
 * Turns a timestamp string into short relative text. Parsing tries, in order: ISO text with an
 * offset (converted to the device zone), ISO local text with a space in place of T, and then four
 * fixed patterns. Text that no parser accepts is shown raw, with T replaced by a space and cut to
 * 16 characters. A parsed time is compared with the current local time and falls into just now,
 * minutes, hours today, yesterday at a clock time, or a full date-time.
 */
@file:JvmName("TimeFormatsKt")

package app.adaptive

import app.resources.ResourceProvider
import com.ralmelor.waic.android.R
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit

val timeFormat = DateTimeFormatter.ofPattern("HH:mm")

val dateTimeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

/**
 * Tried in order, and the first pattern that parses wins.
 */
val parseFormats = listOf(
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"),
    DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"),
    DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"),
    DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
)

/** [formatRelativeTime] with the text as the first argument, the form some callers use. */
@JvmName("formatRelativeTimeOf")
internal fun formatRelativeTime(time: String, strings: ResourceProvider): String = time.formatRelativeTime(strings)

internal fun String.formatRelativeTime(strings: ResourceProvider): String {
    val resolver = strings.resolver
    // The current time is read once, so every bucket below compares against the same instant.
    val now = LocalDateTime.now()
    if (isBlank()) return ""

    val input = trim()
    var time: LocalDateTime? = null
    try {
        // Converting to the device zone puts offset timestamps on the same clock as
        // LocalDateTime.now().
        time = OffsetDateTime.parse(input).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    } catch (e: DateTimeParseException) {
        try {
            // Replacing the space with T lets space-separated ISO text, with or without seconds,
            // parse as ISO local date-time.
            val normalized = input.replace(' ', 'T')
            time = LocalDateTime.parse(normalized)
        } catch (e: DateTimeParseException) {
            var parsed: LocalDateTime? = null
            for (formatter in parseFormats) {
                try {
                    parsed = LocalDateTime.parse(input, formatter)
                } catch (e: DateTimeParseException) {
                }
                if (parsed != null) {
                    time = parsed
                    break
                }
            }
            time = parsed
        }
    }

    // The fallback uses the untrimmed receiver. Sixteen characters is the length of a yyyy-MM-dd
    // HH:mm prefix.
    val parsedTime = time ?: return replace('T', ' ').take(16)

    // ChronoUnit.between truncates, so 59.9 minutes counts as 59. A time in the future gives
    // negative values, which skip the first three buckets; if it falls on today, it ends in the
    // full date-time.
    val minutes = ChronoUnit.MINUTES.between(parsedTime, now)
    val hours = ChronoUnit.HOURS.between(parsedTime, now)
    val parsedDate: LocalDate = parsedTime.toLocalDate()
    val today: LocalDate = now.toLocalDate()

    return when {
        minutes in 0..0 -> resolver.format(arrayOf<Any>(), R.string.waic_just_now)
        minutes in 1..59 -> resolver.format(arrayOf<Any>(minutes.toInt()), R.string.waic_minutes_ago)
        // Hours count only on the same calendar day. A time 3 hours ago that was before midnight
        // (22:00 seen at 01:00) falls through to "yesterday at 22:00".
        hours in 1..23 && parsedDate == today -> resolver.format(arrayOf<Any>(hours.toInt()), R.string.waic_hours_ago)
        parsedDate == today.minusDays(1) -> resolver.format(arrayOf<Any>(parsedTime.format(timeFormat)), R.string.waic_yesterday_at)
        else -> parsedTime.format(dateTimeFormat)
    }
}

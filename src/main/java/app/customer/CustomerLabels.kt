package app.customer

import androidx.compose.runtime.Composer
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The option lists of the customer profile and how a stored value reads. Values are free text the
 * user typed or picked; the lists are suggestions, shown as the codes they are.
 */
object CustomerLabels {
    private val genders = listOf("male", "female")
    private val followUpActions = listOf("Call", "Visit", "Send quote", "Send revised quote", "Send materials")
    private val roles = listOf("Owner", "General manager", "Purchasing manager", "Technical lead", "Plant engineer")
    private val timelines = listOf("Within a month", "Q1", "Q2", "Q3", "Q4", "Next year")
    private val shown = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    private fun options(codes: List<String>): List<CustomerEnumOption> = codes.map { CustomerEnumOption(it, it, "") }

    /** The label of the option whose code is [requestedId]; the value itself when none is, "" for null. */
    @JvmStatic
    fun resolveOptionLabel(requestedId: String?, options: List<CustomerEnumOption>): String {
        val id = requestedId.orEmpty()
        return options.firstOrNull { it.code == id }?.label ?: id
    }

    @JvmStatic
    fun genderOptions(composer: Composer): List<CustomerEnumOption> = options(genders)

    @JvmStatic
    fun followUpOptions(composer: Composer): List<CustomerEnumOption> = options(followUpActions)

    @JvmStatic
    fun companySizeOptions(composer: Composer): List<CustomerEnumOption> = ProfileOptions.companySizes(composer)

    @JvmStatic
    fun roleLabels(composer: Composer): List<String> = roles

    @JvmStatic
    fun companySizeLabels(composer: Composer): List<String> = companySizeOptions(composer).map { it.label }

    @JvmStatic
    fun purchaseTimelineOptions(composer: Composer): List<String> = timelines

    /**
     * An ISO date-time (with or without offset) as "yyyy-MM-dd HH:mm" in the device zone; blank
     * gives "", text that doesn't parse is shown as given.
     */
    @JvmStatic
    fun formatDateTimeString(value: String?, composer: Composer): String {
        val text = value?.trim().orEmpty()
        if (text.isEmpty()) return ""
        return try {
            OffsetDateTime.parse(text).atZoneSameInstant(ZoneId.systemDefault()).format(shown)
        } catch (e: DateTimeParseException) {
            try {
                LocalDateTime.parse(text.replace(' ', 'T')).format(shown)
            } catch (e: DateTimeParseException) {
                text
            }
        }
    }
}

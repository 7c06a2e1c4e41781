/*
 * Maps between stored language tags and the app's languages, falling back to Chinese for anything
 * it does not recognize.
 */
package app.settings

/**
 * The languages the app can be shown in. [tag] is the BCP 47 tag given to Locale.forLanguageTag;
 * it is also the value kept in storage.
 */
enum class Language(val tag: String) {
    Chinese("zh-CN"),
    TraditionalChinese("zh-TW"),
    English("en"),
    Japanese("ja"),
    Korean("ko");

    /** The stored form of this language; the same string as [tag]. */
    val code: String
        get() = tag

    companion object {
        /**
         * Matches the trimmed tag exactly (case sensitive); null, blank or unlisted tags fall back
         * to Chinese.
         */
        @JvmStatic
        fun fromTag(tag: String?): Language {
            val normalized = tag?.trim()
            // Example: " en " trims to "en" and gives English, while "EN" or "en-US" match nothing
            // and give Chinese.
            return entries.firstOrNull { it.tag == normalized } ?: Chinese
        }

        /** Reads a value written from [code]; anything else falls back to Chinese. */
        @JvmStatic
        fun fromStorage(code: String): Language = fromTag(code)
    }
}

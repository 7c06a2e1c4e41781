/*
 * Wraps a Locale so that equals, hashCode and toString all work from its language tag.
 */
package app.constants

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?) =
        when {
            other == null -> false
            other !is LocaleWrapper -> false
            this === other -> true
            else -> (locale.toLanguageTag() == other.locale.toLanguageTag())
        }

    /**
     * Hashes the same tag that equals compares.
     */
    override fun hashCode() = locale.toLanguageTag().hashCode()
    override fun toString() = locale.toLanguageTag()
}

/*
 * Draws one of two parts of a customer entry, chosen by kind. Kind 0 draws the SectionHeader for
 * the profile, and any other kind draws the gender tag, status badge and visit count in that
 * order. Both paths call S instead when P rejects the flags.
 */
package app.customer

import app.model.CustomerProfileRecord
import l2.P
import l2.S

// Kind 0: section header item for a customer; otherwise the flow row with gender, status and visit count.
class DetailRowContent(
    @JvmField val profile: CustomerProfileRecord,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as l2.f0_2
        val changed = flags as Int
        if (kind == 0) {
            // Flags 16 give P(0, false), and flags 17 give P(1, true).
            if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                SectionHeader(profile, composer, 0)
            } else {
                composer.S()
            }
        } else {
            if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                val gender = profile.gender
                val status = profile.status
                GenderTag(gender, composer, 0)
                StatusBadge(resolveOptionLabel(status, composer), statusColor(status), composer, 0)
                CustomerVisitCount(profile, composer, 0)
            } else {
                composer.S()
            }
        }
        return Unit
    }
}

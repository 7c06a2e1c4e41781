/*
 * Draws one of two section composables chosen by index: 0 and 1 draw
 * VoucherSections.SectionHeader, while 2 and any other value draw SectionBody. Every branch passes
 * the same data and callback.
 */
package app.compose

import state.SectionData
import l2.P
import l2.S

class ItemContentRouter(
    val data: SectionData,
    val callback: (String) -> Unit,
    val index: Int,
) : (m1.c_2, l2.f0_2, Int) -> Unit {

    override fun invoke(
        scope: m1.c_2,
        composer: l2.f0_2,
        changed: Int,
    ) {
        when (index) {
            0 -> {
                // Each branch draws only when composer.P accepts the changed bits, otherwise it
                // calls composer.S(). changed 16 passes false as P's second argument, while 17 or
                // 0 pass true.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    VoucherSections.SectionHeader(data, callback, composer, 0)
                } else {
                    composer.S()
                }
            }

            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    VoucherSections.SectionHeader(data, callback, composer, 0)
                } else {
                    composer.S()
                }
            }

            2 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    VoucherSections.SectionBody(data, callback, composer, 0)
                } else {
                    composer.S()
                }
            }

            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    VoucherSections.SectionBody(data, callback, composer, 0)
                } else {
                    composer.S()
                }
            }
        }
    }
}

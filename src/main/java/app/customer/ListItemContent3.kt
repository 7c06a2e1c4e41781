/*
 * Renders a picker over items, and kind decides which widget is used: HighlightedOptionList or
 * showTimeSelector. Both read the current choice from state and receive a change handler built
 * around that same state. When P rejects the flags, only S runs and neither widget is called.
 */
package app.customer

import l2.M
import l2.P
import l2.S
import l2.h0

class ListItemContent3(
    val items: List<String>,
    val state: l2.v0_2,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as l2.f0_2
        val flags = p3 as Int
        // Kind 0 takes the first branch; every other value, negative ones included, shows the time
        // selector.
        when (kind) {
            0 -> {
                if (composer.P(flags and 1, (flags and 17) != 16)) {
                    HighlightedOptionList(
                        state.value as HighlightedOption,
                        run {
                            val v = composer.M()
                            if (v == l2.k_2.a) {
                                // A fresh handler with code 24 is built and passed to h0 only when
                                // M returns l2.k_2.a. Any other value M returns is cast to the
                                // callback type and reused.
                                ValueChangeHandler(state, 24).also {
                                    composer.h0(it)
                                }
                            } else {
                                v
                            }
                        } as (HighlightedOption) -> Unit,
                        items,
                        composer,
                        48,
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                if (composer.P(flags and 1, (flags and 17) != 16)) {
                    showTimeSelector(
                        state.value as TimeSelection,
                        run {
                            val v = composer.M()
                            if (v == l2.k_2.a) {
                                // This branch follows the same rule as the first one, but its
                                // handler type is SelectionChangeHandler with code 3.
                                SelectionChangeHandler(state, 3).also {
                                    composer.h0(it)
                                }
                            } else {
                                v
                            }
                        } as (TimeSelection) -> Unit,
                        items,
                        composer,
                        48,
                    )
                } else {
                    composer.S()
                }
            }
        }
    }
}

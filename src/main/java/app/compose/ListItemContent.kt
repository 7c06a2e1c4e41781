/*
 * Packs three unrelated composable bodies into one three-argument function object, chosen by kind,
 * which each constructor fixes at 0, 1 or 2. All three share the same fields, so each constructor
 * stores different things in the same slots, and invoke casts them back by that constructor's
 * mapping. Kind 0 shows a labelled section around an insight item body. Kind 1 shows a full-width
 * z4.a around a MineUiState body. Kind 2 shows name and location text fields followed by a
 * two-option status select.
 */
package app.compose

import app.customer.ContactSelectField
import app.customer.ContactTextField
import app.customer.CustomerEnumOption
import app.customer.customerDateFormatter
import app.state.MineUiState
import app.strings.AppStrings
import app.strings.rememberAppStrings
import com.ralmelor.waic.android.R
import h2.k4_2
import h2.l4_2
import h2.z4

class ListItemContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Holds the List for kind 0, the MineUiState for kind 1 and the name String for kind 2; invoke
     * casts it back by that mapping.
     */
    val values: Any?
    val options: Any?
    val nameChange: Function<*>
    val locationChange: Function<*>
    val statusChange: Function<*>
    /**
     * Fixed by the constructor at 0, 1 or 2; invoke treats any value other than 0 or 1 as kind 2.
     */
    val kind: Int
    /**
     * Holds the GrowthInsightItem for kind 0, the setSubscriptionPlans callback for kind 1 and the
     * status String for kind 2.
     */
    val owner: Any?
    val strings: AppStrings

    /**
     * Kind 0: values2 must be the List and options2 the Set, since invoke casts them back to
     * exactly those types.
     */
    constructor(value2: GrowthInsightItem, strings2: AppStrings, values2: List<*>, options2: Set<*>, nameChange2: Function1<*, *>, locationChange2: Function1<*, *>, statusChange2: Function1<*, *>) {
        this.kind = 0
        this.strings = strings2
        this.values = values2
        this.options = options2
        this.nameChange = nameChange2
        this.locationChange = locationChange2
        this.owner = value2
        this.statusChange = statusChange2
    }

    /**
     * Kind 1: the five callbacks go into options, nameChange, locationChange, statusChange and
     * owner in parameter order, and invoke reads them back in that order.
     */
    constructor(strings2: AppStrings, value2: MineUiState, setName: () -> Unit, dismiss: () -> Unit, openReset: () -> Unit, setChangePassword: () -> Unit, setSubscriptionPlans: () -> Unit) {
        this.kind = 1
        this.strings = strings2
        this.values = value2
        this.options = setName
        this.nameChange = dismiss
        this.locationChange = openReset
        this.statusChange = setChangePassword
        this.owner = setSubscriptionPlans
    }

    /**
     * Kind 2: location is stored in options and status in owner, each paired with its change
     * callback.
     */
    constructor(strings2: AppStrings, name: String, nameChange2: (String) -> Unit, location: String, locationChange2: (String) -> Unit, status: String, statusChange2: (String) -> Unit) {
        this.kind = 2
        this.strings = strings2
        this.values = name
        this.nameChange = nameChange2
        this.options = location
        this.locationChange = locationChange2
        this.owner = status
        this.statusChange = statusChange2
    }

    /**
     * scope is never read. Every branch emits its UI only when composer.P returns true and
     * otherwise calls composer.S(). A field holding the wrong type for its kind throws
     * ClassCastException at the cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val values = this.values as List<*>
                val options = this.options as Set<*>
                val nameChange = this.nameChange as Function1<*, *>
                val locationChange = this.locationChange as Function1<*, *>
                val owner = this.owner as GrowthInsightItem
                val statusChange = this.statusChange as Function1<*, *>
                val composer = composerArg as l2.f0_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val strings = this.strings
                    // The title comes from waic_insight_list. The body is an ItemBodyContent
                    // carrying all six kind-0 values, wrapped through w2.i_2.d with the composer.
                    SectionLabel(strings.resolver.format(arrayOf<Any>(), R.string.waic_insight_list),
                        w2.i_2.d(1578221005, ItemBodyContent(owner, strings, values, options, nameChange, locationChange, statusChange), composer), composer, 0x0180)
                } else {
                    composer.S()
                }
            }
            1 -> {
                val state = this.values as MineUiState
                val setName = this.options as () -> Unit
                val dismiss = this.nameChange as () -> Unit
                val openReset = this.locationChange as () -> Unit
                val setChangePassword = this.statusChange as () -> Unit
                val setSubscriptionPlans = this.owner as () -> Unit
                val composer = composerArg as l2.f0_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The modifier, the shape read from composer.j(l4_2.a) and the color are
                    // z4.a's first three arguments. Its content is an ItemBodyContent built from
                    // the state and the five callbacks, in the order they were stored.
                    val modifier = k1.c_2.x(k1.x1_2.c(c3.n_2.a, 1.0F), 0.0F, -26, 1)
                    val shape = (composer.j(l4_2.a) as k4_2).b
                    val color = j3.u_2.c
                    val strings = this.strings
                    z4.a(modifier, shape, color, 0L, 0.0F, 0, null,
                        w2.i_2.d(2064416840, ItemBodyContent(strings, state, setName, dismiss, openReset, setChangePassword, setSubscriptionPlans, 4), composer), composer, 12779910,
                        88)
                } else {
                    composer.S()
                }
            }
            else -> {
                val name = this.values as String
                val nameChange = this.nameChange as (String) -> Unit
                val location = this.options as String
                val locationChange = this.locationChange as (String) -> Unit
                val status = this.owner as String
                val statusChange = this.statusChange as (String) -> Unit
                val composer = composerArg as l2.f0_2
                val changed = changedArg as Int
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val strings = this.strings
                    val strings2 = strings.resolver
                    val nameLabel = strings2.format(arrayOf<Any>(), R.string.waic_name)
                    val placeholder = strings2.format(arrayOf<Any>(),
                        R.string.waic_location_edit_placeholder)
                    // The name and location fields share the same trailing arguments. Only their
                    // label, value, change callback and placeholder or helper text differ.
                    ContactTextField(nameLabel, name, nameChange, placeholder, false, false, 0.0F, false, false, composer, 0, 496)
                    ContactTextField(strings.locationLabel(), location, locationChange,
                        strings2.format(arrayOf<Any>(), R.string.waic_location_edit_helper),
                        false, false, 0.0F, false, false, composer, 0, 496)
                    val statusLabel = strings.locationLabel()
                    val selectHint = strings2.format(arrayOf<Any>(), R.string.waic_select_status)
                    val dateFormatter = customerDateFormatter
                    // The option texts come from a freshly remembered AppStrings resolver, not
                    // from the stored strings.
                    val optionStrings = rememberAppStrings(composer)
                    val optionResolver = optionStrings.resolver
                    val approximateTitle = optionResolver.format(arrayOf<Any>(), R.string.waic_approximate_location)
                    val approximateDescription = optionResolver.format(arrayOf<Any>(),
                        R.string.waic_approximate_location_desc)
                    // Two options are offered under the keys "approximate" and "exact", each with
                    // a localized title and description. ContactSelectField receives them together
                    // with the current status String and statusChange.
                    val approximate = CustomerEnumOption("approximate", approximateTitle, approximateDescription)
                    val exactTitle = optionResolver.format(arrayOf<Any>(), R.string.waic_exact_location)
                    val exactDescription = optionResolver.format(arrayOf<Any>(), R.string.waic_exact_location_desc)
                    val exact = CustomerEnumOption("exact", exactTitle, exactDescription)
                    ContactSelectField(196608, 0, statusLabel, status, selectHint, listOf(approximate, exact), composer, statusChange, true)
                } else {
                    composer.S()
                }
            }
        }
        return Unit
    }
}

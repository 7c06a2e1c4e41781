package app.customer

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

// The profile sections' calls (CustomerInfoSectionLambda) in the shape they make them.

/**
 * [labeledField] called with an explicit composer. Bit 4 of [defaults] means [enabled] was left to
 * its default (true), bit 8 that no [onClick] was given.
 */
fun labeledField(
    label: String,
    value: String,
    enabled: Boolean,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) = ComposeHelpers.compose(composer, changed) {
    labeledField(
        label,
        value,
        if (defaults and 4 != 0) true else enabled,
        if (defaults and 8 != 0 || onClick == null) ({}) else onClick,
    )
}

/**
 * The tap handler of one profile row: app.leadform.OptionCallback of kind [cacheKey], which hands
 * [onChange] the field the row stands for.
 */
@Suppress("UNCHECKED_CAST")
fun OptionCallback(onChange: Function1<CustomerField, Unit>, cacheKey: Int): app.leadform.OptionCallback =
    app.leadform.OptionCallback(onChange as Function1<Any?, Any?>, cacheKey)

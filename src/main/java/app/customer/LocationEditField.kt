package app.customer

import androidx.compose.runtime.Composer

/**
 * [LocationEditField] as ProfileSettingsContent calls it, with texts that may be null: a null
 * title, value or hint shows as empty text.
 */
fun LocationEditField(
    title: String?, value: String?, hint: String?, onClick: () -> Unit, enabled: Boolean, readOnly: Boolean,
    detailTitle: String?, detailValue: String?, detailHint: String?, content: Function2<Any?, Any?, Any?>?,
    composer: Composer, changed: Int, defaults: Int,
) = LocationEditField(
    title.orEmpty(), value.orEmpty(), hint.orEmpty(), onClick, enabled, readOnly,
    detailTitle, detailValue, detailHint, content, composer, changed, defaults,
)

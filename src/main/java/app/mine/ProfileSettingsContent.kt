/*
 * Builds the composable content for two settings editors, picked by the kind that each constructor
 * fixes. The constructor taking a ProjectSummary sets kind 0, which reads ten state holders and
 * keeps one ValueSetter per field plus two FieldInitializer handlers in composer slots. It then
 * passes the values and handlers to CompanySettingsForm. The constructor taking numbers and
 * strings sets kind 1, which keeps one FieldStateInitializer and shows a LocationEditField for the
 * given title, detail and status. The fields data, extra, subtitle, minValue and maxValue hold
 * different types per kind, and invoke casts them back by the same rule.
 */
package app.mine

import app.customer.FieldStateInitializer
import app.customer.LocationEditField
import app.model.ProjectSummary

/**
 * Only the two constructors set kind, so kind is always 0 or 1, and the else branch in invoke runs
 * only for kind 1.
 */
class ProfileSettingsContent : Function3<Any?, Any?, Any?, Unit> {
    val kind: Int
    /**
     * Typed Any? because kind 0 stores a ProjectSummary here and kind 1 a nullable title string.
     * extra, subtitle, minValue and maxValue follow the same pattern: state holders and callbacks
     * in kind 0, strings and doubles in kind 1.
     */
    val data: Any?
    val extra: Any?
    val subtitle: Any?
    val minValue: Any?
    val maxValue: Any?
    val enabledState: l2.v0_2
    /**
     * Both constructors set the six named state holders. Kind 0 reads enabledState as a Boolean
     * and the rest as nullable strings, while kind 1 only forwards all six to
     * FieldStateInitializer.
     */
    val hostState: l2.v0_2
    val portState: l2.v0_2
    val keyState: l2.v0_2
    val nameState: l2.v0_2
    val urlState: l2.v0_2

    /**
     * Sets kind 1. The doubles go to minValue and maxValue, and the three strings go to data,
     * extra and subtitle, which kind 1 reads as title, detail and status.
     */
    constructor(
        minValue: Double?,
        maxValue: Double?,
        data: String?,
        extra: String?,
        subtitle: String?,
        enabledState: l2.v0_2,
        hostState: l2.v0_2,
        portState: l2.v0_2,
        keyState: l2.v0_2,
        nameState: l2.v0_2,
        urlState: l2.v0_2,
    ) {
        kind = 1
        this.data = data
        this.extra = extra
        this.subtitle = subtitle
        this.minValue = minValue
        this.maxValue = maxValue
        this.enabledState = enabledState
        this.hostState = hostState
        this.portState = portState
        this.keyState = keyState
        this.nameState = nameState
        this.urlState = urlState
    }

    /**
     * Branches on kind and casts the shared fields back to the types that the matching constructor
     * stored. These casts therefore hold for any instance built through those constructors.
     */
    override fun invoke(
        p0: Any?,
        composer: Any?,
        changed: Any?,
    ) {
        val composer = composer as l2.f0_2
        changed as Int
        when (kind) {
            0 -> {
                // Here extra, subtitle and minValue are state holders and maxValue is the project
                // callbacks, matching the kind 0 constructor's parameters.
                val project = data as ProjectSummary
                val extraState = extra as l2.v0_2
                val subtitleState = subtitle as l2.v0_2
                val minValueState = minValue as l2.v0_2
                val callbacks = maxValue as ProjectSettingsCallbacks
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // All ten values are read before any handler is built. Each cast assumes the
                    // holder's value type, Boolean for enabledState and String? for the rest, and
                    // a value of another type throws ClassCastException.
                    val enabled = enabledState.value as Boolean
                    val host = hostState.value as String?
                    val port = portState.value as String?
                    val key = keyState.value as String?
                    val name = nameState.value as String?
                    val url = urlState.value as String?
                    val extraValue = extraState.value as String?
                    val subtitleValue = subtitleState.value as String?
                    val minValueText = minValueState.value as String?
                    val empty = l2.k_2.a
                    // Remembered setters, one per field state
                    val enabledChanged = composer.f(enabledState)
                    var onEnabledChange = composer.M()
                    if (enabledChanged || onEnabledChange === empty) {
                        // Each setter pairs one state with its own number, 12 through 20 in field
                        // order. It is rebuilt only when composer.f for that state returns true or
                        // the slot holds l2.k_2.a.
                        onEnabledChange = ValueSetter(enabledState, 12)
                        composer.h0(onEnabledChange)
                    }
                    val hostChanged = composer.f(hostState)
                    var onHostChange = composer.M()
                    if (hostChanged || onHostChange === empty) {
                        onHostChange = ValueSetter(hostState, 13)
                        composer.h0(onHostChange)
                    }
                    val portChanged = composer.f(portState)
                    var onPortChange = composer.M()
                    if (portChanged || onPortChange === empty) {
                        onPortChange = ValueSetter(portState, 14)
                        composer.h0(onPortChange)
                    }
                    val keyChanged = composer.f(keyState)
                    var onKeyChange = composer.M()
                    if (keyChanged || onKeyChange === empty) {
                        onKeyChange = ValueSetter(keyState, 15)
                        composer.h0(onKeyChange)
                    }
                    val nameChanged = composer.f(nameState)
                    var onNameChange = composer.M()
                    if (nameChanged || onNameChange === empty) {
                        onNameChange = ValueSetter(nameState, 16)
                        composer.h0(onNameChange)
                    }
                    val urlChanged = composer.f(urlState)
                    var onUrlChange = composer.M()
                    if (urlChanged || onUrlChange === empty) {
                        onUrlChange = ValueSetter(urlState, 17)
                        composer.h0(onUrlChange)
                    }
                    val extraChanged = composer.f(extraState)
                    var onExtraChange = composer.M()
                    if (extraChanged || onExtraChange === empty) {
                        onExtraChange = ValueSetter(extraState, 18)
                        composer.h0(onExtraChange)
                    }
                    val subtitleChanged = composer.f(subtitleState)
                    var onSubtitleChange = composer.M()
                    if (subtitleChanged || onSubtitleChange === empty) {
                        onSubtitleChange = ValueSetter(subtitleState, 19)
                        composer.h0(onSubtitleChange)
                    }
                    val minValueChanged = composer.f(minValueState)
                    var onMinValueChange = composer.M()
                    if (minValueChanged || onMinValueChange === empty) {
                        onMinValueChange = ValueSetter(minValueState, 20)
                        composer.h0(onMinValueChange)
                    }
                    // Boolean or does not short-circuit, so all ten f calls run on every pass,
                    // even after one returns true. Switching to || would make the number of calls
                    // vary between passes.
                    val saveChanged = composer.f(callbacks) or composer.f(hostState) or composer.f(portState) or
                        composer.f(keyState) or composer.f(nameState) or composer.f(urlState) or
                        composer.f(extraState) or composer.f(subtitleState) or composer.f(minValueState) or
                        composer.f(enabledState)
                    var onSave = composer.M()
                    if (saveChanged || onSave === empty) {
                        // The save handler is a FieldInitializer holding the callbacks plus all
                        // nine field states, in the same order as the second handler below.
                        onSave = FieldInitializer(
                            callbacks,
                            hostState,
                            portState,
                            keyState,
                            nameState,
                            urlState,
                            extraState,
                            subtitleState,
                            minValueState,
                            enabledState,
                        )
                        composer.h0(onSave)
                    }
                    // This key set swaps callbacks for project. The second handler is therefore
                    // rebuilt when the project changes but not when the callbacks do, and the save
                    // handler is rebuilt the other way round.
                    val autocompleteChanged = composer.f(hostState) or composer.f(project) or composer.f(portState) or
                        composer.f(keyState) or composer.f(nameState) or composer.f(urlState) or
                        composer.f(extraState) or composer.f(subtitleState) or composer.f(minValueState) or
                        composer.f(enabledState)
                    var onPlacesAutocomplete = composer.M()
                    if (autocompleteChanged || onPlacesAutocomplete === empty) {
                        onPlacesAutocomplete = FieldInitializer(
                            project,
                            hostState,
                            portState,
                            keyState,
                            nameState,
                            urlState,
                            extraState,
                            subtitleState,
                            minValueState,
                            enabledState,
                        )
                        composer.h0(onPlacesAutocomplete)
                    }
                    // Values and handlers are passed in matching field order. Each handler is cast
                    // to the callback type the form takes, and these casts rely on the slots
                    // holding the ValueSetter and FieldInitializer objects built above.
                    CompanySettingsForm(
                        project,
                        enabled,
                        host,
                        port,
                        key,
                        name,
                        url,
                        extraValue,
                        subtitleValue,
                        minValueText,
                        onEnabledChange as (Boolean) -> Unit,
                        onHostChange as (String) -> Unit,
                        onPortChange as (String) -> Unit,
                        onKeyChange as (String) -> Unit,
                        onNameChange as (String) -> Unit,
                        onUrlChange as (String) -> Unit,
                        onExtraChange as (String) -> Unit,
                        onSubtitleChange as (String) -> Unit,
                        onMinValueChange as (String) -> Unit,
                        onSave as () -> Unit,
                        onPlacesAutocomplete as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }

            else -> {
                // Kind 1 reads data, extra and subtitle as title, detail and status, and the two
                // doubles as minimum and maximum. Any of these may be null.
                val title = data as String?
                val detail = extra as String?
                val status = subtitle as String?
                val minimum = minValue as Double?
                val maximum = maxValue as Double?
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The handler is keyed only on the five plain inputs. The six state holders
                    // are not checked, so new holders passed with the same values keep the old
                    // FieldStateInitializer.
                    val inputsChanged = composer.f(title) or composer.f(detail) or composer.f(minimum) or
                        composer.f(maximum) or composer.f(status)
                    val rememberedValue = composer.M()
                    val onEdit: Any?
                    if (!inputsChanged && rememberedValue !== l2.k_2.a) {
                        onEdit = rememberedValue
                    } else {
                        onEdit = FieldStateInitializer(
                            minimum,
                            maximum,
                            title,
                            detail,
                            status,
                            enabledState,
                            hostState,
                            portState,
                            keyState,
                            nameState,
                            urlState,
                        )
                        composer.h0(onEdit)
                    }
                    // LocationEditField gets the three texts, the handler, the fixed flags true
                    // and false, and null for the four arguments after them.
                    LocationEditField(
                        title,
                        detail,
                        status,
                        onEdit as () -> Unit,
                        true,
                        false,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0x6000,
                        0x3e0,
                    )
                } else {
                    composer.S()
                }
                return Unit
            }
        }
    }

    /**
     * Sets kind 0. The project goes to data, the three extra states go to extra, subtitle and
     * minValue, and the callbacks go to maxValue, so in this kind those field names do not match
     * their contents.
     */
    constructor(
        project: ProjectSummary,
        enabledState: l2.v0_2,
        hostState: l2.v0_2,
        portState: l2.v0_2,
        keyState: l2.v0_2,
        nameState: l2.v0_2,
        urlState: l2.v0_2,
        extra: l2.v0_2,
        subtitle: l2.v0_2,
        minValue: l2.v0_2,
        maxValue: ProjectSettingsCallbacks,
    ) {
        kind = 0
        data = project
        this.enabledState = enabledState
        this.hostState = hostState
        this.portState = portState
        this.keyState = keyState
        this.nameState = nameState
        this.urlState = urlState
        this.extra = extra
        this.subtitle = subtitle
        this.minValue = minValue
        this.maxValue = maxValue
    }
}

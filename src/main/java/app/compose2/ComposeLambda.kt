/*
 * Adapts one two-argument function type to nine bodies chosen by kind, each of which casts
 * receiver and argument to what it needs and then treats p1 and p2 as that call's inputs. Kinds 0,
 * 3, 7 and the default run as composable content that receives a SlotComposer and a changed-flag
 * Int, and skip their group when the composer reports no work. Kinds 4, 5 and 6 recompose one
 * fixed call and ignore p2. Kind 1 applies scroll deltas through a float held in a Ref, and kind 2
 * maps a snapped picker time into a selection.
 */
package app.compose2

import android.graphics.drawable.Drawable
import app.business.FeatureSelectHandler
import app.business.TopBarCallbacks
import app.business.headerAction
import app.business.pageDots
import app.business.voiceCallCard
import app.composables.ContentLambda
import app.contextmenu.ContextMenuSource
import app.contextmenu.model.MenuData
import app.contextmenu.model.MenuSession
import app.contextmenu.ui.MenuComposables
import app.contextmenu.ui.MenuIcon
import app.datetime.DateTimeValue
import app.icons.AddIconHolder
import app.locale.LocaleHolder
import app.runtime.MutableStateHolder
import app.runtime.RuntimeHelpers
import app.runtime.SlotComposer
import app.runtime.SlotMarkers
import app.runtime.StateHolder
import app.scroll.ScrollDriver
import app.state.DetailPage
import app.state.OrganizationVoiceCallState
import app.state.WaicUiState
import app.timeformat.TimeFormat
import app.timepicker.HourSelection
import app.timepicker.MinuteSelection
import app.timepicker.SnappedHour
import app.timepicker.SnappedMinute
import app.timepicker.SnappedTime
import app.timepicker.TimeMath
import app.timepicker.TimeSelection
import kotlin.jvm.internal.Ref

/**
 * Several Compose lambdas merged into one class; [kind] picks the body that runs.
 */
public class ComposeLambda(
    public val receiver: Any?,
    public val kind: Int,
    public val argument: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Takes receiver and argument in a different order than the primary constructor and drops
     * ignored, so only kind picks the body.
     */
    public constructor(receiver: Any?, argument: Any?, ignored: Int, kind: Int) : this(receiver, kind, argument)

    /**
     * Any kind outside 0 to 7, negative ones included, runs the else branch; every path that does
     * not throw returns Unit, and a wrong type in any slot fails at its cast.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composableLambda = receiver as ContentLambda
                val scope = argument as ContentScope
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                // The low bit of changed is passed as it is, and the second test is true unless
                // the two low bits are exactly 2; for example changed = 2 gives (0, false) while
                // changed = 3 gives (1, true). When shouldExecute returns false, skipToGroupEnd
                // keeps the group's previous output.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composableLambda.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val x = receiver as Ref.FloatRef
                val scope = argument as ScrollDriver
                val value = p1 as Float
                // x holds the total already applied and is shared across calls, so only the
                // difference from it is scrolled; with x at 10 and value 25, delta is 15, and if
                // scrollBy reports 12 consumed, x becomes 22 and a next value of 30 requests 8.
                val delta = value - x.element
                val consumed = scope.dispatcher.scrollBy(delta)
                // Adding what was consumed rather than delta means any part scrollBy did not take
                // is requested again on the next call.
                x.element += consumed
                return Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val fn = receiver as (Any?) -> Any?
                val holder: StateHolder = argument as MutableStateHolder
                val tick = p1 as SnappedTime
                val scale = p2 as TimeFormat
                val visibleDate = tick.time
                // Both branches keep the date part and the rest of the time part of the holder's
                // current value and replace only the hour or the minute with the one from the
                // snapped tick.
                val mapped: TimeSelection = when (tick) {
                    is SnappedHour -> {
                        val display = holder.value as DateTimeValue
                        val localDate = TimeMath.rebuild(
                            display,
                            display.datePart(),
                            TimeMath.withHour(display.timePart(), visibleDate.value.hour),
                        )
                        // In 24-hour format the index is the hour itself; otherwise it is one less
                        // than TimeMath.hour12, so a result of 1 becomes index 0.
                        val hour = if (scale == TimeFormat.HOUR_24) localDate.value.hour else TimeMath.hour12(localDate.timePart()) - 1
                        HourSelection(localDate, hour)
                    }
                    is SnappedMinute -> {
                        val display = holder.value as DateTimeValue
                        val localDate = TimeMath.rebuild(
                            display,
                            display.datePart(),
                            TimeMath.withMinute(display.timePart(), visibleDate.value.minute),
                        )
                        MinuteSelection(localDate, localDate.value.minute)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                fn(mapped)
                return Unit
            }
            3 -> {
                val container = receiver as ContextMenuSource
                val key = argument as MenuSession
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The derived state is rebuilt only when container differs from the last
                    // composition or nothing is remembered yet, so later recompositions reuse it
                    // and read its current value.
                    val invalid = composer.changed(container)
                    var state = composer.rememberedValue()
                    if (invalid || state === SlotMarkers.EMPTY) {
                        state = RuntimeHelpers.derivedState(container::data)
                        composer.updateRememberedValue(state)
                    }
                    // The derived state's value must be MenuData or this cast throws.
                    MenuComposables.contextMenu(key, (state as StateHolder).value as MenuData, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val btn2 = receiver as MenuSession
                val data = argument as MenuData
                val composer = p1 as SlotComposer
                // Kinds 4, 5 and 6 do not read p2 and pass fixed flags from updateChangedFlags
                // instead of the caller's.
                MenuComposables.contextMenu(btn2, data, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            5 -> {
                val btn1 = receiver as MenuIcon
                val value = argument as Drawable
                val composer = p1 as SlotComposer
                btn1.draw(value, composer, RuntimeHelpers.updateChangedFlags(49))
                return Unit
            }
            6 -> {
                val model = receiver as OrganizationVoiceCallState
                @Suppress("UNCHECKED_CAST")
                val onDetail = argument as () -> Unit
                val composer = p1 as SlotComposer
                voiceCallCard(model, onDetail, composer, RuntimeHelpers.updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val strings = receiver as LocaleHolder
                val callbacks = argument as TopBarCallbacks
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The label is looked up with an empty format-argument array, and a click goes
                    // to callbacks.onAddVisitRecord.
                    headerAction(
                        AddIconHolder.icon(),
                        strings.resources.getString(arrayOf<Any?>(), com.ralmelor.waic.android.R.string.waic_new_visit_record),
                        callbacks.onAddVisitRecord,
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state = receiver as WaicUiState
                val callbacks = argument as TopBarCallbacks
                val composer = p1 as SlotComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // One dot is shown per DetailPage entry, and the current index is the ordinal
                    // of the selected page.
                    val pageCount = DetailPage.entries.size
                    val currentPage = state.recordsState.selectedPage.ordinal
                    val invalid = composer.changed(callbacks)
                    var handler = composer.rememberedValue()
                    // The FeatureSelectHandler is recreated only when callbacks changes or the
                    // slot is empty, so pageDots gets the same callback instance across
                    // recompositions with unchanged callbacks.
                    if (invalid || handler === SlotMarkers.EMPTY) {
                        handler = FeatureSelectHandler(callbacks, 1)
                        composer.updateRememberedValue(handler)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onPageSelected = handler as (Int) -> Unit
                    pageDots(pageCount, currentPage, onPageSelected, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}

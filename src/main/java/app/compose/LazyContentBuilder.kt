/*
 * Backs four unrelated callbacks with one function object. Each secondary constructor stores its
 * eight arguments in a fixed slot order together with a kind constant, and invoke casts them back
 * out of those slots and runs the matching branch. Kinds 0 and 2 add items to a LazyListScope,
 * kind 1 draws a checkbox into a DrawScope, and any other kind turns a picker index into an
 * updated time and returns the index to show. The argument passed to invoke must match the kind,
 * or the cast fails.
 */
package app.compose

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.util.lerp
import app.checkbox.CheckDrawingCache
import app.checkbox.CheckboxCornerRadius
import app.clock.TimeFormat
import app.customer.CustomerScreenCallbacks
import app.customer.EmptyStateItem
import app.customer.ListItemContent
import app.customer.RecordContentType
import app.customer.RecordListHeader
import app.datetime.ClockTime
import app.lists.IndexedKey
import app.locale.ResourceProvider
import app.picker.TimePickerState
import app.selectors.KeySelector
import app.state.BusinessUiState
import app.state.RecordsUiState
import app.timepicker.HalfDayHourEntry
import app.calendar.HourEntry
import app.timepicker.TimePickerLogic
import app.timepicker.TimeSelection
import kotlin.math.max

/**
 * 几个回调共用一个类：[kind] 决定 invoke 执行哪一段，捕获的值按顺序存放在 first..eighth 中。
 */
class LazyContentBuilder private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?
) : (Any?) -> Any? {

    /**
     * The storage order differs from the parameter order here: selectedTime goes into third,
     * secondaryState into fourth and halfDayEntries into fifth. The else branch of invoke reads
     * them back from those slots.
     */
    constructor(
        pickerState: TimePickerState,
        hourEntries: List<HourEntry>,
        halfDayEntries: List<HalfDayHourEntry>,
        selectedTime: MutableState<ClockTime>,
        secondaryState: MutableState<*>,
        minTime: ClockTime,
        maxTime: ClockTime,
        adjustIndex: (TimeSelection, TimeFormat) -> Int?
    ) : this(
        KIND_TIME_PICKER,
        pickerState,
        hourEntries,
        selectedTime,
        secondaryState,
        halfDayEntries,
        minTime,
        maxTime,
        adjustIndex
    )

    /**
     * Stores resources and uiState in first and second, the three states in third to fifth, and
     * the three change callbacks in sixth to eighth. The detail-sections branch casts them back in
     * that order.
     */
    constructor(
        resources: ResourceProvider,
        uiState: BusinessUiState,
        firstState: MutableState<*>,
        onFirstChange: Function1<*, *>,
        onSecondChange: Function1<*, *>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        onThirdChange: Function1<*, *>
    ) : this(
        KIND_DETAIL_SECTIONS,
        resources,
        uiState,
        firstState,
        secondState,
        thirdState,
        onFirstChange,
        onSecondChange,
        onThirdChange
    )

    /**
     * Puts resources first and records second, with selectedRecord in third and filteredRecords in
     * fourth, matching the casts in the records branch.
     */
    constructor(
        records: ArrayList<*>,
        filteredRecords: List<*>,
        selectedRecord: MutableState<*>,
        uiState: RecordsUiState,
        resources: ResourceProvider,
        callbacks: CustomerScreenCallbacks,
        clipboard: ClipboardManager,
        context: Context
    ) : this(
        KIND_RECORDS,
        resources,
        records,
        selectedRecord,
        filteredRecords,
        uiState,
        callbacks,
        clipboard,
        context
    )

    /**
     * The arguments are stored in the order given, so the drawing branch reads first to eighth
     * directly.
     */
    constructor(
        boxColorState: State<Color>,
        borderColorState: State<Color>,
        boxStroke: Stroke,
        checkColorState: State<Color>,
        checkFractionState: State<Float>,
        crossCenterGravitationState: State<Float>,
        checkStroke: Stroke,
        drawingCache: CheckDrawingCache
    ) : this(
        KIND_CHECKBOX,
        boxColorState,
        borderColorState,
        boxStroke,
        checkColorState,
        checkFractionState,
        crossCenterGravitationState,
        checkStroke,
        drawingCache
    )

    /**
     * Returns Unit for the list-building and drawing kinds, and an Int? index for the time-picker
     * kind. The unchecked casts rely on each constructor having stored the matching types.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            KIND_DETAIL_SECTIONS -> {
                val resources = first as ResourceProvider
                val uiState = second as BusinessUiState
                val firstState = third as MutableState<*>
                val onFirstChange = sixth as Function1<*, *>
                val onSecondChange = seventh as Function1<*, *>
                val secondState = fourth as MutableState<*>
                val thirdState = fifth as MutableState<*>
                val onThirdChange = eighth as Function1<*, *>
                val scope = arg as LazyListScope
                // Two items are added in this order. The first is built from firstState and the
                // first two callbacks, the second from secondState, thirdState and onThirdChange.
                val firstSection = DetailSectionItem(resources, uiState, firstState, onFirstChange, onSecondChange, 2)
                scope.item(content = composableLambdaInstance(799478125, true, firstSection))
                val secondSection = DetailSectionItem(resources, uiState, secondState, thirdState, onThirdChange, 3)
                scope.item(content = composableLambdaInstance(-745384028, true, secondSection))
            }

            KIND_CHECKBOX -> {
                val boxColorState = first as State<Color>
                val borderColorState = second as State<Color>
                val boxStroke = third as Stroke
                val checkColorState = fourth as State<Color>
                val checkFractionState = fifth as State<Float>
                val crossCenterGravitationState = sixth as State<Float>
                val checkStroke = seventh as Stroke
                val drawingCache = eighth as CheckDrawingCache
                val drawScope = arg as DrawScope
                with(drawScope) {
                    val boxColor = boxColorState.value
                    val borderColor = borderColorState.value
                    val radius = CheckboxCornerRadius.toPx()
                    val strokeWidth = boxStroke.width
                    val halfStrokeWidth = strokeWidth / 2.0f
                    val checkboxSize = size.width
                    // Only size.width is used, so the box is drawn as a square of that width. When
                    // fill and border colors match, one filled rounded square covers it. Otherwise
                    // the fill is inset by the stroke width, and the border is stroked on top
                    // along a line half a stroke in.
                    if (boxColor == borderColor) {
                        drawRoundRect(
                            boxColor,
                            size = Size(checkboxSize, checkboxSize),
                            cornerRadius = CornerRadius(radius),
                            style = Fill
                        )
                    } else {
                        // Example: a 20 px box with a 2 px stroke and a 4 px radius gives a 16 px
                        // fill at offset 2 with radius 2. The border is 18 px at offset 1 with
                        // radius 3. max keeps the fill radius from going negative when the stroke
                        // is wider than the radius.
                        val innerSize = checkboxSize - 2 * strokeWidth
                        drawRoundRect(
                            boxColor,
                            topLeft = Offset(strokeWidth, strokeWidth),
                            size = Size(innerSize, innerSize),
                            cornerRadius = CornerRadius(max(0.0f, radius - strokeWidth)),
                            style = Fill
                        )
                        val borderSize = checkboxSize - strokeWidth
                        drawRoundRect(
                            borderColor,
                            topLeft = Offset(halfStrokeWidth, halfStrokeWidth),
                            size = Size(borderSize, borderSize),
                            cornerRadius = CornerRadius(radius - halfStrokeWidth),
                            style = boxStroke
                        )
                    }

                    // 勾号：三点折线，按进度截取路径的前一段后绘制
                    val checkColor = checkColorState.value
                    val checkFraction = checkFractionState.value
                    val crossCenterGravitation = crossCenterGravitationState.value
                    val width = size.width
                    // crossCenterGravitation moves the three points between a check at 0 and a
                    // flat line through the middle at 1. At 0 the points are (0.2,0.5), (0.4,0.7)
                    // and (0.8,0.3) of the width. At 1 they are (0.2,0.5), (0.5,0.5) and
                    // (0.8,0.5).
                    val crossX = lerp(0.4f, 0.5f, crossCenterGravitation)
                    val crossY = lerp(0.7f, 0.5f, crossCenterGravitation)
                    val leftY = lerp(0.5f, 0.5f, crossCenterGravitation)
                    val rightY = lerp(0.3f, 0.5f, crossCenterGravitation)
                    // The cached paths are rewound before reuse, so each draw starts from an empty
                    // path and no segment from an earlier draw remains.
                    drawingCache.checkPath.rewind()
                    val checkPath = drawingCache.checkPath
                    checkPath.moveTo(0.2f * width, leftY * width)
                    checkPath.lineTo(crossX * width, crossY * width)
                    checkPath.lineTo(0.8f * width, width * rightY)
                    val pathMeasure = drawingCache.pathMeasure
                    pathMeasure.setPath(checkPath, false)
                    val pathToDraw = drawingCache.pathToDraw
                    pathToDraw.rewind()
                    // getSegment copies only the first checkFraction of the path length into
                    // pathToDraw: 0 draws nothing and 1 draws the whole path. In the check shape
                    // the first stroke is about 0.28 of the width long and the second about 0.57,
                    // so 0.5 ends a little past the corner.
                    pathMeasure.getSegment(0.0f, pathMeasure.length * checkFraction, pathToDraw)
                    drawPath(drawingCache.pathToDraw, checkColor, style = checkStroke)
                }
            }

            KIND_RECORDS -> {
                val records = second as ArrayList<*>
                val filteredRecords = fourth as List<*>
                val selectedRecord = third as MutableState<*>
                val uiState = fifth as RecordsUiState
                val resources = first as ResourceProvider
                val callbacks = sixth as CustomerScreenCallbacks
                val clipboard = seventh as ClipboardManager
                val context = eighth as Context
                val scope = arg as LazyListScope
                // The header comes first and gets filteredRecords, while the emptiness check uses
                // records. An empty records list therefore shows EmptyStateItem instead of any
                // rows.
                val header = RecordListHeader(filteredRecords, selectedRecord, 0)
                scope.item(content = composableLambdaInstance(751556586, true, header))
                if (records.isEmpty()) {
                    val emptyState = EmptyStateItem(uiState, resources, 0)
                    scope.item(content = composableLambdaInstance(-1587249339, true, emptyState))
                } else {
                    // Otherwise one item is added per record. The key and content-type objects are
                    // built over the same records list that ListItemContent receives.
                    val keySelector = KeySelector(22)
                    val count = records.size
                    val key = IndexedKey(keySelector, 3, records)
                    val contentType = RecordContentType(records, 0)
                    val itemContent = ListItemContent(records, callbacks, clipboard, context, 1)
                    scope.items(count, key, contentType, composableLambdaInstance(802480018, true, itemContent))
                }
                return Unit
            }

            else -> {
                val pickerState = first as TimePickerState
                val hourEntries = second as List<HourEntry>
                val halfDayEntries = fifth as List<HalfDayHourEntry>
                val selectedTime = third as MutableState<ClockTime>
                val secondaryState = fourth as MutableState<*>
                val minTime = sixth as ClockTime
                val maxTime = seventh as ClockTime
                val adjustIndex = eighth as (TimeSelection, TimeFormat) -> Int?
                val value = TimePickerLogic.valueForIndex(
                    pickerState,
                    hourEntries,
                    halfDayEntries,
                    selectedTime,
                    secondaryState,
                    arg as Int?
                )
                // value is the picker value for the index in arg, which may be null. A null value
                // leaves selectedTime unchanged and goes straight to looking up the current index.
                val format = pickerState.format
                if (value != null) {
                    val candidate = TimePickerLogic.withValue(selectedTime.value, value)
                    // The new time is stored only when it lies within minTime..maxTime, bounds
                    // included. An out-of-range candidate is dropped, but the index is still
                    // recomputed from the unchanged selection.
                    if (!TimePickerLogic.isBefore(candidate, minTime) && !TimePickerLogic.isAfter(candidate, maxTime)) {
                        selectedTime.value = candidate
                    }
                    // The index comes from the first entry whose hour matches the stored time:
                    // hourEntries for 24-hour format, otherwise halfDayEntries compared with
                    // hourOfHalfDay.
                    val index: Int? = if (format == TimeFormat.HOUR_24) {
                        hourEntries.firstOrNull { it.hour == selectedTime.value.value.hour }?.index
                    } else {
                        halfDayEntries.firstOrNull { it.hour == TimePickerLogic.hourOfHalfDay(selectedTime.value) }?.index
                    }
                    if (index != null) {
                        // adjustIndex may replace that index. If it returns null, or no entry
                        // matched the hour, the lookup below decides the return value.
                        val adjusted = adjustIndex(TimeSelection(selectedTime.value, index), format)
                        if (adjusted != null) {
                            return adjusted
                        }
                    }
                }
                // The final lookup returns null when no entry has the selected hour.
                if (format == TimeFormat.HOUR_24) {
                    return hourEntries.firstOrNull { it.hour == selectedTime.value.value.hour }?.index
                }
                return halfDayEntries.firstOrNull { it.hour == TimePickerLogic.hourOfHalfDay(selectedTime.value) }?.index
            }
        }
        return Unit
    }

    companion object {
        private const val KIND_DETAIL_SECTIONS = 0
        private const val KIND_CHECKBOX = 1
        private const val KIND_RECORDS = 2
        private const val KIND_TIME_PICKER = 3
    }
}

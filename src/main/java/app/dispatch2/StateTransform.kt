/*
 * Turns one captured value and one incoming event into a result, choosing among thirty behaviours
 * by an integer kind. The behaviours include recording state reads, closing chat resources,
 * building list items and lead tasks, caching border drawing, tracking scroll offsets, painting
 * rings and arcs, and producing updated copies of UI state records. Each kind casts the captured
 * value and the event to the types that branch expects, so pairing a kind with the wrong captured
 * object throws a ClassCastException when the function is invoked. The only shared state is held
 * by the captured objects: the scope tracker's read maps, the painter's cache, and the scroll
 * position's remainder.
 */
package app.dispatch2

import android.app.Dialog
import app.chat.ChangefeedController
import app.chat.ChatEffectScope
import app.chat.ChipSpec
import app.chat.compose.ChatInputHolder
import app.collection.SubscriptionBuffer
import app.dispatch.ImageReaderHolder
import app.compose.GrowthInsightItem
import app.compose.PathBorderDraw
import app.customer.LeadScoreMedalStyle
import app.draw.CanvasDrawScope
import app.draw.DrawScope
import app.draw.DrawStyle
import app.draw.Fill
import app.draw.Stroke
import app.draw.cache.CacheDrawScope
import app.events.OverlayEvent
import app.foundation.BorderMath
import app.foundation.CachedBorderDraw
import app.foundation.ContentOnlyDraw
import app.foundation.PainterCache
import app.foundation.PainterNode
import app.foundation.RectBorderDraw
import app.foundation.RoundRectBorderDraw
import app.foundation.ScrollPosition
import app.geometry.Offset
import app.geometry.RoundRect
import app.geometry.SizeUtil
import app.graphics.BitmapHandle
import app.graphics.BlendColorFilter
import app.graphics.Color
import app.graphics.GenericOutline
import app.graphics.GradientBrush
import app.graphics.LayerScope
import app.graphics.Outline
import app.graphics.Path
import app.graphics.Paths
import app.graphics.RectangleOutline
import app.graphics.RoundedOutline
import app.inbox.InboxScreensKt
import app.input.ChangeEvent
import app.layout.Releasable
import app.lazy.LazyListScope
import app.locale.formatRelativeTime
import app.mine.MineSettingsCallbacks
import app.mine.PlanVisualSpec
import app.model.BusinessConnection
import app.model.BusinessProfile
import app.model.ChannelAccount
import app.model.LeadRecord
import app.model.SessionItem
import app.motion.ColorProducer
import app.overlay.CanvasOverlay
import app.overlay.ItemContent
import app.ranges.WeightFactor
import app.resources.ResourceProvider
import app.runtime.ComposableLambda
import app.shapes.RoundRects
import app.state.BusinessFeature
import app.state.BusinessUiState
import app.state.DetailPage
import app.state.MessageUiState
import app.state.RecordsUiState
import app.state.WaicUiState
import app.state2.StateHolder
import app.support.SupportChannel
import app.text.layout.PendingAction
import app.dashboard.customer.LeadTask
import app.today.ListContentType
import app.today.MessageRowContent
import app.dashboard.customer.TodayTask
import app.ui.CleanupTask
import app.ui.coroutines.ItemUiState
import app.ui.coroutines.SelectionMode
import app.ui2.DialogHolder
import app.ui2.PopupHolder
import app.unit.Dps
import app.unit.size.IntSizes
import app.vector.NodeVector
import app.workspace.actions.ChatSession
import app.workspace.actions.ErrorState
import com.ralmelor.waic.android.R
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * A single function type whose meaning is fixed by kind. The caller must build it with the
 * captured object that kind's branch casts to, because no check is made before the cast.
 */
class StateTransform(
    val kind: Int,
    val captured: Any?
) : (Any?) -> Any? {
    /**
     * Kinds not matched below, meaning 29 and any value outside 0 to 28, fall to the last branch,
     * which upserts a business connection. Branches that only have side effects return Unit.
     */
    override fun invoke(event: Any?): Any? = when (kind) {
        0 -> {
            val tracker = captured as ScopeTracker
            // The whole read is recorded under the tracker's lock, so the scope map, current scope
            // and read buffer are read and updated as one step.
            synchronized(tracker.lock) {
                // Both of these must already be set when a read arrives. The double-bang
                // assertions throw if no scope is active.
                val proto = tracker.currentScopeMap!!
                val descriptor = proto.currentScope!!
                val token = proto.currentToken
                // The buffer is created lazily on the first read in a scope and is stored both as
                // the current reads and under the scope in scopeToValues, so later reads in the
                // same scope reuse it.
                val requests = proto.currentReads ?: SubscriptionBuffer().also {
                    proto.currentReads = it
                    proto.scopeToValues.set(descriptor, it)
                }
                proto.recordRead(event, token, descriptor, requests)
            }
            Unit
        }
        1 -> {
            val monitor = captured as ChatSession
            (event as Throwable?)?.let { monitor.events.post(ErrorState(it)) }
            // isInitialized avoids creating the lazy resource just to close it. The resource is
            // closed whether or not an error was posted.
            if (monitor.resource.isInitialized()) {
                monitor.resource.value.close()
            }
            Unit
        }
        2 -> {
            (captured as CanvasOverlay).onStateEvent(event as OverlayEvent)
            Unit
        }
        3 -> {
            val feed = captured as GrowthInsightItem
            val scope = event as LazyListScope
            // The feed item is wrapped as the content of a single lazy list entry.
            val content = ItemContent(2, feed)
            scope.item(content = ComposableLambda(-604032842, content, true))
            Unit
        }
        4 -> {
            val animation = captured as ImageReaderHolder
            val event2 = event as ChangeEvent
            val seed = event2.position
            val uiState = animation.textState as ItemUiState
            // Word selection needs a ready state, non-empty text and a computed layout result. If
            // any of these is missing, the event passes through untouched.
            val ready = uiState.isReady() &&
                uiState.text().annotatedText.text.isNotEmpty() &&
                uiState.layout?.result() != null
            when {
                ready -> {
                    // The word at the event position is selected, then the event is consumed so
                    // later handlers in the chain ignore it.
                    animation.select(uiState.text(), seed, false, SelectionMode.WORD)
                    event2.consume()
                }
                else -> Unit
            }
            Unit
        }
        5 -> {
            val recovery = captured as ResourceProvider
            val lead = event as LeadRecord
            // The "lead-" prefix gives the task an id distinct from other task kinds that may
            // share numeric ids.
            val leadId = "lead-" + lead.id
            // The title falls back from name to contact name to handle, and then to the localized
            // unnamed-lead string. A blank value, including whitespace only, counts as missing.
            val title = when {
                !lead.name.isBlank() -> lead.name
                !lead.contactName.isBlank() -> lead.contactName
                !lead.handle.isBlank() -> lead.handle
                else -> recovery.strings.getString(arrayOf(), R.string.waic_unnamed_lead)
            }
            val subtitle = when {
                !lead.summary.isBlank() -> lead.summary
                else -> lead.source
            }
            // The last contact time is preferred, and the creation time is used when it is blank,
            // so the relative label always has a timestamp.
            val touchedAt = when {
                !lead.lastContactAt.isBlank() -> lead.lastContactAt
                else -> lead.createdAt
            }
            val touchedLabel = formatRelativeTime(touchedAt, recovery)
            val chipLabel = recovery.strings.getString(arrayOf(), R.string.waic_lead)
            // The task's score is the largest of the three scores. For example, score 40, intent
            // 72 and heat 55 give 72.
            TodayTask(
                leadId,
                title,
                subtitle,
                touchedLabel,
                chipLabel,
                Outline.color(4279203438L),
                3,
                maxOf(lead.score, maxOf(lead.intentScore, lead.heatScore)),
                LeadTask(lead)
            )
        }
        6 -> {
            val fade = captured as PainterNode
            val scope = event as CacheDrawScope
            // Width is in density-independent units and is multiplied by density to get pixels.
            val borderWidth = fade.width
            // A border is drawn only for a non-negative pixel width on a non-empty area. Otherwise
            // only the content is drawn.
            if (scope.density() * borderWidth >= 0.0f && SizeUtil.minDimension(scope.cacheParams.size()) > 0.0f) {
                // A zero width becomes a one-pixel hairline. Other widths are rounded up to whole
                // pixels, so density 2 and width 1.5 give 3.
                val widthPx = if (Dps.equal(fade.width, 0.0f)) {
                    1.0f
                } else {
                    ceil(scope.density() * fade.width)
                }
                val minSide = SizeUtil.minDimension(scope.cacheParams.size())
                // The stroke is capped at half the smaller side, rounded up. For a 100x40 area the
                // cap is 20, so a 3px stroke stays 3.
                val strokeWidth = minOf(widthPx, ceil(minSide / 2.0f))
                val halfStroke = strokeWidth / 2.0f
                // offsets and sizes are two float bit patterns packed into one long
                val topLeft = (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                val insetWidth = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) - strokeWidth
                val insetHeight = Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) - strokeWidth
                // For a 100x40 area and stroke 3, the inset size is 97x37.
                val borderSize = (insetWidth.toRawBits().toLong() shl 32) or (insetHeight.toRawBits().toLong() and 0xffffffffL)
                val doubleStroke = strokeWidth * 2.0f
                // When twice the stroke exceeds the smaller side, the border would cover the whole
                // shape, and the branches below fill instead of stroking.
                val fillsArea = doubleStroke > SizeUtil.minDimension(scope.cacheParams.size())
                // The shape is turned into an outline for the current size and layout direction,
                // and the outline's type picks one of three drawing strategies.
                val outline = fade.shape.createOutline(
                    scope.cacheParams.size(),
                    scope.cacheParams.getLayoutDirection(),
                    scope
                )
                when (outline) {
                    is GenericOutline -> {
                        val cf = fade.brush
                        val img = outline.path
                        // A filling border on an arbitrary path is drawn directly from the outline
                        // path.
                        if (fillsArea) {
                            scope.onDrawWithContent(PathBorderDraw(outline, 14, cf))
                        } else {
                            val filter: BlendColorFilter?
                            val config: Int
                            // With a brush, a blend filter with the brush colour at full alpha is
                            // used, together with bitmap config 1. Without a brush, no filter is
                            // used and the config is 0.
                            if (cf != null) {
                                filter = BlendColorFilter(5, Color.withAlpha(1.0f, cf.color))
                                config = 1
                            } else {
                                filter = null
                                config = 0
                            }
                            val bounds = img.bounds()
                            val top = bounds.top
                            val left = bounds.left
                            // The painter's cache is created on first use and reused across
                            // redraws, so its path, bitmap and canvas persist between cache
                            // passes.
                            if (fade.cache == null) {
                                fade.cache = PainterCache()
                            }
                            val packer = fade.cache!!
                            val scene = packer.path ?: Paths.create().also { packer.path = it }
                            // The reused path is cleared and rebuilt as the bounds rectangle
                            // combined with the outline path through op mode 0.
                            scene.reset()
                            Path.addRect(scene, bounds)
                            scene.op(scene, img, 0)
                            val holderResult = Ref.ObjectRef<BitmapHandle>()
                            val w = ceil(bounds.right - left).toInt()
                            // The bitmap size packs width into the high 32 bits and height into
                            // the low 32 bits, each rounded up from the path bounds.
                            val describedSize = (ceil(bounds.bottom - top).toInt().toLong() and 0xffffffffL) or (w.toLong() shl 32)
                            val agingCache = fade.cache!!
                            var bitmap = agingCache.bitmap
                            var master = agingCache.canvas
                            // a bitmap of config 0 is reused whatever config is requested
                            val currentConfig = bitmap?.config()
                            val configMatches = currentConfig == 0 || currentConfig == config
                            // The cached bitmap is recreated when it is missing, has no canvas, is
                            // narrower or shorter than the current area, or has an incompatible
                            // config. Otherwise the old bitmap is drawn over again.
                            if (bitmap == null || master == null ||
                                Float.fromBits((scope.cacheParams.size() shr 32).toInt()) > bitmap.androidBitmap.width ||
                                Float.fromBits((scope.cacheParams.size() and 0xffffffffL).toInt()) > bitmap.androidBitmap.height ||
                                !configMatches
                            ) {
                                bitmap = Outline.createBitmap(
                                    (describedSize shr 32).toInt(),
                                    (describedSize and 0xffffffffL).toInt(),
                                    config
                                )
                                agingCache.bitmap = bitmap
                                master = Outline.canvasOf(bitmap)
                                agingCache.canvas = master
                            }
                            // The drawing scope's density, layout direction, canvas and size are
                            // saved here and restored after drawing, so borrowing the cached scope
                            // leaves no trace in it.
                            val canvasPainter = agingCache.drawScope ?: CanvasDrawScope().also { agingCache.drawScope = it }
                            val targetCanvas = canvasPainter.drawContext
                            val bridge = canvasPainter.drawParams
                            val target = IntSizes.toSize(describedSize)
                            val layout = scope.cacheParams.getLayoutDirection()
                            val back = bridge.density
                            val layoutBack = bridge.layoutDirection
                            val canvasBack = bridge.canvas
                            val sizeBack = bridge.size
                            bridge.density = scope
                            bridge.layoutDirection = layout
                            bridge.canvas = master
                            bridge.size = target
                            master.save()
                            // The whole bitmap is first painted with the mask colour, so no pixels
                            // from an earlier draw remain.
                            canvasPainter.drawRect(color = Color.MASK, size = target)
                            val translateX = -left
                            val translateY = -top
                            // The translation moves the path's bounds origin to the bitmap's
                            // origin, and the finally block undoes it even if drawing throws.
                            targetCanvas.transform.translate(translateX, translateY)
                            try {
                                // The outline is stroked at twice the stroke width. The half that
                                // lies outside the shape is then painted over by the combined path
                                // drawn next.
                                canvasPainter.drawPath(outline.path, cf, style = Stroke(width = doubleStroke))
                                // The scale grows the drawing by one pixel on each axis about the
                                // centre. For a width of 50 this gives 51/50 = 1.02, which covers
                                // edge seams.
                                val scaleX = (Float.fromBits((canvasPainter.size() shr 32).toInt()) + 1.0f) /
                                    Float.fromBits((canvasPainter.size() shr 32).toInt())
                                val scaleY = (Float.fromBits((canvasPainter.size() and 0xffffffffL).toInt()) + 1.0f) /
                                    Float.fromBits((canvasPainter.size() and 0xffffffffL).toInt())
                                val pivot = canvasPainter.center()
                                val canvasState = targetCanvas.size()
                                targetCanvas.canvas().save()
                                try {
                                    targetCanvas.transform.scale(scaleX, scaleY, pivot)
                                    canvasPainter.drawPath(scene, cf)
                                } finally {
                                    targetCanvas.canvas().restore()
                                    // Restoring the canvas alone would not undo size changes, so
                                    // the size captured before scaling is set back explicitly.
                                    targetCanvas.setSize(canvasState)
                                }
                            } finally {
                                targetCanvas.transform.translate(-translateX, -translateY)
                            }
                            master.restore()
                            bridge.density = back
                            bridge.layoutDirection = layoutBack
                            bridge.canvas = canvasBack
                            bridge.size = sizeBack
                            // The bitmap is prepared for drawing before it is handed over through
                            // the ref, together with its bounds, size and optional filter.
                            bitmap.androidBitmap.prepareToDraw()
                            holderResult.element = bitmap
                            scope.onDrawWithContent(CachedBorderDraw(bounds, holderResult, describedSize, filter, 0))
                        }
                    }
                    is RoundedOutline -> {
                        val cf = fade.brush
                        val shapeRect = outline.roundRect
                        // A simple round rect, where every corner has the same radius, takes the
                        // cheap stroked path using the top-left radius and the precomputed inset
                        // geometry.
                        if (RoundRects.isSimple(shapeRect)) {
                            val cornerRadius = shapeRect.topLeftRadius
                            val st = Stroke(width = strokeWidth)
                            scope.onDrawWithContent(
                                RoundRectBorderDraw(fillsArea, cf, cornerRadius, halfStroke, strokeWidth, topLeft, borderSize, st)
                            )
                        } else {
                            if (fade.cache == null) {
                                fade.cache = PainterCache()
                            }
                            val packer = fade.cache!!
                            val scene = packer.path ?: Paths.create().also { packer.path = it }
                            scene.reset()
                            Path.addRoundRect(scene, shapeRect)
                            // When the border does not fill the shape, an inner round rect inset
                            // by the stroke width is combined with the outer one through op mode
                            // 0. For a width of 100 and stroke 3, the inner rect runs from 3 to
                            // 97.
                            if (!fillsArea) {
                                val stripe = Paths.create()
                                val w = shapeRect.width() - strokeWidth
                                val h = shapeRect.height() - strokeWidth
                                // Each inner corner radius is derived from its outer radius and
                                // the stroke width through BorderMath.shrinkCorner.
                                val topLeftCorner = BorderMath.shrinkCorner(strokeWidth, shapeRect.topLeftRadius)
                                val topRightCorner = BorderMath.shrinkCorner(strokeWidth, shapeRect.topRightRadius)
                                val bottomLeftCorner = BorderMath.shrinkCorner(strokeWidth, shapeRect.bottomLeftRadius)
                                val bottomRightCorner = BorderMath.shrinkCorner(strokeWidth, shapeRect.bottomRightRadius)
                                Path.addRoundRect(
                                    stripe,
                                    RoundRect(
                                        strokeWidth, strokeWidth, w, h,
                                        topLeftCorner, topRightCorner, bottomRightCorner, bottomLeftCorner
                                    )
                                )
                                scene.op(scene, stripe, 0)
                            }
                            scope.onDrawWithContent(PathBorderDraw(scene, 13, cf))
                        }
                    }
                    is RectangleOutline -> {
                        val cf = fade.brush
                        // A filling border fills the whole area from the origin. Otherwise a
                        // stroke is drawn along the inset rectangle computed above.
                        val rectTopLeft = if (fillsArea) 0L else topLeft
                        val rectSize = if (fillsArea) scope.cacheParams.size() else borderSize
                        val style: DrawStyle = if (fillsArea) Fill else Stroke(width = strokeWidth)
                        scope.onDrawWithContent(RectBorderDraw(cf, rectTopLeft, rectSize, style))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            } else {
                scope.onDrawWithContent(ContentOnlyDraw(0))
            }
        }
        7 -> {
            val scroll = captured as ScrollPosition
            val delta = event as Float
            val position = scroll.current
            // The leftover fraction from the previous call is added back, so sub-pixel deltas
            // accumulate instead of being lost.
            val target = position.get() + delta + scroll.remainder
            // The target is kept between zero and max. For example, position 99, delta 5 and max
            // 100 clamp to 100, so 1 is consumed.
            val clamped = target.coerceIn(0.0f, scroll.max.get().toFloat())
            val withinBounds = target == clamped
            val consumed = clamped - position.get()
            // Only whole pixels move the position, and the fractional part is kept as the
            // remainder. For example, position 10, remainder 0.3 and delta 2.4 give a consumed
            // value of 2.7, a move of 3 and a remainder of -0.3.
            val rounded = Math.round(consumed)
            position.set(position.get() + rounded)
            scroll.remainder = consumed - rounded
            // An unclamped scroll reports the full delta as consumed. A clamped one reports only
            // what actually moved.
            if (withinBounds) delta else consumed
        }
        // A collection that contains itself prints a placeholder instead of recursing into its own
        // toString.
        8 -> if (event === (captured as AbstractCollection<*>)) "(this Collection)" else event.toString()
        9 -> {
            val map = captured as AbstractMap<*, *>
            val entry = event as Map.Entry<*, *>
            val key = entry.key
            val value = entry.value
            // The key and the value are each checked against the map itself, so a self-referencing
            // entry prints a placeholder instead of recursing.
            StringBuilder()
                .append(if (key === map) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== map) value.toString() else "(this Map)")
                .toString()
        }
        10 -> {
            val vms = captured as MessageUiState
            val scope = event as LazyListScope
            val messages = vms.chatMessages
            when {
                // An empty message list shows a single header item instead of zero rows.
                messages.isEmpty() -> scope.item(content = InboxScreensKt.headerLambda)
                else -> {
                    val size = messages.size
                    val rowContent = MessageRowContent(messages, vms, 2)
                    // One row is created per message, and every row's content type is derived from
                    // the same message list.
                    scope.items(size, null, ListContentType(3, messages), ComposableLambda(802480018, rowContent, true))
                }
            }
            Unit
        }
        11 -> {
            (captured as PendingAction).invoke()
            Unit
        }
        12 -> {
            val animation = captured as ColorProducer
            val seedOffset = event as Offset
            // The offset is produced from the producer's seed and factor together with the
            // incoming offset's packed value.
            Offset(animation.compute(animation.seed, seedOffset.packed, animation.factor))
        }
        13 -> {
            val pc = captured as PlanVisualSpec
            val scope = event as DrawScope
            // Gradient stops are listed as position and colour pairs and split into two parallel
            // lists for the brush. Positions run from 0 to 1 in ascending order.
            val segments = arrayOf(
                Pair(0.0f, Color(Color.withAlpha(0.14f, pc.secondaryColor))),
                Pair(0.2f, Color(Color.withAlpha(0.96f, pc.primaryColor))),
                Pair(0.34f, Color(Color.withAlpha(0.95f, Color.LIGHT))),
                Pair(0.48f, Color(Color.withAlpha(0.72f, pc.primaryColor))),
                Pair(0.64f, Color(Color.withAlpha(0.18f, pc.secondaryColor))),
                Pair(1.0f, Color(Color.withAlpha(0.14f, pc.secondaryColor)))
            )
            val lin = GradientBrush(segments.map { it.second }, segments.map { it.first })
            // The gradient ring is inset 2 dp from the smaller half-side, and the thinner light
            // ring below is inset 8 dp, so the two rings stay inside the bounds.
            val radius = SizeUtil.minDimension(scope.size()) / 2.0f - scope.toPx(2f)
            val st = Stroke(width = scope.toPx(2.4f), cap = 1)
            scope.drawCircle(lin, radius, scope.center(), st)
            scope.drawCircle(
                color = Color.withAlpha(0.62f, Color.LIGHT),
                radius = SizeUtil.minDimension(scope.size()) / 2.0f - scope.toPx(8f),
                style = Stroke(width = scope.toPx(1f), cap = 1)
            )
            Unit
        }
        14 -> {
            val callbacks = captured as MineSettingsCallbacks
            // Only a false event, meaning the settings surface is no longer shown, triggers
            // onClose.
            if (!(event as Boolean)) {
                callbacks.onClose.invoke()
            }
            Unit
        }
        15 -> {
            val listener = captured as SupportChannel
            // fails fast when no executor is attached
            listener.executor!!
            listener.enqueueOnce(event)
            Unit
        }
        16 -> {
            val dialog: Dialog = captured as DialogHolder
            // The dialog is shown at once, and the returned CleanupTask holds the same dialog
            // instance.
            dialog.show()
            CleanupTask(5, dialog)
        }
        17 -> {
            val card = captured as LeadScoreMedalStyle
            val scope = event as DrawScope
            val centerX = Float.fromBits((scope.size() shr 32).toInt()) / 2.0f
            val centerY = Float.fromBits((scope.size() and 0xffffffffL).toInt()) / 2.0f
            val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
            // The radius is half the smaller side. For example, a 100x80 area gives a radius of 40
            // and a stroke of 6.4.
            val radius = minOf(
                Float.fromBits((scope.size() shr 32).toInt()),
                Float.fromBits((scope.size() and 0xffffffffL).toInt())
            ) / 2.0f
            val sw = 0.16f * radius
            // Progress is clamped to the range 0 to 1, so out-of-range values draw at most a full
            // ring.
            val coef = card.progress.coerceIn(0.0f, 1.0f)
            scope.drawCircle(color = card.fillColor, radius = radius, center = center)
            // The ring is inset by half its stroke plus one pixel, so the stroke stays inside the
            // filled disc. A radius of 40 gives 40 - 3.2 - 1 = 35.8.
            val ringRadius = radius - sw / 2.0f - 1.0f
            scope.drawCircle(
                color = card.trackColor,
                radius = ringRadius,
                center = center,
                style = Stroke(width = sw, cap = 1)
            )
            // The arc is skipped at zero progress. Otherwise it sweeps clockwise from the top, so
            // a progress of 0.25 draws 90 degrees.
            if (coef > 0.0f) {
                val arcLeft = Float.fromBits((center shr 32).toInt()) - ringRadius
                val arcTop = Float.fromBits((center and 0xffffffffL).toInt()) - ringRadius
                // The arc's box is the square around the ring circle, packed with the x value high
                // and the y value low.
                val arcTopLeft = (arcTop.toRawBits().toLong() and 0xffffffffL) or (arcLeft.toRawBits().toLong() shl 32)
                val diameter = 2.0f * ringRadius
                val arcSize = (diameter.toRawBits().toLong() and 0xffffffffL) or (diameter.toRawBits().toLong() shl 32)
                scope.drawArc(
                    color = card.progressColor,
                    startAngle = -90.0f,
                    sweepAngle = coef * 360.0f,
                    topLeft = arcTopLeft,
                    size = arcSize,
                    style = Stroke(width = sw, cap = 1)
                )
            }
            Unit
        }
        18 -> {
            val popup = captured as PopupHolder
            CleanupTask(7, popup)
        }
        19 -> {
            val progress = captured as StateHolder
            (event as LayerScope).setAlpha((progress.getValue() as Number).toFloat())
            Unit
        }
        20 -> {
            val holder = captured as ChatInputHolder
            val scope = event as ChatEffectScope
            // The input section is set only for a positive value. Zero or a negative value leaves
            // the scope unchanged.
            if (holder.invoke() > 0.0f) {
                val px = ChipSpec(holder.invoke(), WeightFactor(1.0f))
                scope.set(ChangefeedController.inputSection, px)
            }
            Unit
        }
        21 -> {
            val feature = captured as BusinessFeature
            val state = event as BusinessUiState
            // Switching tabs clears every draft, search, note, dialog, sheet and editing field, so
            // nothing from the previous tab carries over.
            state.copy(
                selectedTab = feature,
                draftText = "",
                draftTarget = null,
                selectedRecord = null,
                searchQuery = "",
                searchResults = emptyList(),
                searchSuggestions = emptyList(),
                noteText = "",
                pendingDialog = null,
                activeSheet = null,
                isEditing = false,
                editorText = "",
                editingItem = null,
                isSaving = false
            )
        }
        22 -> {
            val vector = captured as NodeVector
            val content = vector.content
            val size = vector.size
            // Only the first size entries are released. Slots past size are not touched.
            for (i in 0 until size) {
                (content[i] as Releasable).release()
            }
            Unit
        }
        23 -> {
            val profile = captured as BusinessProfile
            val state = event as BusinessUiState
            state.copy(profile = profile)
        }
        24 -> {
            @Suppress("UNCHECKED_CAST")
            val keys = captured as Set<String>
            val state = event as MessageUiState
            state.copy(selectedKeys = keys)
        }
        25 -> {
            val appState = captured as WaicUiState
            val state = event as MessageUiState
            // Every session item is passed through SessionItem.copyOf before it is placed in the
            // message state.
            val items = appState.session.items.map { SessionItem.copyOf(it) }
            state.copy(sessionItems = items)
        }
        26 -> {
            val page = captured as DetailPage
            val state = event as RecordsUiState
            state.copy(detailPage = page)
        }
        27 -> {
            val lead = captured as LeadRecord
            val state = event as RecordsUiState
            state.copy(selectedLead = lead)
        }
        28 -> {
            val account = captured as ChannelAccount
            val state = event as BusinessUiState
            val updated = listOf(account)
            // This is an upsert. Every existing account with the same id is dropped, the new
            // account is placed first, and syncing is marked finished.
            val others = state.channelAccounts.filter { it.id != account.id }
            state.copy(channelAccounts = updated + others, isSyncing = false)
        }
        else -> {
            val connection = captured as BusinessConnection
            val state = event as BusinessUiState
            val updated = listOf(connection)
            // This is the same upsert rule as for accounts. The new connection replaces all
            // entries with its id and goes to the front of the list.
            val others = state.connections.filter { it.id != connection.id }
            state.copy(connections = updated + others)
        }
    }
}

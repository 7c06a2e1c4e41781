/*
 * Packs many small one-argument callbacks into one class. kind picks the branch in invoke, and
 * first and second hold that branch's captured values, which are cast to the types the branch
 * expects. The branches fall into a few groups: adding items to an m1.i_2 list scope from record
 * models, attaching a child to an owner object and returning a c1.f0_2, launching work through
 * cc.x_2.q, folding a handler's result into a Ref.BooleanRef, and drawing or setting layer,
 * semantics and state values. Kinds 2 to 6 return new objects, kinds 15 and 16 return a Boolean,
 * and the rest return Unit. A kind paired with the wrong payload fails on its first cast.
 */
package app.compose

import app.adaptive.FlowStepContinuation
import app.customer.CustomerProfileDraft
import app.customer.CustomerScreenCallbacks
import app.customer.ProfileEntryItem
import app.dashboard.customer.ItemCompositionLambda
import app.dashboard.customer.ListItemAccessor
import app.dashboard.customer.OverviewChartsModel
import app.dashboard.customer.TodayTodoModel
import app.dashboard.customer.TodoSectionItem
import app.locale.ResourceProvider
import app.mine.AccountSettingsContent
import app.model.BidAnalysisRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.motion.l3_2
import h2.g5_2
import h2.t5_2
import h2.u3_2
import h2.u4_2
import kotlin.jvm.internal.Ref

class MultiActionLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : (Any?) -> Any? {
    /**
     * Builds kind 29, which is handled by the else branch, with scale as first and sizeState as
     * second.
     */
    constructor(theme: g5_2, scale: c1.g1_2, sizeState: l2.v0_2) : this(scale, 29, sizeState)

    /**
     * Reorders the arguments so that resourceProvider becomes first, matching the branches that
     * cast first to ResourceProvider.
     */
    constructor(second: Any?, resourceProvider: ResourceProvider, kind: Int) : this(resourceProvider, kind, second)

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                val resourceProvider = first as ResourceProvider
                val bidAnalysisRecord = second as BidAnalysisRecord
                val lazyListScope = p1 as m1.i_2
                val listItemRenderer = BidAnalysisContent(resourceProvider, 0, bidAnalysisRecord)
                // m adds a single item whose content is the renderer wrapped by w2.d_2 under a
                // fixed key. Every single-item m call in this class passes the trailing 3.
                m1.i_2.m(lazyListScope, w2.d_2(-926695524, listItemRenderer, true), 3)
                return unit
            }

            1 -> {
                val resourceProvider = first as ResourceProvider
                val dealForecastRecord = second as DealForecastRecord
                val lazyListScope = p1 as m1.i_2
                // Adds five items in call order, using ExplanationItemRenderer indexes 0 to 4,
                // each under its own w2.d_2 key.
                val explanationItemRenderer = ExplanationItemRenderer(resourceProvider, dealForecastRecord, 0)
                m1.i_2.m(lazyListScope, w2.d_2(-1771212324, explanationItemRenderer, true), 3)
                val explanationItemRenderer2 = ExplanationItemRenderer(resourceProvider, dealForecastRecord, 1)
                m1.i_2.m(lazyListScope, w2.d_2(189457797, explanationItemRenderer2, true), 3)
                val explanationItemRenderer3 = ExplanationItemRenderer(resourceProvider, dealForecastRecord, 2)
                m1.i_2.m(lazyListScope, w2.d_2(-1994818140, explanationItemRenderer3, true), 3)
                val explanationItemRenderer4 = ExplanationItemRenderer(resourceProvider, dealForecastRecord, 3)
                m1.i_2.m(lazyListScope, w2.d_2(115873219, explanationItemRenderer4, true), 3)
                val explanationItemRenderer5 = ExplanationItemRenderer(resourceProvider, dealForecastRecord, 4)
                m1.i_2.m(lazyListScope, w2.d_2(-2068402718, explanationItemRenderer5, true), 3)
                return unit
            }

            2 -> {
                val owner = first as c1.e0_2
                val child = second as c1.c0_2
                // Hands child to owner.a, sets owner.b to true, and returns a c1.f0_2 over the
                // same pair with 0 as its middle argument.
                owner.a.c(child)
                owner.b.value = true
                return c1.f0_2(owner, 0, child)
            }

            3 -> {
                val scope = first as cc.u_2
                val animation = second as c1.k1_2
                // Launches c1.i1_2 over the animation in scope and returns a fresh c1.j1_2 without
                // waiting.
                cc.x_2.q(scope, null, c1.i1_2(animation, null), 1)
                return c1.j1_2()
            }

            4 -> {
                // Kinds 4 to 6 each return a c1.f0_2 over the object and child, with middle
                // argument 3, 1 and 2 respectively. Kinds 4 and 5 first add the child to list i or
                // list j; kind 6 adds nothing.
                val animation = first as c1.k1_2
                val child = second as c1.g1_2
                animation.i.add(child)
                return c1.f0_2(animation, 3, child)
            }

            5 -> {
                val animation = first as c1.k1_2
                val child = second as c1.k1_2
                animation.j.add(child)
                return c1.f0_2(animation, 1, child)
            }

            6 -> {
                val animation = first as c1.k1_2
                val child = second as c1.d1_2
                return c1.f0_2(animation, 2, child)
            }

            7 -> {
                val scope = first as cc.u_2
                val animatable = second as c1.c_2
                // Launches FlowStepContinuation over animatable in scope and returns Unit at once.
                cc.x_2.q(scope, null, FlowStepContinuation(animatable, null, 2), 3)
                return unit
            }

            8 -> {
                val callback = first as () -> Any?
                val shouldClose = second as (() -> Any?)?
                val dialog = p1 as v1.g_2
                // callback always runs first. dialog.close() follows only when shouldClose is null
                // or returns true, so a shouldClose that returns false leaves the dialog open.
                callback.invoke()
                val bool2 = if (shouldClose != null) {
                    shouldClose.invoke() as Boolean
                } else {
                    true
                }
                if (bool2) {
                    dialog.close()
                }
                return unit
            }

            9 -> {
                val overviewChartsModel = second as OverviewChartsModel
                val resourceProvider2 = first as ResourceProvider
                val lazyListScope2 = p1 as m1.i_2
                val header = b2.i_2(5, overviewChartsModel)
                m1.i_2.m(lazyListScope2, w2.d_2(-1275656687, header, true), 3)
                val renderer = TodoSectionItem(resourceProvider2, overviewChartsModel, 0)
                m1.i_2.m(lazyListScope2, w2.d_2(-45641528, renderer, true), 3)
                val renderer2 = TodoSectionItem(resourceProvider2, overviewChartsModel, 1)
                m1.i_2.m(lazyListScope2, w2.d_2(-1805001399, renderer2, true), 3)
                val renderer3 = TodoSectionItem(resourceProvider2, overviewChartsModel, 2)
                m1.i_2.m(lazyListScope2, w2.d_2(730606026, renderer3, true), 3)
                return unit
            }

            10 -> {
                val todayTodoState = first as TodayTodoModel
                val itemState = second as l2.v0_2
                val lazyListScope3 = p1 as m1.i_2
                val list = todayTodoState.items
                val keyLambda = c1.q1_2(28)
                val size = list.size
                val keyFactory = a3.b_2(keyLambda, 1, list)
                val listItemRenderer2 = ListItemAccessor(2, list)
                val itemCompositionLambda = ItemCompositionLambda(list, itemState, 1)
                // n adds size items in one call, and keyFactory and ListItemAccessor both read the
                // same list. The content key 802480018 is also used by kind 26.
                lazyListScope3.n(size, keyFactory, listItemRenderer2, w2.d_2(802480018, itemCompositionLambda, true))
                return unit
            }

            11 -> {
                val handlerContext = first as dc.d_2
                val frameCallback = second as a0.d_2
                // Removes frameCallback from handlerContext.T, so this branch undoes an earlier
                // posting of that callback.
                handlerContext.T.removeCallbacks(frameCallback)
                return unit
            }

            12 -> {
                val interactionSource = first as i1.j
                val interaction = second as i1.k_2
                // Kinds 12 and 17 both pass interaction to interactionSource.b; they differ only
                // in how second is cast.
                interactionSource.b(interaction)
                return unit
            }

            13 -> {
                val outline = first as j3.i_2
                val shader = second as j3.q_2
                val drawScope = p1 as c4.l0_2
                // a() runs before the outline is drawn with the shader. Kind 14 does the same with
                // path.f, and both pass 0f, null and 60 unchanged.
                drawScope.a()
                l3.d_2.n(drawScope, outline, shader, 0f, null, 60)
                return unit
            }

            14 -> {
                val path = first as j3.g0_2
                val shader2 = second as j3.q_2
                val drawScope2 = p1 as c4.l0_2
                drawScope2.a()
                l3.d_2.n(drawScope2, path.f, shader2, 0f, null, 60)
                return unit
            }

            15 -> {
                val event = first as t3.b_2
                val booleanRef = second as Ref.BooleanRef
                // The handler is called on every invocation, even after an earlier success. Its
                // result is ORed into booleanRef, and the negation of that running result is
                // returned. For example, handler results false, true, false produce returns true,
                // false, false.
                val handled = (p1 as e1.j0_2).z(event)
                val result = booleanRef.element || handled
                booleanRef.element = result
                return !result
            }

            16 -> {
                val event = first as w3.u_2
                val booleanRef2 = second as Ref.BooleanRef
                val handled = (p1 as e1.j0_2).w(event)
                val result2 = booleanRef2.element || handled
                booleanRef2.element = result2
                return !result2
            }

            17 -> {
                val interactionSource = first as i1.j
                val interaction = second as i1.i_2
                interactionSource.b(interaction)
                return unit
            }

            18 -> {
                val owner = first as g1.a_2
                val action = second as g1.g_2
                owner.a.k(action)
                return unit
            }

            19 -> {
                val scrollState = first as i2.o_2
                val scrollable = second as g1.w0_2
                // scaled packs two floats into one Long, one in the high 32 bits and one in the
                // low 32 bits. A vertical orientation reads the low half; any other orientation
                // reads the high half.
                val scaled = i3.b_2.f(1f, (p1 as g1.u_2).a)
                val orientation = scrollable.B0
                val scrollDefaults = g1.u0_2.a
                // take the component along the scroll orientation
                val amount = java.lang.Float.intBitsToFloat(
                    (if (orientation == g1.u1_2.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                val target = scrollState.a
                // The amount is passed through target.e, and the result is handed to i2.m_2.a
                // together with target.n.
                i2.m_2.a(target.n, target.e(amount))
                return unit
            }

            20 -> {
                val dragScope = first as g1.r2_2
                val draggable = second as g1.t2_2
                val delta = p1 as g1.u_2
                // delta.b flips the sign, so f2 is -1 when it is true. A horizontal draggable
                // passes 1 to i3.b_2.a and any other passes 2, selecting which part of offset is
                // kept before scaling.
                val f2 = if (delta.b) -1f else 1f
                val offset = delta.a
                dragScope.a(
                    1,
                    i3.b_2.f(
                        f2,
                        if (draggable.d == g1.u1_2.Horizontal) i3.b_2.a(0f, 1, offset) else i3.b_2.a(0f, 2, offset)
                    )
                )
                return unit
            }

            21 -> {
                val fillStyle = first as l3_2
                val callback = second as (Any?) -> Any?
                val pending = fillStyle.e
                // e is read and reset to 0 before callback runs. A callback that reads fillStyle.e
                // therefore sees 0, and a second invoke before e changes passes 0.
                fillStyle.e = 0f
                callback.invoke(pending)
                return unit
            }

            22 -> {
                val layoutAdjustment = first as u4_2
                val animatable = second as c1.c_2
                val layerScope = p1 as j3.l0_2
                val min = layoutAdjustment.d.j.g()
                // height is the low 32 bits of f0 read as a float.
                val height = java.lang.Float.intBitsToFloat((layerScope.f0 and 0xffffffffL).toInt())

                // Returns early when min or height is NaN, or when height is 0, so the division
                // below never runs with a zero divisor.
                if (min.isNaN() || height.isNaN() || height == 0f) {
                    return unit
                }
                val value = (animatable.d() as Number).toFloat()
                layerScope.m(h2.r2_2.d(layerScope, value))
                layerScope.o(h2.r2_2.e(layerScope, value))
                // For example, min 20 and height 80 give (20 + 80) / 80 = 1.25, which is passed
                // with 0.5f to j3.a0_2.h.
                layerScope.w(j3.a0_2.h(0.5f, (min + height) / height))
                return unit
            }

            23 -> {
                val string = first as String
                val callback = second as () -> Any?
                val semantics = p1 as k4.z_2
                // callback is not run here. It is wrapped in h2.h2_2 and stored under k4.m_2.b,
                // alongside the 1.0f value and the string.
                semantics.c(k4.v_2.u, 1.0f)
                k4.x_2.c(semantics, string)
                val action = h2.h2_2(0, callback)
                semantics.c(k4.m_2.b, k4.a_2(null, action))
                return unit
            }

            24 -> {
                val colorState = first as l2.j2_2
                val radiusState = second as l2.j2_2
                val drawScope3 = p1 as l3.d_2
                val strokeWidth = drawScope3.y(u3_2.c)
                val color = (colorState.value as j3.u_2).a
                val outerSize = k2.w_2.c
                val half = 2f
                // The ring radius is the converted half size minus half the stroke, so the stroke
                // stays inside that size. For example, y giving 24 and a stroke of 4 produce a
                // radius of 22.
                val outerRadius = drawScope3.y(outerSize / half)
                val halfStroke = strokeWidth / half
                drawScopeCircle(drawScope3, color, outerRadius - halfStroke, l3.h_2(strokeWidth, 0f, 0, 0, 30))
                // A second circle is drawn only when a5.f_2.a of R against 0 is positive. It uses
                // the same colour, a radius of y(R) minus half the stroke, and style l3.g_2.a.
                if (a5.f_2.a((radiusState.value as a5.f_2).R, 0) > 0) {
                    drawScopeCircle(
                        drawScope3,
                        (colorState.value as j3.u_2).a,
                        drawScope3.y((radiusState.value as a5.f_2).R) - halfStroke,
                        l3.g_2.a
                    )
                }
                return unit
            }

            25 -> {
                val insetsHolder = first as i2.k0_2
                val outer = second as k1.j2_2
                val inner = p1 as k1.j2_2
                val combined = k1.b0_2(outer, inner)
                // Replaces insetsHolder.a.value with a new combination of outer and inner on every
                // call.
                insetsHolder.a.value = combined
                return unit
            }

            26 -> {
                val profile = second as CustomerProfileRecord
                val resourceProvider3 = first as ResourceProvider
                val lazyListScope4 = p1 as m1.i_2
                // An empty items list adds a single AccountSettingsContent item with kind 27 in
                // place of the rows; otherwise one item is added per entry.
                if (profile.items.isEmpty()) {
                    val emptyRenderer = AccountSettingsContent(resourceProvider3, 27)
                    m1.i_2.m(lazyListScope4, w2.d_2(1356426594, emptyRenderer, true), 3)
                } else {
                    val vector = profile.items
                    val contentProvider = e1.q_2(20)
                    val size = vector.size
                    val keyFactory = a3.b_2(contentProvider, 2, vector)
                    val listItemRenderer3 = ListItemAccessor(4, vector)
                    val customerItemRenderer = ProfileEntryItem(vector)
                    lazyListScope4.n(size, keyFactory, listItemRenderer3, w2.d_2(802480018, customerItemRenderer, true))
                }
                return unit
            }

            27 -> {
                val customerScreenCallbacks = first as CustomerScreenCallbacks
                val customerProfileRecord = second as CustomerProfileRecord
                val draft = p1 as CustomerProfileDraft
                // Forwards the record captured at construction together with the incoming draft to
                // onDraftChange; nothing is stored here.
                customerScreenCallbacks.onDraftChange.invoke(customerProfileRecord, draft)
                return unit
            }

            28 -> {
                val scope = first as cc.u_2
                val tooltipState = second as t5_2
                val focusState = p1 as h3.y_2
                // Launches i1.f_2 over focusState and tooltipState in scope and returns Unit
                // without waiting.
                cc.x_2.q(scope, null, i1.f_2(focusState, tooltipState, null, 1), 3)
                return unit
            }

            else -> {
                val animatedFloat = first as l2.j2_2
                val animState = second as l2.v0_2
                val size = p1 as i3.e_2
                // Scales both halves of size.a by animatedFloat; for example, 100 × 40 at 0.5
                // gives 50 × 20. animState is only written when either scaled half differs from
                // its current value.
                val f4 = (animatedFloat.value as Number).toFloat()
                val packedOffset = java.lang.Float.intBitsToFloat((size.a shr 32).toInt()) * f4
                val value = java.lang.Float.intBitsToFloat((size.a and 0xffffffffL).toInt()) * f4
                if (java.lang.Float.intBitsToFloat(((animState.value as i3.e_2).a shr 32).toInt()) != packedOffset ||
                    java.lang.Float.intBitsToFloat(((animState.value as i3.e_2).a and 0xffffffffL).toInt()) != value
                ) {
                    // pack the scaled width and height back into a single size value
                    val startPitch = java.lang.Float.floatToRawIntBits(packedOffset)
                    val velocityHint = java.lang.Float.floatToRawIntBits(value).toLong()
                    // The float bits were sign-extended by toLong, so they are masked to 32 bits
                    // before being ORed under the high half.
                    val keys = velocityHint and 0xffffffffL
                    val rMax = ((startPitch.toLong() shl 32) or keys)
                    animState.value = i3.e_2(rMax)
                }
                return unit
            }
        }
    }

    private fun drawScopeCircle(drawScope: l3.d_2, color: Long, radius: Float, style: Any?) {
        // Every circle in this class is drawn through R with 0L and 108 passed unchanged.
        l3.d_2.R(drawScope, color, radius, 0L, style, 108)
    }
}

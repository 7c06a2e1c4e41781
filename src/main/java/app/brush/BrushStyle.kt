package app.brush

import j3.m0_2
import j3.q_2
import j3.u_2

/**
 * Exposes the wrapped value as the brush; the limit is always the shared u_2.g constant,
 * independent of the instance.
 */
data class BrushStyle(val value: m0_2, override val alpha: Float) : BrushStyleSource {
    override val limit: Long
        get() = u_2.g

    override val brush: q_2
        get() = value
}

/*
 * Gives progress from record, which must be a DealForecastRecord: its probability over 100,
 * clamped, so 150 gives 1.
 */
package app.callbacks

import app.model.DealForecastRecord

/**
 * A value read from a record when it is asked for; kind 7 is a deal forecast's probability as a
 * fraction of 1 (65 becomes 0.65), the progress of its bar.
 */
class RecordCallback(val kind: Int, val record: Any?) : () -> Float {

    override fun invoke(): Float = ((record as DealForecastRecord).probability / 100f).coerceIn(0f, 1f)
}

package app.labels

import app.compose.stageLabel
import app.resources.ResourceProvider

/** The words shown for a deal forecast's values. */
object ForecastLabels {
    /** The label of the forecast stage [value] (an unknown or blank stage reads as a new lead). */
    fun localize(value: String, resources: ResourceProvider): String = stageLabel(value, resources)
}

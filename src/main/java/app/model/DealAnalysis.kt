package app.model

/** A deal forecast, under the name the forecast detail items give it. */
typealias DealAnalysis = DealForecastRecord

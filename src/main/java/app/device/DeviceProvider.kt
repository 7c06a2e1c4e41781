package app.device

/**
 * Stands in for androidx.window's WindowMetricsCalculator (the window library is not among this
 * app's dependencies): the source of window metrics for a device.
 */
interface DeviceProvider

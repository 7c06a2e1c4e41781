package app.device.provider

/**
 * Stands in for androidx.window's WindowMetricsCompatHelper (the window library is not among this
 * app's dependencies): how window metrics are read on one range of platform levels.
 */
interface Provider

/** The helper for platform levels below 34. */
object LegacyProvider : Provider

/** The helper for platform level 34 and above. */
object Sdk34Provider : Provider

package compat

/**
 * The two parts of camera2's OutputSizesCorrector that the size lookup reads (private in the
 * library): the ExtraSupportedOutputSizeQuirk if the device has it, and the holder of the camera id
 * used to pick excluded sizes.
 */
class OutputSizeFixer(@JvmField val extraQuirk: Any?, @JvmField val excludedHelper: Any?)

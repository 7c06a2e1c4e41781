package quirks

/**
 * Camera id behind camera2's ExcludedSupportedSizesContainer (its field is private in the
 * library); the excluded sizes differ per camera id.
 */
class CameraIdHolder(@JvmField val cameraId: String)

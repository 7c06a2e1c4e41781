package compat

/**
 * Holds the platform StreamConfigurationMap that camera2's StreamConfigurationMapCompat reads its
 * output sizes from (the library's own holder class is not public).
 */
class StreamMapHolder(@JvmField val map: Any?)

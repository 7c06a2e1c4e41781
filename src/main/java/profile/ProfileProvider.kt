/*
 * Defines two lookups by camera id and quality: whether a CamcorderProfile exists, and the profile
 * itself.
 */
package profile

import android.media.CamcorderProfile

/**
 * Stands in for CameraX camera2's CamcorderProfileHelper, which is package-private in the library
 * and so can't be implemented from here: the profile for a camera id and quality, and whether one
 * exists.
 */
interface ProfileProvider {
    fun hasProfile(cameraId: Int, quality: Int): Boolean

    fun getProfile(cameraId: Int, quality: Int): CamcorderProfile
}

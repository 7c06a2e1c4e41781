/*
 * Describes one camera surface by its format type, size category and stream use case, and maps
 * format types to Android ImageFormat codes in both directions.
 */
package camera.surface

import androidx.camera.core.impl.StreamUseCase
import androidx.camera.core.impl.SurfaceConfig.ConfigSize as SurfaceSize
import androidx.camera.core.impl.SurfaceConfig.ConfigType as ImageFormat

data class SurfaceConfig(
    val configType: ImageFormat,
    val configSize: SurfaceSize,
    val streamUseCase: StreamUseCase
) {

    /**
     * Computed once at construction. A type missing from formatToCodeMap gets 0.
     */
    val formatCode = formatToCodeMap[configType] ?: 0


    companion object {


        val defaultStreamUseCase = StreamUseCase.DEFAULT

        val formatToCodeMap = mapOf(
            ImageFormat.YUV to android.graphics.ImageFormat.YUV_420_888,
            ImageFormat.JPEG to android.graphics.ImageFormat.JPEG,
            ImageFormat.JPEG_R to android.graphics.ImageFormat.JPEG_R,
            ImageFormat.RAW to android.graphics.ImageFormat.RAW_SENSOR,
            ImageFormat.PRIV to android.graphics.ImageFormat.PRIVATE
        )

        /**
         * Inverts the map so an Android code can be turned back into a format type. This relies on
         * each code appearing only once.
         */
        val codeToFormatMap = formatToCodeMap.entries.associate { (k, v) -> v to k }

        val supportedSizes: Array<SurfaceSize> = arrayOf<SurfaceSize>(
            SurfaceSize.S720P_16_9,
            SurfaceSize.S1080P_4_3,
            SurfaceSize.S1080P_16_9,
            SurfaceSize.S1440P_16_9,
            SurfaceSize.UHD,
            SurfaceSize.X_VGA
        )

        /**
         * Uses the default stream use case.
         */
        fun create(configType: ImageFormat, size: SurfaceSize): SurfaceConfig =
            SurfaceConfig(configType, size, defaultStreamUseCase)
    }
}

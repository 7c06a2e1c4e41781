/*
 * Holds a single shared instance and a logger tagged MLKitImageUtils; it declares no methods.
 */
package mlkit.vision;

import com.google.android.gms.common.internal.GmsLogger;

public final class ImageUtils {
    public static final GmsLogger logger = new GmsLogger("MLKitImageUtils", "");
    public static final ImageUtils INSTANCE = new ImageUtils();
}

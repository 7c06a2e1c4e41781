package mlkit.vision;

import logging.TagLogger;

/**
 * Holds the shared logger and a single shared instance; the class has no members of its own.
 */
public final class ImageUtils {
    public static final TagLogger logger = new TagLogger("MLKitImageUtils", 1, "");
    public static final ImageUtils INSTANCE = new ImageUtils();
}

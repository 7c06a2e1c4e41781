/*
 * Formats floats to one decimal place for geometry text by handing them to Compose's own helper,
 * so the output matches Compose's formatting.
 */
package app.icons;

import androidx.compose.ui.geometry.GeometryUtilsKt;

/** Float text for geometry toString output, as Compose's geometry classes print it. */
public abstract class FloatFormat {

    /** One decimal place, e.g. 3.14f gives "3.1"; delegates to Compose's toStringAsFixed. */
    public static String format(float value) {
        return GeometryUtilsKt.toStringAsFixed(value, 1);
    }
}

/*
 * Holds one shared icon vector in a mutable static field, null until assigned.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderD {
	public static ImageVector icon;
}

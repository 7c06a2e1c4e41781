/*
 * Keeps a single icon vector in a public static field, null until set.
 */
package app.icons;

import androidx.compose.ui.graphics.vector.ImageVector;

public abstract class IconHolderE {
	public static ImageVector icon;
}

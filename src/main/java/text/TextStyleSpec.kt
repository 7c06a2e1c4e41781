package text

import androidx.compose.ui.text.TextStyle

/** A material3 typography style (TextStyle) under the type name the Java copies give it. */
class TextStyleSpec(@JvmField val style: TextStyle)

package h2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * androidx.compose.material3.Typography under its R8 name, with its text styles under the letters
 * R8 gave its fields (declaration order: a displayLarge ... o labelSmall).
 */
typealias u5_2 = Typography

/** displayLarge. */
val Typography.a: TextStyle get() = displayLarge

/** displayMedium. */
val Typography.b: TextStyle get() = displayMedium

/** displaySmall. */
val Typography.c: TextStyle get() = displaySmall

/** headlineLarge. */
val Typography.d: TextStyle get() = headlineLarge

/** headlineMedium. */
val Typography.e: TextStyle get() = headlineMedium

/** headlineSmall. */
val Typography.f: TextStyle get() = headlineSmall

/** titleLarge. */
val Typography.g: TextStyle get() = titleLarge

/** titleMedium. */
val Typography.h: TextStyle get() = titleMedium

/** titleSmall. */
val Typography.i: TextStyle get() = titleSmall

/** bodyLarge. */
val Typography.j: TextStyle get() = bodyLarge

/** bodyMedium. */
val Typography.k: TextStyle get() = bodyMedium

/** bodySmall. */
val Typography.l: TextStyle get() = bodySmall

/** labelLarge. */
val Typography.m: TextStyle get() = labelLarge

/** labelMedium. */
val Typography.n: TextStyle get() = labelMedium

/** labelSmall. */
val Typography.o: TextStyle get() = labelSmall

package composable

import androidx.compose.runtime.Composer

/** Composable content without parameters, as a function of the composer and its changed flags. */
typealias ComposableBlock = Function2<Composer, Int, Any?>

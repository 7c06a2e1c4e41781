package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** The strings of the composition, in the app language (see [LocalStringResources]). */
@Composable
@ReadOnlyComposable
fun rememberResourceProvider(): ResourceProvider = LocalStringResources.current

package app.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.resources.LocalStringResources
import app.resources.ResourceProvider

/**
 * The app's strings for the composition: those provided by LocalStringResources.provide, or the
 * context's own (which already carry the app language).
 */
@Composable
@ReadOnlyComposable
fun rememberStringResources(): ResourceProvider = LocalStringResources.current

package app.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.resources.LocalStringResources
import app.resources.ResourceProvider

/**
 * The composition's strings under the name the overview uses (strings.resolver.get(args, id)); the
 * same provider as [rememberStringResources].
 */
@Composable
@ReadOnlyComposable
fun rememberUiStrings(): ResourceProvider = LocalStringResources.current

package strings

import androidx.compose.runtime.Composable
import app.resources.ResourceProvider
import app.resources.rememberResourceProvider

/** The app's strings in the current composition. */
@Composable
fun appStrings(): ResourceProvider = rememberResourceProvider()

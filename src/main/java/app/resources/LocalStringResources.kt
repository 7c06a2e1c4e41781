package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.settings.Language

/**
 * The app's strings for the composition. Below [provide] they are the strings of the language
 * given there; elsewhere those of the context's resources (the activity's context already carries
 * the app language).
 */
object LocalStringResources {
    @JvmField
    val local: ProvidableCompositionLocal<ResourceProvider> =
        compositionLocalWithComputedDefaultOf { ResourceProvider(LocalContext.currentValue.resources) }

    val current: ResourceProvider
        @Composable
        @ReadOnlyComposable
        get() = local.current

    /** [current] for code that holds the composer itself. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun current(composer: Composer): ResourceProvider = composer.consume(local)

    /** Runs [content] with the strings of [language]; they are made again only when it changes. */
    @Composable
    fun provide(language: Language, content: @Composable () -> Unit) {
        val context = LocalContext.current
        val strings = remember(context, language) { ResourceProvider.forLanguage(context, language) }
        CompositionLocalProvider(local provides strings, content = content)
    }
}

package app.lazy

/** The lazy list's scope under the name the settings list builder gives it. */
typealias ListContentScope = androidx.compose.foundation.lazy.LazyListScope

package app.lists

/** androidx.compose.foundation.lazy.LazyItemScope: the receiver of a lazy list item's content. */
typealias LayoutScope = androidx.compose.foundation.lazy.LazyItemScope

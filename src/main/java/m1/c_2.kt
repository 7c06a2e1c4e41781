package m1

/** androidx.compose.foundation.lazy.LazyItemScope under its R8 name: the scope of a lazy list item's content. */
typealias c_2 = androidx.compose.foundation.lazy.LazyItemScope

package app.layout

/** The receiver of a dialog section's content: the section's column (ColumnScope). */
typealias DialogScope = androidx.compose.foundation.layout.ColumnScope

package app.compose

/** One entry of a selectable list: its [id], the [label] shown for it, and whether it is [active] (checked). */
data class SelectableDefinition(
    val id: Any?,
    val label: String,
    val active: Boolean,
)

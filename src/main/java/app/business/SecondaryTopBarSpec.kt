/*
 * Holds the title texts and back callback for a secondary top bar.
 */
package app.business

data class SecondaryTopBarSpec(
    val title: String,
    val sectionTitle: String,
    val subtitle: String,
    val onBack: () -> Unit
)

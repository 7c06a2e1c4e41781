/*
 * Pairs a stored code with its display label and description for one selectable option; equal
 * fields make equal options.
 */
package app.customer

data class CustomerEnumOption(
    val code: String,
    val label: String,
    val description: String,
)

/*
 * Exposes one constant string as a static Java field.
 */
package preview

/**
 * Stands in for ui-tooling's PreviewActivity (ui-tooling is not among the app's libraries): the
 * static value its preview content reads first, its log tag.
 */
object PreviewActivity {
    @JvmField
    val previewValue: String = "PreviewActivity"
}

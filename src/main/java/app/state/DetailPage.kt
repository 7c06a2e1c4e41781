/*
 * Names which customer tab is shown. Closing a customer and StateOperation kind 17 reset it to
 * Profile; a visit request sets Visits.
 */
package app.state

/**
 * The two tabs of an open customer: the profile and the visit records.
 */
enum class DetailPage {
    Profile,
    Visits;

    companion object {
        /** The pages by ordinal, for callers that pick one by pager index. */
        @JvmField
        val VALUES: Array<DetailPage> = entries.toTypedArray()

        /** A customer always opens on its profile. */
        fun createDefault(): DetailPage = Profile
    }
}

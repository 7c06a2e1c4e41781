package app.ui.coroutines

/**
 * The selection state of a selectable text area, as the written-out lambda bodies pass it around.
 * Its library class (foundation's text-selection manager, merged by R8 with other classes) is
 * internal to Compose and has no public counterpart, so the app names it here; the members its
 * callers read are added as they are needed.
 */
interface ItemUiState
{
    /** Where the start (true) or end (false) selection handle is, packed as an offset in one Long. */
    fun handlePosition(isStartHandle: Boolean): Long

    /** Suspends until the running scroll has settled. */
    suspend fun awaitScroll(): Any?
}

package eb

/**
 * Stands for kotlin.collections.CollectionsKt under its R8 name: the compiled sources call the
 * collection helpers as statics of this class. Each member delegates to the real one; only the
 * members the sources call stand here.
 */
object m_2 {
    /** first: the first element; throws NoSuchElementException for an empty list. */
    @JvmStatic
    fun <T> v(list: List<T>): T = list.first()
}

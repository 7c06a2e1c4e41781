package vector

/** compose-ui's vector defaults (VectorKt) for Java callers. */
object VectorConstants {
    /** DefaultFillType, PathFillType.NonZero, by its value. */
    @JvmField
    val defaultFillType: Int = 0

    /** DefaultFillType, under the name other Java callers read. */
    @JvmField
    val DefaultFlags: Int = defaultFillType
}

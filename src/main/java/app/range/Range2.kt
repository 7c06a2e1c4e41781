/*
 * Ties a start and end to an item and a tag, with value equality over all four fields and a check
 * that rejects reversed bounds.
 */
package app.range

public final class Range2(
  public final val start: Int,
  public final val end: Int,
  public final val item: Any?,
  public final val tag: String,
) {
  init {
    // Equal bounds pass, so start = end = 5 is accepted, while start 6 with end 5 throws
    // IllegalArgumentException.
    if (this.start > this.end) {
      throw IllegalArgumentException("Reversed range is not supported")
    }
  }

  /**
   * Uses "" as the tag; such a range equals only ranges that also have that tag.
   */
  public constructor(start: Int, end: Int, item: Any?) : this(start, end, item, "")

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is Range2) {
      return false
    }
    return item == other.item && start == other.start && end == other.end && tag == other.tag
  }

  override fun hashCode(): Int {
    var result = item?.hashCode() ?: 0
    result = 31 * result + start
    result = 31 * result + end
    result = 31 * result + tag.hashCode()
    return result
  }

  /**
   * The printed name is Range, not Range2.
   */
  override fun toString(): String = "Range(item=$item, start=$start, end=$end, tag=$tag)"
}

/*
 * Holds a start, end, item and tag with value equality over all four fields; unlike Range2 it
 * performs no check on the bounds.
 */
package app.range

public final class MutableRange(
  public final val start: Int,
  public final val end: Int,
  public final val item: Any?,
  public final val tag: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MutableRange) {
      return false
    }
    return item == other.item && start == other.start && end == other.end && tag == other.tag
  }

  override fun hashCode(): Int {
    // Folds item (0 when null), start, end and tag with multiplier 31, the same fields equals
    // compares, so equal ranges hash alike.
    var result = item?.hashCode() ?: 0
    result = 31 * result + start
    result = 31 * result + end
    result = 31 * result + tag.hashCode()
    return result
  }

  override fun toString(): String = "MutableRange(item=$item, start=$start, end=$end, tag=$tag)"
}

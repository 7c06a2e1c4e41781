package locks

/**
 * Plain object used only as a monitor for synchronized blocks; [kind] is the shrinker's marker for
 * which merged lock class it stands for.
 */
class LockToken(@JvmField val kind: Int)

/*
 * Holds a java.time LocalDateTime as a comparable value whose ordering, equality, hash and text
 * all come from R.
 */
package lc

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/**
 * kotlinx.datetime.LocalDateTime under its R8 name (the date and time values of the date and time
 * pickers). kotlinx-datetime is not on the classpath, so this stands in for it with the same
 * shape: [R] is the java.time value it wraps, [a] its date and [c] its time of day.
 */
class r_2(@JvmField val R: LocalDateTime) : Comparable<r_2> {
    /**
     * The date part, with the time of day dropped.
     */
    fun a(): LocalDate = R.toLocalDate()

    /**
     * The time of day, with the date dropped.
     */
    fun c(): LocalTime = R.toLocalTime()

    /**
     * Chronological order, as LocalDateTime compares.
     */
    override fun compareTo(other: r_2): Int = R.compareTo(other.R)

    override fun equals(other: Any?): Boolean = other is r_2 && other.R == R

    override fun hashCode(): Int = R.hashCode()

    override fun toString(): String = R.toString()
}

package app.customer

import java.time.LocalDateTime

/** The java.time value of a date and time picked in a picker. */
fun toLocalDateTime(value: lc.r_2): LocalDateTime = value.R

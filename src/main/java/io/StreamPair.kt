/*
 * Callers read through source() and write through sink() of one connection.
 */
package io

import okio.Sink
import okio.Source

/** A readable and a writable side of one connection. */
interface StreamPair {
    fun source(): Source

    fun sink(): Sink
}

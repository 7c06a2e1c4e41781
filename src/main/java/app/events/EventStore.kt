package app.events

import com.google.android.datatransport.Encoding

/** Constants of the transport event store. */
object EventStore {
    /** The encoding stored events default to. */
    @JvmField
    val defaultEncoding: Encoding = Encoding.of("proto")
}

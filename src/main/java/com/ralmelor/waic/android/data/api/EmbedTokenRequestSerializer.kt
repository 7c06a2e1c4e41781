/*
 * Converts EmbedTokenRequest to and from a structure of four required strings: publicEmbedKey,
 * visitorId, sourceUrl and userAgent. deserialize records in a bit mask which of the four were
 * read and passes the mask with the values to the private factory. The factory throws unless all
 * four bits are set, and only then unwraps the nullable locals. serialize writes all four fields
 * every time, so its output always supplies the full mask when decoded through the same path.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.model.EmbedTokenRequest

@OptIn(InternalSerializationApi::class)
object `EmbedTokenRequest$$serializer` : GeneratedSerializer<EmbedTokenRequest>  {
    /**
     * Every element is flagged false, so none has a fallback; the 0xf mask in the factory mirrors
     * these four required flags.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.EmbedTokenRequest", this, 4).apply {
        addElement("publicEmbedKey", false)
        addElement("visitorId", false)
        addElement("sourceUrl", false)
        addElement("userAgent", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): EmbedTokenRequest {
        val dec = decoder.beginStructure(descriptor)
        var publicEmbedKey: String? = null
        var visitorId: String? = null
        var sourceUrl: String? = null
        var userAgent: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        if (dec.decodeSequentially()) {
            publicEmbedKey = dec.decodeStringElement(descriptor, 0)
            visitorId = dec.decodeStringElement(descriptor, 1)
            sourceUrl = dec.decodeStringElement(descriptor, 2)
            userAgent = dec.decodeStringElement(descriptor, 3)
            // 15 (0xf) sets all four bits, the full required mask, because a sequential decoder
            // supplies every element.
            seen = 15
        } else {
            loop@ while (true) {
                // Keys can arrive in any order; each branch sets bit 1 shl index, and unmatched
                // indexes throw UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        publicEmbedKey = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }

                    1 -> {
                        visitorId = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }

                    2 -> {
                        sourceUrl = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }

                    3 -> {
                        userAgent = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }

                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        dec.endStructure(descriptor)
        // Values are passed in descriptor order after seen; the factory, not this method, decides
        // whether the input was complete.
        return EmbedTokenRequest(
            seen,
            publicEmbedKey,
            visitorId,
            sourceUrl,
            userAgent
        )
    }

    override fun serialize(encoder: Encoder, value: EmbedTokenRequest) {
        val enc = encoder.beginStructure(descriptor)
        // There are no default checks here: every field is written, matching the descriptor's
        // required flags.
        enc.encodeStringElement(descriptor, 0, value.publicEmbedKey)
        enc.encodeStringElement(descriptor, 1, value.visitorId)
        enc.encodeStringElement(descriptor, 2, value.sourceUrl)
        enc.encodeStringElement(descriptor, 3, value.userAgent)
        enc.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default; a missing required field throws MissingFieldException.
 */
private fun EmbedTokenRequest(seen: Int, publicEmbedKey: String?, visitorId: String?, sourceUrl: String?, userAgent: String?): EmbedTokenRequest {
    // Example: input lacking sourceUrl gives seen = 1 or 2 or 8 = 11, and 11 and 0xf is 11, not
    // 15, so the exception reports the element for bit 4, sourceUrl. The !! unwraps below are
    // therefore never reached with a null.
    if (seen and 0xf != 0xf) kotlinx.serialization.internal.throwMissingFieldException(seen, 0xf, `EmbedTokenRequest$$serializer`.descriptor)
    return EmbedTokenRequest(
        publicEmbedKey = publicEmbedKey!!,
        visitorId = visitorId!!,
        sourceUrl = sourceUrl!!,
        userAgent = userAgent!!,
    )
}

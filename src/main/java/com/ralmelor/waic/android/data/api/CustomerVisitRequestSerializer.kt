/*
 * Converts CustomerVisitRequest to and from a one-element structure whose only element, content,
 * is required. serialize always writes content. deserialize collects content together with a bit
 * mask of what was read, and the private factory below turns that pair into the model or throws
 * when bit 0 is absent.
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
import app.model.CustomerVisitRequest

@OptIn(InternalSerializationApi::class)
object `CustomerVisitRequest$$serializer` : GeneratedSerializer<CustomerVisitRequest>  {
    /**
     * Index 0 here must match the index used in deserialize, serialize and childSerializers; the
     * false flag marks content as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.CustomerVisitRequest", this, 1).apply { addElement("content", false) }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): CustomerVisitRequest {
        val dec = decoder.beginStructure(descriptor)
        var content: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        // A decoder that answers true here promises every element in index order, so content is
        // read directly and its bit is set without the lookup loop.
        if (dec.decodeSequentially()) {
            content = dec.decodeStringElement(descriptor, 0)
            seen = 1
        } else {
            loop@ while (true) {
                // Loops until the format reports DECODE_DONE. A repeated content key simply
                // overwrites the earlier value, and any index other than 0 or DECODE_DONE ends
                // decoding with UnknownFieldException.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        content = dec.decodeStringElement(descriptor, 0)
                        seen = 1
                    }

                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        dec.endStructure(descriptor)
        // Passing seen instead of checking for null lets input such as an empty object reach the
        // factory with seen = 0, where it is reported as a missing field.
        return CustomerVisitRequest(content, seen)
    }

    override fun serialize(encoder: Encoder, value: CustomerVisitRequest) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.content)
        enc.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default; a missing required field throws MissingFieldException.
 */
private fun CustomerVisitRequest(content: String?, seen: Int): CustomerVisitRequest {
    // throwMissingFieldException compares seen against the required mask 0x1, so seen = 0 reports
    // content as missing; content!! below is only reached once bit 0 is set.
    if (seen and 0x1 != 0x1) kotlinx.serialization.internal.throwMissingFieldException(seen, 0x1, `CustomerVisitRequest$$serializer`.descriptor)
    return CustomerVisitRequest(
        content = content!!,
    )
}

/*
 * Maps DealForecastGenerateRequest onto a four-element structure where projectId is required and
 * customerId, leadId and note are optional. deserialize fills nullable locals plus a bit mask with
 * one bit per element index and hands both to the private factory. The factory checks the required
 * bit and substitutes model defaults for absent optional elements. serialize always writes
 * projectId but writes each optional string only when the encoder asks for defaults or the string
 * is non-empty, so empty optionals are dropped from the output.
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
import app.model.DealForecastGenerateRequest

@OptIn(InternalSerializationApi::class)
object `DealForecastGenerateRequest$$serializer` : GeneratedSerializer<DealForecastGenerateRequest> {
    /**
     * The boolean is the optional flag: only projectId is marked required, matching the 0x1 mask
     * checked in the factory.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.DealForecastGenerateRequest", this, 4).apply {
        addElement("projectId", false)
        addElement("customerId", true)
        addElement("leadId", true)
        addElement("note", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): DealForecastGenerateRequest {
        val dec = decoder.beginStructure(descriptor)
        var projectId: String? = null
        var customerId: String? = null
        var leadId: String? = null
        var note: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        if (dec.decodeSequentially()) {
            projectId = dec.decodeStringElement(descriptor, 0)
            customerId = dec.decodeStringElement(descriptor, 1)
            leadId = dec.decodeStringElement(descriptor, 2)
            note = dec.decodeStringElement(descriptor, 3)
            // 15 is 0b1111: all four elements were read in order, so every optional bit is set and
            // no default is used.
            seen = 15
        } else {
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        projectId = dec.decodeStringElement(descriptor, 0)
                        // Each branch ORs its own bit, 1 shl index, so the order in which keys
                        // arrive does not matter; for example, input with projectId then note
                        // yields seen = 1 or 8 = 9.
                        seen = seen or 1
                    }
                    1 -> {
                        customerId = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        leadId = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        note = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 8
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        dec.endStructure(descriptor)
        return DealForecastGenerateRequest(
            seen,
            projectId,
            customerId,
            leadId,
            note,
        )
    }

    override fun serialize(encoder: Encoder, value: DealForecastGenerateRequest) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.projectId)
        // shouldEncodeElementDefault lets a format configured to encode defaults keep the field.
        // Otherwise an empty customerId is omitted, and on decoding the factory restores the
        // model's default for it.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.customerId != "") {
            enc.encodeStringElement(descriptor, 1, value.customerId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.leadId != "") {
            enc.encodeStringElement(descriptor, 2, value.leadId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.note != "") {
            enc.encodeStringElement(descriptor, 3, value.note)
        }
        enc.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default; a missing required field throws MissingFieldException.
 */
private fun DealForecastGenerateRequest(seen: Int, projectId: String?, customerId: String?, leadId: String?, note: String?): DealForecastGenerateRequest {
    if (seen and 0x1 != 0x1) kotlinx.serialization.internal.throwMissingFieldException(seen, 0x1, `DealForecastGenerateRequest$$serializer`.descriptor)
    // Built with only the required argument, so its optional properties carry the model's
    // defaults; with seen = 9, customerId and leadId come from d while note comes from the input.
    val d = DealForecastGenerateRequest(projectId = projectId!!)
    return DealForecastGenerateRequest(
        projectId = projectId!!,
        customerId = if (seen and 0x2 != 0) customerId!! else d.customerId,
        leadId = if (seen and 0x4 != 0) leadId!! else d.leadId,
        note = if (seen and 0x8 != 0) note!! else d.note,
    )
}

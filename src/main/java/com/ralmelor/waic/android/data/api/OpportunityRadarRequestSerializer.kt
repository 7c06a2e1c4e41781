/*
 * Maps OpportunityRadarRequest to and from a five-element structure for any kotlinx.serialization
 * format. The descriptor fixes each element's index and marks all five optional, childSerializers
 * lists their types in that same order, and deserialize and serialize address elements by those
 * indices, so all four must stay aligned. Reading starts each field at a fixed value and
 * overwrites only what the input carries; writing leaves out fields still holding those values.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.OpportunityRadarRequest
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

/** 字段等于默认值时，仅在格式要求编码默认值时才写出。 */
@OptIn(InternalSerializationApi::class)
object OpportunityRadarRequestSerializer : GeneratedSerializer<OpportunityRadarRequest> {
    /**
     * Each element is added as optional (second argument true), so input that lacks a key still
     * decodes and that field keeps its starting value in deserialize.
     */
    override val descriptor: SerialDescriptor = run {
        // The count 5 must equal the number of addElement calls; built with this object, the
        // descriptor takes each element's type from childSerializers by position.
        val d = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.OpportunityRadarRequest", OpportunityRadarRequestSerializer, 5)
        d.addElement("name", true)
        d.addElement("industryType", true)
        d.addElement("keywords", true)
        d.addElement("enabled", true)
        d.addElement("scheduleType", true)
        d
    }

    /**
     * Index 3 is the only Boolean (enabled); indices 0, 1, 2 and 4 are strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): OpportunityRadarRequest {
        val d = descriptor
        val composite = decoder.beginStructure(d)
        // These starting values stand in for absent keys: input carrying only name "A" yields
        // industryType "", keywords "", enabled true and scheduleType "manual".
        var name = ""
        var industryType = ""
        var keywords = ""
        var enabled = true
        var scheduleType = "manual"
        // A format that reports sequential decoding supplies all five elements in index order, so
        // each is read exactly once without asking for indices.
        if (composite.decodeSequentially()) {
            name = composite.decodeStringElement(d, 0)
            industryType = composite.decodeStringElement(d, 1)
            keywords = composite.decodeStringElement(d, 2)
            enabled = composite.decodeBooleanElement(d, 3)
            scheduleType = composite.decodeStringElement(d, 4)
        } else {
            var index: Int
            while (true) {
                index = composite.decodeElementIndex(d)
                // If the format reports the same index twice, the later value overwrites the
                // earlier one; any index outside 0 to 4 throws UnknownFieldException.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> name = composite.decodeStringElement(d, 0)
                    1 -> industryType = composite.decodeStringElement(d, 1)
                    2 -> keywords = composite.decodeStringElement(d, 2)
                    3 -> enabled = composite.decodeBooleanElement(d, 3)
                    4 -> scheduleType = composite.decodeStringElement(d, 4)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Reached only after the sequential read or DECODE_DONE, so the format closes the
        // structure before the object is built.
        composite.endStructure(d)
        return OpportunityRadarRequest(
            name = name,
            industryType = industryType,
            keywords = keywords,
            enabled = enabled,
            scheduleType = scheduleType,
        )
    }

    override fun serialize(encoder: Encoder, value: OpportunityRadarRequest) {
        val d = descriptor
        val composite = encoder.beginStructure(d)
        // With defaults off, name "A", enabled false and the other fields at their starting values
        // write only name and enabled.
        if (composite.shouldEncodeElementDefault(d, 0) || value.name != "") composite.encodeStringElement(d, 0, value.name)
        if (composite.shouldEncodeElementDefault(d, 1) || value.industryType != "") composite.encodeStringElement(d, 1, value.industryType)
        if (composite.shouldEncodeElementDefault(d, 2) || value.keywords != "") composite.encodeStringElement(d, 2, value.keywords)
        if (composite.shouldEncodeElementDefault(d, 3) || value.enabled != true) composite.encodeBooleanElement(d, 3, value.enabled)
        // The "manual" here must match the starting value in deserialize, or an omitted
        // scheduleType would decode differently.
        if (composite.shouldEncodeElementDefault(d, 4) || value.scheduleType != "manual") composite.encodeStringElement(d, 4, value.scheduleType)
        composite.endStructure(d)
    }
}

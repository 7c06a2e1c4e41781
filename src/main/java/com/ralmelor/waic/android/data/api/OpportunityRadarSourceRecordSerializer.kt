/*
 * Maps OpportunityRadarSourceRecord to and from a nine-element structure: seven identifier, name,
 * URL and time strings plus one Boolean, enabled, at index 6. The descriptor fixes element names
 * and indices and marks every element optional, childSerializers gives the type for each index,
 * and deserialize and serialize read and write by the same indices, so reordering any one list
 * breaks the others. Reading fills each field from the input or leaves it at an empty string
 * (false for enabled), and writing omits exactly those values unless the format asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.OpportunityRadarSourceRecord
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
object OpportunityRadarSourceRecordSerializer : GeneratedSerializer<OpportunityRadarSourceRecord> {
    /**
     * All nine elements are optional, so a record missing, say, createTime and updateTime still
     * decodes, with both left as "".
     */
    override val descriptor: SerialDescriptor = run {
        // The element count 9 must match the addElement calls below; the descriptor, built around
        // this object, draws each element's type from childSerializers by position.
        val d = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.OpportunityRadarSourceRecord", OpportunityRadarSourceRecordSerializer, 9)
        d.addElement("id", true)
        d.addElement("tenantId", true)
        d.addElement("projectId", true)
        d.addElement("radarId", true)
        d.addElement("sourceName", true)
        d.addElement("sourceUrl", true)
        d.addElement("enabled", true)
        d.addElement("createTime", true)
        d.addElement("updateTime", true)
        d
    }

    /**
     * Position 6 holds the Boolean serializer to match enabled; reordering this array without the
     * descriptor would pair elements with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): OpportunityRadarSourceRecord {
        val d = descriptor
        val composite = decoder.beginStructure(d)
        // Every string starts empty, so an input holding only id "r1" and sourceName "S" decodes
        // with the other six strings as "" and enabled false.
        var id = ""
        var tenantId = ""
        var projectId = ""
        var radarId = ""
        var sourceName = ""
        var sourceUrl = ""
        // Here enabled starts false, the reverse of the request's true, so an absent enabled key
        // decodes to a disabled source.
        var enabled = false
        var createTime = ""
        var updateTime = ""
        // In sequential mode the format guarantees all nine elements in index order, so each is
        // read once by its fixed index.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(d, 0)
            tenantId = composite.decodeStringElement(d, 1)
            projectId = composite.decodeStringElement(d, 2)
            radarId = composite.decodeStringElement(d, 3)
            sourceName = composite.decodeStringElement(d, 4)
            sourceUrl = composite.decodeStringElement(d, 5)
            enabled = composite.decodeBooleanElement(d, 6)
            createTime = composite.decodeStringElement(d, 7)
            updateTime = composite.decodeStringElement(d, 8)
        } else {
            var index: Int
            while (true) {
                // Each pass asks the format which element comes next; keys may arrive in any
                // order, and a repeated index simply overwrites the earlier value.
                index = composite.decodeElementIndex(d)
                when (index) {
                    // DECODE_DONE is the only exit; an index of 9 or above throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> id = composite.decodeStringElement(d, 0)
                    1 -> tenantId = composite.decodeStringElement(d, 1)
                    2 -> projectId = composite.decodeStringElement(d, 2)
                    3 -> radarId = composite.decodeStringElement(d, 3)
                    4 -> sourceName = composite.decodeStringElement(d, 4)
                    5 -> sourceUrl = composite.decodeStringElement(d, 5)
                    6 -> enabled = composite.decodeBooleanElement(d, 6)
                    7 -> createTime = composite.decodeStringElement(d, 7)
                    8 -> updateTime = composite.decodeStringElement(d, 8)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Called once both decoding paths finish, so the format can close the structure before the
        // record is built.
        composite.endStructure(d)
        return OpportunityRadarSourceRecord(
            id = id,
            tenantId = tenantId,
            projectId = projectId,
            radarId = radarId,
            sourceName = sourceName,
            sourceUrl = sourceUrl,
            enabled = enabled,
            createTime = createTime,
            updateTime = updateTime,
        )
    }

    /**
     * Each element is written under its descriptor index, and the test per field compares against
     * the same starting value deserialize uses.
     */
    override fun serialize(encoder: Encoder, value: OpportunityRadarSourceRecord) {
        val d = descriptor
        val composite = encoder.beginStructure(d)
        if (composite.shouldEncodeElementDefault(d, 0) || value.id != "") composite.encodeStringElement(d, 0, value.id)
        if (composite.shouldEncodeElementDefault(d, 1) || value.tenantId != "") composite.encodeStringElement(d, 1, value.tenantId)
        if (composite.shouldEncodeElementDefault(d, 2) || value.projectId != "") composite.encodeStringElement(d, 2, value.projectId)
        if (composite.shouldEncodeElementDefault(d, 3) || value.radarId != "") composite.encodeStringElement(d, 3, value.radarId)
        if (composite.shouldEncodeElementDefault(d, 4) || value.sourceName != "") composite.encodeStringElement(d, 4, value.sourceName)
        if (composite.shouldEncodeElementDefault(d, 5) || value.sourceUrl != "") composite.encodeStringElement(d, 5, value.sourceUrl)
        // With defaults off, a disabled source omits enabled entirely, and decoding restores false
        // because that key is missing.
        if (composite.shouldEncodeElementDefault(d, 6) || value.enabled != false) composite.encodeBooleanElement(d, 6, value.enabled)
        if (composite.shouldEncodeElementDefault(d, 7) || value.createTime != "") composite.encodeStringElement(d, 7, value.createTime)
        if (composite.shouldEncodeElementDefault(d, 8) || value.updateTime != "") composite.encodeStringElement(d, 8, value.updateTime)
        // Closes the structure opened by beginStructure; even when every field is skipped, an
        // empty structure is still written.
        composite.endStructure(d)
    }
}

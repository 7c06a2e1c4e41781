/*
 * Maps ProjectStats to and from a seven-element structure: a projectId string followed by six Int
 * counts, the last two being usedCount and monthlyLimit. The descriptor sets element names and
 * indices and marks all of them optional, childSerializers gives String for index 0 and Int for
 * indices 1 to 6, and deserialize and serialize read and write by those indices. Absent input keys
 * leave a field at "" or 0, and writing skips fields at those values unless the format asks for
 * defaults, so a skipped field reads back unchanged.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.ProjectStats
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
object ProjectStatsSerializer : GeneratedSerializer<ProjectStats> {
    /**
     * Marking every element optional lets partial stats decode; a payload with only projectId and
     * kbCount fills the other five counts with 0.
     */
    override val descriptor: SerialDescriptor = run {
        // The count 7 must equal the addElement calls; the descriptor, built around this object,
        // takes each element's type from childSerializers by position.
        val d = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.ProjectStats", ProjectStatsSerializer, 7)
        d.addElement("projectId", true)
        d.addElement("kbCount", true)
        d.addElement("sessionCount", true)
        d.addElement("messageCount", true)
        d.addElement("leadCount", true)
        d.addElement("usedCount", true)
        d.addElement("monthlyLimit", true)
        d
    }

    /**
     * Only index 0 is a String; indices 1 to 6 are Int, matching the decodeIntElement and
     * encodeIntElement calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
        Int.serializer(),
    )

    override fun deserialize(decoder: Decoder): ProjectStats {
        val d = descriptor
        val composite = decoder.beginStructure(d)
        // Zero starting values mean a missing count reads as 0, so decoded stats cannot tell an
        // absent count from a real 0.
        var projectId = ""
        var kbCount = 0
        var sessionCount = 0
        var messageCount = 0
        var leadCount = 0
        var usedCount = 0
        var monthlyLimit = 0
        // Sequential formats deliver all seven elements in index order, so each is read once at
        // its fixed index.
        if (composite.decodeSequentially()) {
            projectId = composite.decodeStringElement(d, 0)
            kbCount = composite.decodeIntElement(d, 1)
            sessionCount = composite.decodeIntElement(d, 2)
            messageCount = composite.decodeIntElement(d, 3)
            leadCount = composite.decodeIntElement(d, 4)
            usedCount = composite.decodeIntElement(d, 5)
            monthlyLimit = composite.decodeIntElement(d, 6)
        } else {
            var index: Int
            while (true) {
                // Keys may come in any order; each returned index selects one field, and a
                // repeated index overwrites the earlier value.
                index = composite.decodeElementIndex(d)
                when (index) {
                    // The loop exits only on DECODE_DONE; an index of 7 or higher throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> projectId = composite.decodeStringElement(d, 0)
                    1 -> kbCount = composite.decodeIntElement(d, 1)
                    2 -> sessionCount = composite.decodeIntElement(d, 2)
                    3 -> messageCount = composite.decodeIntElement(d, 3)
                    4 -> leadCount = composite.decodeIntElement(d, 4)
                    5 -> usedCount = composite.decodeIntElement(d, 5)
                    6 -> monthlyLimit = composite.decodeIntElement(d, 6)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed only after all elements have been read, before the ProjectStats
        // is built.
        composite.endStructure(d)
        return ProjectStats(
            projectId = projectId,
            kbCount = kbCount,
            sessionCount = sessionCount,
            messageCount = messageCount,
            leadCount = leadCount,
            usedCount = usedCount,
            monthlyLimit = monthlyLimit,
        )
    }

    /**
     * The test per field compares against the same "" or 0 that deserialize starts from, which is
     * what makes omission reversible.
     */
    override fun serialize(encoder: Encoder, value: ProjectStats) {
        val d = descriptor
        val composite = encoder.beginStructure(d)
        if (composite.shouldEncodeElementDefault(d, 0) || value.projectId != "") composite.encodeStringElement(d, 0, value.projectId)
        // With defaults off, stats with projectId "p1", kbCount 0 and usedCount 12 write only
        // projectId and usedCount; the zero counts are dropped.
        if (composite.shouldEncodeElementDefault(d, 1) || value.kbCount != 0) composite.encodeIntElement(d, 1, value.kbCount)
        if (composite.shouldEncodeElementDefault(d, 2) || value.sessionCount != 0) composite.encodeIntElement(d, 2, value.sessionCount)
        if (composite.shouldEncodeElementDefault(d, 3) || value.messageCount != 0) composite.encodeIntElement(d, 3, value.messageCount)
        if (composite.shouldEncodeElementDefault(d, 4) || value.leadCount != 0) composite.encodeIntElement(d, 4, value.leadCount)
        if (composite.shouldEncodeElementDefault(d, 5) || value.usedCount != 0) composite.encodeIntElement(d, 5, value.usedCount)
        // A monthlyLimit of 0 is likewise omitted with defaults off, and decodes back to 0 because
        // the key is missing.
        if (composite.shouldEncodeElementDefault(d, 6) || value.monthlyLimit != 0) composite.encodeIntElement(d, 6, value.monthlyLimit)
        // Closes the structure even when every field was skipped, so an all-zero stats object with
        // empty projectId is written as an empty structure.
        composite.endStructure(d)
    }
}

/*
 * Reads and writes a ChatSessionRecord, nine string fields plus a message list, as ten named
 * optional elements in kotlinx.serialization. deserialize gathers the element values into local
 * variables while building a ten-bit mask of which ones were present. The private
 * ChatSessionRecord factory then fills the missing fields from a default instance. serialize emits
 * elements in index order, leaving out strings equal to "" and an empty messages list unless the
 * format requests defaults. The messages element delegates to a list serializer of
 * ChatMessageRecord, held in a lazily built array indexed by element position.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.model.ChatSessionRecord
import app.model.ChatMessageRecord as Message

object `ChatSessionRecord$$serializer` : kotlinx.serialization.internal.GeneratedSerializer<ChatSessionRecord> {
    /**
     * Ten elements match the declared count. Every one is optional, so a record missing, say,
     * updateTime still decodes and takes the default for that field.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.ChatSessionRecord", this, 10).apply {
        addElement("id", true)
        addElement("projectId", true)
        addElement("visitorId", true)
        addElement("sourceUrl", true)
        addElement("userAgent", true)
        addElement("leadName", true)
        addElement("leadSummary", true)
        addElement("createTime", true)
        addElement("updateTime", true)
        addElement("messages", true)
    }

    /**
     * Nine string serializers for indices 0..8 come first, then the messages list serializer at
     * index 9, in the same order the descriptor declares.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = ChatSessionRecord.childSerializers
        return arrayOf(kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, childSerializers[9].value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ChatSessionRecord {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        // Only slot 9 of this array is read, for the messages list.
        val childSerializers = ChatSessionRecord.childSerializers
        // Bit mask of the elements read from the input
        var seen: Int
        var id: String? = null
        var projectId: String?
        var visitorId: String?
        var sourceUrl: String?
        var userAgent: String?
        var leadName: String?
        var leadSummary: String?
        var createTime: String?
        var updateTime: String?
        var messages: List<Message>?
        if (beginStructure.decodeSequentially()) {
            id = beginStructure.decodeStringElement(descriptor, 0)
            projectId = beginStructure.decodeStringElement(descriptor, 1)
            visitorId = beginStructure.decodeStringElement(descriptor, 2)
            sourceUrl = beginStructure.decodeStringElement(descriptor, 3)
            userAgent = beginStructure.decodeStringElement(descriptor, 4)
            leadName = beginStructure.decodeStringElement(descriptor, 5)
            leadSummary = beginStructure.decodeStringElement(descriptor, 6)
            createTime = beginStructure.decodeStringElement(descriptor, 7)
            updateTime = beginStructure.decodeStringElement(descriptor, 8)
            messages = beginStructure.decodeSerializableElement(descriptor, 9, childSerializers[9].value as kotlinx.serialization.DeserializationStrategy<List<Message>>, null)
            seen = 1023
        } else {
            // Every variable starts null; a null left behind is never used, because its bit stays
            // clear.
            seen = 0
            messages = null
            projectId = null
            visitorId = null
            sourceUrl = null
            userAgent = null
            leadName = null
            leadSummary = null
            createTime = null
            updateTime = null
            var isDone = false
            while (!isDone) {
                // decodeElementIndex reports the next element present. For example, input with id,
                // createTime and messages yields seen = 0x1 or 0x80 or 0x200 = 0x281.
                when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        id = beginStructure.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        projectId = beginStructure.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        visitorId = beginStructure.decodeStringElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        sourceUrl = beginStructure.decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        userAgent = beginStructure.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        leadName = beginStructure.decodeStringElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        leadSummary = beginStructure.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        createTime = beginStructure.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        updateTime = beginStructure.decodeStringElement(descriptor, 8)
                        seen = seen or 0x100
                    }
                    9 -> {
                        // Passing messages as previousValue lets a second occurrence of the key be
                        // merged with the list already decoded.
                        messages = beginStructure.decodeSerializableElement(descriptor, 9, childSerializers[9].value as kotlinx.serialization.DeserializationStrategy<List<Message>>, messages)
                        seen = seen or 0x200
                    }
                    else -> {
                        // Any index past 9 is rejected with UnknownFieldException instead of being
                        // skipped.
                        throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                    }
                }
            }
        }
        // Must follow the loop, so the decoder finishes the structure before the record is built.
        beginStructure.endStructure(descriptor)
        return ChatSessionRecord(seen, id, projectId, visitorId, sourceUrl, userAgent, leadName, leadSummary, createTime, updateTime, messages)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ChatSessionRecord) {
        val descriptor = descriptor
        // The matching endStructure below runs even when every element is skipped, so an
        // all-default record still produces a complete structure.
        val beginStructure = encoder.beginStructure(descriptor)
        val childSerializers = ChatSessionRecord.childSerializers
        // Elements still holding their default value are skipped unless the format asks for them
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.id)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.projectId != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.projectId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.visitorId != "") {
            beginStructure.encodeStringElement(descriptor, 2, value.visitorId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.sourceUrl != "") {
            beginStructure.encodeStringElement(descriptor, 3, value.sourceUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.userAgent != "") {
            beginStructure.encodeStringElement(descriptor, 4, value.userAgent)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.leadName != "") {
            beginStructure.encodeStringElement(descriptor, 5, value.leadName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.leadSummary != "") {
            beginStructure.encodeStringElement(descriptor, 6, value.leadSummary)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.createTime != "") {
            beginStructure.encodeStringElement(descriptor, 7, value.createTime)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.updateTime != "") {
            beginStructure.encodeStringElement(descriptor, 8, value.updateTime)
        }
        // The list is compared by content against an empty list, so a session with no messages
        // writes no key unless defaults are requested. Otherwise the Message list serializer
        // encodes each entry in order.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.messages != emptyList<Message>()) {
            beginStructure.encodeSerializableElement(descriptor, 9, childSerializers[9].value as kotlinx.serialization.SerializationStrategy<List<Message>>, value.messages)
        }
        // Elements are always written in index order, whatever order they were read in.
        beginStructure.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun ChatSessionRecord(seen: Int, id: String?, projectId: String?, visitorId: String?, sourceUrl: String?, userAgent: String?, leadName: String?, leadSummary: String?, createTime: String?, updateTime: String?, messages: List<Message>?): ChatSessionRecord {
    // This default-constructed record fills every field whose bit is clear, so every constructor
    // parameter must have a default.
    val d = ChatSessionRecord()
    // Bit n selects the decoded value for element n. With seen = 0x281, the result takes id,
    // createTime and messages from input and the other seven fields from d. A set bit means the
    // variable was assigned by a decode call, which the !! depends on.
    return ChatSessionRecord(
        id = if (seen and 0x1 != 0) id!! else d.id,
        projectId = if (seen and 0x2 != 0) projectId!! else d.projectId,
        visitorId = if (seen and 0x4 != 0) visitorId!! else d.visitorId,
        sourceUrl = if (seen and 0x8 != 0) sourceUrl!! else d.sourceUrl,
        userAgent = if (seen and 0x10 != 0) userAgent!! else d.userAgent,
        leadName = if (seen and 0x20 != 0) leadName!! else d.leadName,
        leadSummary = if (seen and 0x40 != 0) leadSummary!! else d.leadSummary,
        createTime = if (seen and 0x80 != 0) createTime!! else d.createTime,
        updateTime = if (seen and 0x100 != 0) updateTime!! else d.updateTime,
        messages = if (seen and 0x200 != 0) messages!! else d.messages,
    )
}

/**
 * Stands in for the plugin's cached child serializers of ChatSessionRecord; only index 9 (messages)
 * is read, so every slot holds that list serializer.
 */
internal val ChatSessionRecord.Companion.childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>>
    by lazy { Array(10) { lazy { kotlinx.serialization.builtins.ListSerializer(Message.serializer()) } } }

/*
 * Converts a ChatResponse to and from any kotlinx.serialization format as eight named, optional
 * elements; their order fixes both each element's index and its bit in the mask. The descriptor
 * lists the elements and childSerializers supplies one serializer per index. deserialize collects
 * raw values plus a bit mask of which elements arrived, and the private ChatResponse factory
 * merges those values with a default instance. serialize walks the same indices and leaves out
 * elements equal to fixed empty values unless the format asks for defaults. Adding a field means
 * changing the descriptor, both methods, the factory and the bit constants together.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.model.ChatResponse

object `ChatResponse$$serializer` : kotlinx.serialization.internal.GeneratedSerializer<ChatResponse> {
    /**
     * The element count of 8 must equal the number of addElement calls. Each true flag marks the
     * element optional, so input may leave any of them out and decoding still succeeds.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.ChatResponse", this, 8).apply {
        addElement("sessionId", true)
        addElement("answer", true)
        addElement("needLead", true)
        addElement("leadName", true)
        addElement("leadSummary", true)
        addElement("matchedKbIds", true)
        addElement("usedCount", true)
        addElement("monthlyLimit", true)
    }

    /**
     * Returns serializers in element-index order. Position 5 is the list serializer shared through
     * the lazy array below, and the others are primitive serializers.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        val childSerializers = ChatResponse.childSerializers
        return arrayOf(kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.BooleanSerializer, kotlinx.serialization.internal.StringSerializer, kotlinx.serialization.internal.StringSerializer, childSerializers[5].value, kotlinx.serialization.internal.IntSerializer, kotlinx.serialization.internal.IntSerializer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ChatResponse {
        val descriptor = descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        val childSerializers = ChatResponse.childSerializers
        // Bit mask of the elements read from the input
        var seen: Int
        var sessionId: String?
        var answer: String?
        var needLead: Boolean
        var leadName: String?
        var leadSummary: String?
        var matchedKbIds: List<String>?
        var usedCount: Int
        var monthlyLimit: Int
        // When the format promises every element in index order, each one is read directly. seen
        // is then set to 255 (0xFF), all eight bits, so the factory takes every decoded value.
        if (beginStructure.decodeSequentially()) {
            sessionId = beginStructure.decodeStringElement(descriptor, 0)
            answer = beginStructure.decodeStringElement(descriptor, 1)
            needLead = beginStructure.decodeBooleanElement(descriptor, 2)
            leadName = beginStructure.decodeStringElement(descriptor, 3)
            leadSummary = beginStructure.decodeStringElement(descriptor, 4)
            matchedKbIds = beginStructure.decodeSerializableElement(descriptor, 5, childSerializers[5].value as kotlinx.serialization.DeserializationStrategy<List<String>>, null)
            usedCount = beginStructure.decodeIntElement(descriptor, 6)
            monthlyLimit = beginStructure.decodeIntElement(descriptor, 7)
            seen = 255
        } else {
            seen = 0
            sessionId = null
            answer = null
            // These are placeholders for primitives; if their bits stay clear, the factory ignores
            // them and uses the default instance's values.
            needLead = false
            leadName = null
            leadSummary = null
            matchedKbIds = null
            usedCount = 0
            monthlyLimit = 0
            var isDone = false
            while (!isDone) {
                // Elements may arrive in any order and in any subset, and each case records its
                // bit. For example, input carrying only answer and usedCount ends with seen = 0x2
                // or 0x40 = 0x42.
                when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        sessionId = beginStructure.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        answer = beginStructure.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        needLead = beginStructure.decodeBooleanElement(descriptor, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        leadName = beginStructure.decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        leadSummary = beginStructure.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        // The list read so far is passed as previousValue, so the list serializer
                        // can merge a repeated key with it instead of starting empty.
                        matchedKbIds = beginStructure.decodeSerializableElement(descriptor, 5, childSerializers[5].value as kotlinx.serialization.DeserializationStrategy<List<String>>, matchedKbIds)
                        seen = seen or 0x20
                    }
                    6 -> {
                        usedCount = beginStructure.decodeIntElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        monthlyLimit = beginStructure.decodeIntElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    else -> {
                        // An index outside 0..7 has no matching element, so decoding fails rather
                        // than skipping it.
                        throw kotlinx.serialization.UnknownFieldException(decodeElementIndex)
                    }
                }
            }
        }
        // Closes the structure opened by beginStructure; it must run after the last element is
        // read and before the object is built.
        beginStructure.endStructure(descriptor)
        return ChatResponse(seen, sessionId, answer, needLead, leadName, leadSummary, matchedKbIds, usedCount, monthlyLimit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ChatResponse) {
        val descriptor = descriptor
        val beginStructure = encoder.beginStructure(descriptor)
        val childSerializers = ChatResponse.childSerializers
        // Elements still holding their default value are skipped unless the format asks for them
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.sessionId != "") {
            beginStructure.encodeStringElement(descriptor, 0, value.sessionId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.answer != "") {
            beginStructure.encodeStringElement(descriptor, 1, value.answer)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.needLead) {
            beginStructure.encodeBooleanElement(descriptor, 2, value.needLead)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.leadName != "") {
            beginStructure.encodeStringElement(descriptor, 3, value.leadName)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.leadSummary != "") {
            beginStructure.encodeStringElement(descriptor, 4, value.leadSummary)
        }
        // Compared by list equality, so an empty list of any implementation counts as the skip
        // value and writes no key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.matchedKbIds != emptyList<String>()) {
            beginStructure.encodeSerializableElement(descriptor, 5, childSerializers[5].value as kotlinx.serialization.SerializationStrategy<List<String>>, value.matchedKbIds)
        }
        // When defaults are not requested, a usedCount of 0 writes no key. Decoding that output
        // leaves bit 0x40 clear, so the field then comes from the default instance.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.usedCount != 0) {
            beginStructure.encodeIntElement(descriptor, 6, value.usedCount)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.monthlyLimit != 0) {
            beginStructure.encodeIntElement(descriptor, 7, value.monthlyLimit)
        }
        beginStructure.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun ChatResponse(seen: Int, sessionId: String?, answer: String?, needLead: Boolean, leadName: String?, leadSummary: String?, matchedKbIds: List<String>?, usedCount: Int, monthlyLimit: Int): ChatResponse {
    // A default-constructed instance supplies the value for every field whose bit is clear, so
    // every constructor parameter of the model must have a default.
    val d = ChatResponse()
    // Bit n selects the decoded value for element n (bit = 1 shl n); with seen = 0x42, only answer
    // and usedCount come from input. The !! relies on a set bit meaning the matching variable was
    // assigned by a decode call.
    return ChatResponse(
        sessionId = if (seen and 0x1 != 0) sessionId!! else d.sessionId,
        answer = if (seen and 0x2 != 0) answer!! else d.answer,
        needLead = if (seen and 0x4 != 0) needLead else d.needLead,
        leadName = if (seen and 0x8 != 0) leadName!! else d.leadName,
        leadSummary = if (seen and 0x10 != 0) leadSummary!! else d.leadSummary,
        matchedKbIds = if (seen and 0x20 != 0) matchedKbIds!! else d.matchedKbIds,
        usedCount = if (seen and 0x40 != 0) usedCount else d.usedCount,
        monthlyLimit = if (seen and 0x80 != 0) monthlyLimit else d.monthlyLimit,
    )
}

/**
 * Stands in for the plugin's cached child serializers of ChatResponse; only index 5 (matchedKbIds)
 * is read, so every slot holds that list serializer.
 */
internal val ChatResponse.Companion.childSerializers: Array<Lazy<kotlinx.serialization.KSerializer<*>>>
    by lazy { Array(8) { lazy { kotlinx.serialization.builtins.ListSerializer(kotlinx.serialization.internal.StringSerializer) } } }

/*
 * Converts ContentDraftUpdateRequest to and from a structure of five optional string elements,
 * using the same scheme as ContentDraftRecordSerializer. deserialize tracks the elements that
 * arrive in a bit mask running from draftType (0x1) to status (0x10). The private helper at the
 * bottom then fills every field whose bit is clear from a default-constructed request. serialize
 * leaves out any element equal to "" unless the format asks for defaults. A partial input such as
 * {"content":"x"} therefore decodes with seen = 8, the content taken and the other four fields at
 * their model defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.ContentDraftUpdateRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Holds no mutable state; each call works only on its own locals and the shared, read-only
 * descriptor.
 */
@OptIn(InternalSerializationApi::class)
object ContentDraftUpdateRequestSerializer : GeneratedSerializer<ContentDraftUpdateRequest> {
    /**
     * Indices 0..4 are the values matched in deserialize, written in serialize and tested as 1 shl
     * index in the helper. The element order must stay the same in all three places and in
     * childSerializers.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralmelor.waic.android.data.api.ContentDraftUpdateRequest") {
            element("draftType", String.serializer().descriptor, isOptional = true)
            element("topic", String.serializer().descriptor, isOptional = true)
            element("targetCustomerProfileId", String.serializer().descriptor, isOptional = true)
            element("content", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
        }

    /**
     * One String serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * An index outside 0..4 raises SerializationException. A full sequential read leaves seen1 at
     * 0x1F (31), so no field falls back to a default.
     */
    override fun deserialize(decoder: Decoder): ContentDraftUpdateRequest {
        val descriptor: SerialDescriptor = descriptor
        val inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen1 = 0
        var locvDraftType: String? = null
        var locvTopic: String? = null
        var locvTargetCustomerProfileId: String? = null
        var locvContent: String? = null
        var locvStatus: String? = null
        var lastReadIndex: Int
        // Taken only when the decoder promises all five elements in descriptor order; each read
        // sets its bit without an index lookup.
        if (inputComposite.decodeSequentially()) {
            val decoded: String = inputComposite.decodeStringElement(descriptor, 0)
            locvDraftType = decoded
            seen1 = seen1 or 1
            val decoded2: String = inputComposite.decodeStringElement(descriptor, 1)
            locvTopic = decoded2
            seen1 = seen1 or 2
            val decoded3: String = inputComposite.decodeStringElement(descriptor, 2)
            locvTargetCustomerProfileId = decoded3
            seen1 = seen1 or 4
            val decoded4: String = inputComposite.decodeStringElement(descriptor, 3)
            locvContent = decoded4
            seen1 = seen1 or 8
            val decoded5: String = inputComposite.decodeStringElement(descriptor, 4)
            locvStatus = decoded5
            seen1 = seen1 or 16
            lastReadIndex = seen1
        } else {
            // For formats that may skip or reorder elements: the loop reads indices until
            // DECODE_DONE, and any element never delivered keeps null with a clear bit.
            var shouldDecode2: Boolean = true
            while (shouldDecode2) {
                val elementIdx = inputComposite.decodeElementIndex(descriptor)
                when (elementIdx) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldDecode2 = false
                    }

                    0 -> {
                        val decoded6: String = inputComposite.decodeStringElement(descriptor, 0)
                        locvDraftType = decoded6
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        val decoded7: String = inputComposite.decodeStringElement(descriptor, 1)
                        locvTopic = decoded7
                        seen1 = seen1 or 2
                    }

                    2 -> {
                        val decoded8: String = inputComposite.decodeStringElement(descriptor, 2)
                        locvTargetCustomerProfileId = decoded8
                        seen1 = seen1 or 4
                    }

                    3 -> {
                        val decoded9: String = inputComposite.decodeStringElement(descriptor, 3)
                        locvContent = decoded9
                        seen1 = seen1 or 8
                    }

                    4 -> {
                        val decoded10: String = inputComposite.decodeStringElement(descriptor, 4)
                        locvStatus = decoded10
                        seen1 = seen1 or 16
                    }

                    else -> throw SerializationException("Unknown field index $elementIdx")
                }
            }
            lastReadIndex = seen1
        }
        // The mask is passed third below, matching the helper's parameter order of draftType,
        // topic, seen and then the rest. Every other argument is String?, so a swapped argument
        // would still compile; keep the positions matched to the signature.
        val seenVal = lastReadIndex
        val vDraftType: String? = locvDraftType
        val vTopic: String? = locvTopic
        val vTargetCustomerProfileId: String? = locvTargetCustomerProfileId
        val vContent: String? = locvContent
        // Closes the structure after every read and before the request is built. An exception from
        // a decode call leaves the method before this point.
        inputComposite.endStructure(descriptor)
        // Fields absent from the input are passed as null; the seen mask tells the constructor to use defaults
        val result =
            ContentDraftUpdateRequest(
                vDraftType,
                vTopic,
                seenVal,
                vTargetCustomerProfileId,
                vContent,
                locvStatus
            )
        return result
    }

    /**
     * Writes the five elements in index order. Each is written when shouldEncodeElementDefault
     * returns true for it or when its value is not "". With JSON defaults, a request whose fields
     * are all "" except status = "done" comes out as {"status":"done"}.
     */
    override fun serialize(encoder: Encoder, value: ContentDraftUpdateRequest) {
        val localfield0: String = value.draftType
        val descriptor: SerialDescriptor = descriptor
        val outputComposite: CompositeEncoder = encoder.beginStructure(descriptor)
        if (outputComposite.shouldEncodeElementDefault(descriptor, 0) || !(localfield0 == "")) {
            outputComposite.encodeStringElement(descriptor, 0, localfield0)
        }
        val localfield1: String = value.topic
        if (outputComposite.shouldEncodeElementDefault(descriptor, 1) || !(localfield1 == "")) {
            outputComposite.encodeStringElement(descriptor, 1, localfield1)
        }
        val localfield2: String = value.targetCustomerProfileId
        if (outputComposite.shouldEncodeElementDefault(descriptor, 2) || !(localfield2 == "")) {
            outputComposite.encodeStringElement(descriptor, 2, localfield2)
        }
        val localfield3: String = value.content
        if (outputComposite.shouldEncodeElementDefault(descriptor, 3) || !(localfield3 == "")) {
            outputComposite.encodeStringElement(descriptor, 3, localfield3)
        }
        val localfield4: String = value.status
        if (outputComposite.shouldEncodeElementDefault(descriptor, 4) || !(localfield4 == "")) {
            outputComposite.encodeStringElement(descriptor, 4, localfield4)
        }
        outputComposite.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun ContentDraftUpdateRequest(draftType: String?, topic: String?, seen: Int, targetCustomerProfileId: String?, content: String?, status: String?): ContentDraftUpdateRequest {
    // A default instance supplies the value of every field whose bit is clear; the model therefore
    // needs defaults for all five properties.
    val d = ContentDraftUpdateRequest()
    // This call reaches the class constructor because it omits seen, which the helper requires.
    // Each !! is reached only when its bit is set, and deserialize sets a bit only after giving
    // that variable a decoded String. For example, seen = 0x14 takes targetCustomerProfileId and
    // status.
    return ContentDraftUpdateRequest(
        draftType = if (seen and 0x1 != 0) draftType!! else d.draftType,
        topic = if (seen and 0x2 != 0) topic!! else d.topic,
        targetCustomerProfileId = if (seen and 0x4 != 0) targetCustomerProfileId!! else d.targetCustomerProfileId,
        content = if (seen and 0x8 != 0) content!! else d.content,
        status = if (seen and 0x10 != 0) status!! else d.status,
    )
}

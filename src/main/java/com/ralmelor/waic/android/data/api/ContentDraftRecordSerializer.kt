/*
 * Converts ContentDraftRecord to and from any kotlinx.serialization format as a structure of
 * twelve optional string elements. deserialize reads the elements, either in one fixed pass or by
 * index, and records which ones arrived in the bit mask seen1, where bit 1 shl i stands for
 * descriptor index i. It then hands the values and the mask to the private ContentDraftRecord
 * helper at the bottom, which fills every unset field from a default-constructed instance.
 * serialize walks the same indices in order and leaves out any element equal to "" unless the
 * format asks for defaults. The descriptor order, the childSerializers order, the indices in both
 * methods and the helper's mask bits must all agree.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.ContentDraftRecord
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
 * Holds no mutable state: descriptor is built once when the object initializes, and each call
 * keeps its working values in locals.
 */
@OptIn(InternalSerializationApi::class)
object ContentDraftRecordSerializer : GeneratedSerializer<ContentDraftRecord> {
    /**
     * Element names are the keys a text format such as JSON reads and writes. Each element's
     * position is the index used by decodeElementIndex, decodeStringElement and
     * encodeStringElement, and the mask bit tested in the helper. isOptional = true on every
     * element lets a format accept input with any of them missing.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralmelor.waic.android.data.api.ContentDraftRecord") {
            // Index 0 and mask bit 0x1. Each following element adds one to the index and doubles
            // the bit, ending at updateTime with index 11 and bit 0x800.
            element("id", String.serializer().descriptor, isOptional = true)
            element("tenantId", String.serializer().descriptor, isOptional = true)
            element("projectId", String.serializer().descriptor, isOptional = true)
            element("accountUserId", String.serializer().descriptor, isOptional = true)
            element("draftType", String.serializer().descriptor, isOptional = true)
            element("topic", String.serializer().descriptor, isOptional = true)
            element("targetCustomerProfileId", String.serializer().descriptor, isOptional = true)
            element("content", String.serializer().descriptor, isOptional = true)
            element("status", String.serializer().descriptor, isOptional = true)
            element("createdBy", String.serializer().descriptor, isOptional = true)
            element("createTime", String.serializer().descriptor, isOptional = true)
            element("updateTime", String.serializer().descriptor, isOptional = true)
        }

    /**
     * Lists one serializer per element, in descriptor index order. All twelve are String
     * serializers; a new or reordered element needs a matching entry at the same position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * Returns a record in which each field present in the input holds the decoded string and each
     * absent field holds the model default. An element index outside 0..11 raises
     * SerializationException. If the decoder delivers an index twice, the later value overwrites
     * the earlier one and the bit simply stays set.
     */
    override fun deserialize(decoder: Decoder): ContentDraftRecord {
        val descriptor: SerialDescriptor = descriptor
        val inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 shl i is set once element i has been decoded. For example, input carrying only id
        // and status ends with 1 or 256 = 257 (0x101).
        var seen1 = 0
        // Every field starts as null, but null is never what decides whether a value is used; only
        // its bit in seen1 does that.
        var locvId: String? = null
        var locvTenantId: String? = null
        var locvProjectId: String? = null
        var locvAccountUserId: String? = null
        var locvDraftType: String? = null
        var locvTopic: String? = null
        var locvTargetCustomerProfileId: String? = null
        var locvContent: String? = null
        var locvStatus: String? = null
        var locvCreatedBy: String? = null
        var locvCreateTime: String? = null
        var locvUpdateTime: String? = null
        // Receives the final seen1 mask on both branches; despite the name it holds a mask, not an
        // element index.
        var lastReadIndex: Int
        // This branch is taken only when the decoder says it will supply every element in
        // descriptor order. It reads all twelve without index lookups, so seen1 ends at 0xFFF
        // (4095) and no default is ever used.
        if (inputComposite.decodeSequentially()) {
            val decoded: String = inputComposite.decodeStringElement(descriptor, 0)
            locvId = decoded
            seen1 = seen1 or 1
            val decoded2: String = inputComposite.decodeStringElement(descriptor, 1)
            locvTenantId = decoded2
            seen1 = seen1 or 2
            val decoded3: String = inputComposite.decodeStringElement(descriptor, 2)
            locvProjectId = decoded3
            seen1 = seen1 or 4
            val decoded4: String = inputComposite.decodeStringElement(descriptor, 3)
            locvAccountUserId = decoded4
            seen1 = seen1 or 8
            val decoded5: String = inputComposite.decodeStringElement(descriptor, 4)
            locvDraftType = decoded5
            seen1 = seen1 or 16
            val decoded6: String = inputComposite.decodeStringElement(descriptor, 5)
            locvTopic = decoded6
            seen1 = seen1 or 32
            val decoded7: String = inputComposite.decodeStringElement(descriptor, 6)
            locvTargetCustomerProfileId = decoded7
            seen1 = seen1 or 64
            val decoded8: String = inputComposite.decodeStringElement(descriptor, 7)
            locvContent = decoded8
            seen1 = seen1 or 128
            val decoded9: String = inputComposite.decodeStringElement(descriptor, 8)
            locvStatus = decoded9
            seen1 = seen1 or 256
            val decoded10: String = inputComposite.decodeStringElement(descriptor, 9)
            locvCreatedBy = decoded10
            seen1 = seen1 or 512
            val decoded11: String = inputComposite.decodeStringElement(descriptor, 10)
            locvCreateTime = decoded11
            seen1 = seen1 or 1024
            val decoded12: String = inputComposite.decodeStringElement(descriptor, 11)
            locvUpdateTime = decoded12
            seen1 = seen1 or 2048
            lastReadIndex = seen1
        } else {
            // Index-driven path for formats that may deliver elements in any order or leave some
            // out. Each pass asks the decoder for the next index until it returns DECODE_DONE.
            var shouldDecode2: Boolean = true
            while (shouldDecode2) {
                val elementIdx = inputComposite.decodeElementIndex(descriptor)
                when (elementIdx) {
                    // Ends the loop. Elements never delivered keep null and a clear bit, so the
                    // helper gives them defaults.
                    CompositeDecoder.DECODE_DONE -> {
                        shouldDecode2 = false
                    }

                    // Each branch passes the index it matched to decodeStringElement and sets the
                    // bit for that same index; keep the index and the bit in step when editing.
                    0 -> {
                        val decoded13: String = inputComposite.decodeStringElement(descriptor, 0)
                        locvId = decoded13
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        val decoded14: String = inputComposite.decodeStringElement(descriptor, 1)
                        locvTenantId = decoded14
                        seen1 = seen1 or 2
                    }

                    2 -> {
                        val decoded15: String = inputComposite.decodeStringElement(descriptor, 2)
                        locvProjectId = decoded15
                        seen1 = seen1 or 4
                    }

                    3 -> {
                        val decoded16: String = inputComposite.decodeStringElement(descriptor, 3)
                        locvAccountUserId = decoded16
                        seen1 = seen1 or 8
                    }

                    4 -> {
                        val decoded17: String = inputComposite.decodeStringElement(descriptor, 4)
                        locvDraftType = decoded17
                        seen1 = seen1 or 16
                    }

                    5 -> {
                        val decoded18: String = inputComposite.decodeStringElement(descriptor, 5)
                        locvTopic = decoded18
                        seen1 = seen1 or 32
                    }

                    6 -> {
                        val decoded19: String = inputComposite.decodeStringElement(descriptor, 6)
                        locvTargetCustomerProfileId = decoded19
                        seen1 = seen1 or 64
                    }

                    7 -> {
                        val decoded20: String = inputComposite.decodeStringElement(descriptor, 7)
                        locvContent = decoded20
                        seen1 = seen1 or 128
                    }

                    8 -> {
                        val decoded21: String = inputComposite.decodeStringElement(descriptor, 8)
                        locvStatus = decoded21
                        seen1 = seen1 or 256
                    }

                    9 -> {
                        val decoded22: String = inputComposite.decodeStringElement(descriptor, 9)
                        locvCreatedBy = decoded22
                        seen1 = seen1 or 512
                    }

                    10 -> {
                        val decoded23: String = inputComposite.decodeStringElement(descriptor, 10)
                        locvCreateTime = decoded23
                        seen1 = seen1 or 1024
                    }

                    11 -> {
                        val decoded24: String = inputComposite.decodeStringElement(descriptor, 11)
                        locvUpdateTime = decoded24
                        seen1 = seen1 or 2048
                    }

                    else -> throw SerializationException("Unknown field index $elementIdx")
                }
            }
            lastReadIndex = seen1
        }
        // From here on the values are only copied into read-only locals before construction;
        // updateTime is passed straight from its var.
        val seenVal = lastReadIndex
        val vId: String? = locvId
        val vTenantId: String? = locvTenantId
        val vProjectId: String? = locvProjectId
        val vAccountUserId: String? = locvAccountUserId
        val vDraftType: String? = locvDraftType
        val vTopic: String? = locvTopic
        val vTargetCustomerProfileId: String? = locvTargetCustomerProfileId
        val vContent: String? = locvContent
        val vStatus: String? = locvStatus
        val vCreatedBy: String? = locvCreatedBy
        val vCreateTime: String? = locvCreateTime
        // endStructure runs after every read and before construction. If a decode call throws, the
        // exception leaves the method before this point is reached.
        inputComposite.endStructure(descriptor)
        // Fields absent from the input are passed as null; the seen mask tells the constructor to use defaults
        val result =
            ContentDraftRecord(
                seenVal,
                vId,
                vTenantId,
                vProjectId,
                vAccountUserId,
                vDraftType,
                vTopic,
                vTargetCustomerProfileId,
                vContent,
                vStatus,
                vCreatedBy,
                vCreateTime,
                locvUpdateTime
            )
        return result
    }

    /**
     * Writes the elements in index order inside one structure. An element is written when
     * shouldEncodeElementDefault returns true for it, or when its value is not "". With JSON's
     * default settings, a record whose fields are all "" except id = "a" is written as {"id":"a"}.
     */
    override fun serialize(encoder: Encoder, value: ContentDraftRecord) {
        val localfield0: String = value.id
        val descriptor: SerialDescriptor = descriptor
        val outputComposite: CompositeEncoder = encoder.beginStructure(descriptor)
        // An element left out here decodes back as the model's default from ContentDraftRecord().
        // So a field that was "" reads back as "" only if "" is also that field's default.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 0) || !(localfield0 == "")) {
            outputComposite.encodeStringElement(descriptor, 0, localfield0)
        }
        val localfield1: String = value.tenantId
        if (outputComposite.shouldEncodeElementDefault(descriptor, 1) || !(localfield1 == "")) {
            outputComposite.encodeStringElement(descriptor, 1, localfield1)
        }
        val localfield2: String = value.projectId
        if (outputComposite.shouldEncodeElementDefault(descriptor, 2) || !(localfield2 == "")) {
            outputComposite.encodeStringElement(descriptor, 2, localfield2)
        }
        val localfield3: String = value.accountUserId
        if (outputComposite.shouldEncodeElementDefault(descriptor, 3) || !(localfield3 == "")) {
            outputComposite.encodeStringElement(descriptor, 3, localfield3)
        }
        val localfield4: String = value.draftType
        if (outputComposite.shouldEncodeElementDefault(descriptor, 4) || !(localfield4 == "")) {
            outputComposite.encodeStringElement(descriptor, 4, localfield4)
        }
        val localfield5: String = value.topic
        if (outputComposite.shouldEncodeElementDefault(descriptor, 5) || !(localfield5 == "")) {
            outputComposite.encodeStringElement(descriptor, 5, localfield5)
        }
        val localfield6: String = value.targetCustomerProfileId
        if (outputComposite.shouldEncodeElementDefault(descriptor, 6) || !(localfield6 == "")) {
            outputComposite.encodeStringElement(descriptor, 6, localfield6)
        }
        val localfield7: String = value.content
        if (outputComposite.shouldEncodeElementDefault(descriptor, 7) || !(localfield7 == "")) {
            outputComposite.encodeStringElement(descriptor, 7, localfield7)
        }
        val localfield8: String = value.status
        if (outputComposite.shouldEncodeElementDefault(descriptor, 8) || !(localfield8 == "")) {
            outputComposite.encodeStringElement(descriptor, 8, localfield8)
        }
        val localfield9: String = value.createdBy
        if (outputComposite.shouldEncodeElementDefault(descriptor, 9) || !(localfield9 == "")) {
            outputComposite.encodeStringElement(descriptor, 9, localfield9)
        }
        val localfield10: String = value.createTime
        if (outputComposite.shouldEncodeElementDefault(descriptor, 10) || !(localfield10 == "")) {
            outputComposite.encodeStringElement(descriptor, 10, localfield10)
        }
        val localfield11: String = value.updateTime
        if (outputComposite.shouldEncodeElementDefault(descriptor, 11) || !(localfield11 == "")) {
            outputComposite.encodeStringElement(descriptor, 11, localfield11)
        }
        // Closes the structure opened above; every element write has to happen between
        // beginStructure and this call.
        outputComposite.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun ContentDraftRecord(seen: Int, id: String?, tenantId: String?, projectId: String?, accountUserId: String?, draftType: String?, topic: String?, targetCustomerProfileId: String?, content: String?, status: String?, createdBy: String?, createTime: String?, updateTime: String?): ContentDraftRecord {
    // Builds a default instance to supply values for clear bits. It is created on every call, even
    // when the mask is full, so the model needs a no-argument constructor with defaults for all
    // twelve properties.
    val d = ContentDraftRecord()
    // This named-argument call reaches the class constructor, not this helper, because it omits
    // seen, which the helper requires. A set bit takes the decoded value. On masks from
    // deserialize the !! does not throw, since each bit is set only right after its variable gets
    // a decoded String, and a clear bit never reads the argument. For example, seen = 0x101 takes
    // id and status and defaults the other ten.
    return ContentDraftRecord(
        id = if (seen and 0x1 != 0) id!! else d.id,
        tenantId = if (seen and 0x2 != 0) tenantId!! else d.tenantId,
        projectId = if (seen and 0x4 != 0) projectId!! else d.projectId,
        accountUserId = if (seen and 0x8 != 0) accountUserId!! else d.accountUserId,
        draftType = if (seen and 0x10 != 0) draftType!! else d.draftType,
        topic = if (seen and 0x20 != 0) topic!! else d.topic,
        targetCustomerProfileId = if (seen and 0x40 != 0) targetCustomerProfileId!! else d.targetCustomerProfileId,
        content = if (seen and 0x80 != 0) content!! else d.content,
        status = if (seen and 0x100 != 0) status!! else d.status,
        createdBy = if (seen and 0x200 != 0) createdBy!! else d.createdBy,
        createTime = if (seen and 0x400 != 0) createTime!! else d.createTime,
        updateTime = if (seen and 0x800 != 0) updateTime!! else d.updateTime,
    )
}

/*
 * Converts CustomerAttachmentRecord to and from a structure of fourteen optional elements:
 * thirteen strings and fileSize, a Long at index 6. deserialize reads the elements either in one
 * fixed pass or by index, setting bit 1 shl i in seen1 for each index i it receives. The private
 * helper at the bottom builds the record, taking each value whose bit is set and otherwise the
 * default from a no-argument CustomerAttachmentRecord(). serialize writes the same indices in
 * order and leaves out strings equal to "" and a fileSize of 0L unless the format asks for
 * defaults. The descriptor, childSerializers, both methods and the helper's bits must keep one
 * shared element order.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.CustomerAttachmentRecord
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
 * Holds no mutable state: descriptor is built once at object initialization, and each call works
 * on its own locals.
 */
@OptIn(InternalSerializationApi::class)
object CustomerAttachmentRecordSerializer : GeneratedSerializer<CustomerAttachmentRecord> {
    /**
     * Each element's name is its key in a text format such as JSON, and its position is the index
     * used by the element read and write calls and by the mask. All fourteen are optional, so
     * input may omit any of them.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralmelor.waic.android.data.api.CustomerAttachmentRecord") {
            element("id", String.serializer().descriptor, isOptional = true)
            element("tenantId", String.serializer().descriptor, isOptional = true)
            element("projectId", String.serializer().descriptor, isOptional = true)
            element("customerId", String.serializer().descriptor, isOptional = true)
            element("fileName", String.serializer().descriptor, isOptional = true)
            element("fileType", String.serializer().descriptor, isOptional = true)
            // The only non-string element: index 6, bit 0x40. It is read and written with the Long
            // element calls, so a value the decoder can't read as a Long makes the decode fail.
            element("fileSize", Long.serializer().descriptor, isOptional = true)
            element("storageStatus", String.serializer().descriptor, isOptional = true)
            element("contentSummary", String.serializer().descriptor, isOptional = true)
            element("remark", String.serializer().descriptor, isOptional = true)
            element("createdBy", String.serializer().descriptor, isOptional = true)
            element("createdName", String.serializer().descriptor, isOptional = true)
            element("createTime", String.serializer().descriptor, isOptional = true)
            element("updateTime", String.serializer().descriptor, isOptional = true)
        }

    /**
     * One serializer per element in descriptor index order. Long.serializer() sits at position 6
     * to match fileSize, and the other thirteen are String serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Long.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer()
    )

    /**
     * Returns a record with decoded values for the elements present and model defaults for the
     * rest. An index outside 0..13 raises SerializationException. An index delivered twice
     * overwrites the earlier value while its bit stays set.
     */
    override fun deserialize(decoder: Decoder): CustomerAttachmentRecord {
        val descriptor: SerialDescriptor = descriptor
        val inputComposite: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 shl i is set once element i has been decoded. For example,
        // {"fileName":"a.pdf","fileSize":2048} gives 16 or 64 = 80 (0x50).
        var seen1 = 0
        var locvId: String? = null
        var locvTenantId: String? = null
        var locvProjectId: String? = null
        var locvCustomerId: String? = null
        var locvFileName: String? = null
        var locvFileType: String? = null
        // Starts at 0 because a Long can't be null. While bit 0x40 is clear this 0 is ignored, so
        // a missing fileSize takes the model's default rather than this 0.
        var locvFileSize: Long = 0
        var locvStorageStatus: String? = null
        var locvContentSummary: String? = null
        var locvRemark: String? = null
        var locvCreatedBy: String? = null
        var locvCreatedName: String? = null
        var locvCreateTime: String? = null
        var locvUpdateTime: String? = null
        var lastReadIndex: Int
        // Taken only when the decoder promises every element in descriptor order. All fourteen are
        // read in sequence, leaving seen1 at 0x3FFF (16383), so no default is used.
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
            locvCustomerId = decoded4
            seen1 = seen1 or 8
            val decoded5: String = inputComposite.decodeStringElement(descriptor, 4)
            locvFileName = decoded5
            seen1 = seen1 or 16
            val decoded6: String = inputComposite.decodeStringElement(descriptor, 5)
            locvFileType = decoded6
            seen1 = seen1 or 32
            // Element 6 is the one read with decodeLongElement; the rest of this pass reads
            // strings.
            val decoded7: Long = inputComposite.decodeLongElement(descriptor, 6)
            locvFileSize = decoded7
            seen1 = seen1 or 64
            val decoded8: String = inputComposite.decodeStringElement(descriptor, 7)
            locvStorageStatus = decoded8
            seen1 = seen1 or 128
            val decoded9: String = inputComposite.decodeStringElement(descriptor, 8)
            locvContentSummary = decoded9
            seen1 = seen1 or 256
            val decoded10: String = inputComposite.decodeStringElement(descriptor, 9)
            locvRemark = decoded10
            seen1 = seen1 or 512
            val decoded11: String = inputComposite.decodeStringElement(descriptor, 10)
            locvCreatedBy = decoded11
            seen1 = seen1 or 1024
            val decoded12: String = inputComposite.decodeStringElement(descriptor, 11)
            locvCreatedName = decoded12
            seen1 = seen1 or 2048
            val decoded13: String = inputComposite.decodeStringElement(descriptor, 12)
            locvCreateTime = decoded13
            seen1 = seen1 or 4096
            val decoded14: String = inputComposite.decodeStringElement(descriptor, 13)
            locvUpdateTime = decoded14
            seen1 = seen1 or 8192
            lastReadIndex = seen1
        } else {
            // Index-driven path for formats that may reorder or leave out elements. It asks for
            // the next index until DECODE_DONE, and undelivered elements keep their starting value
            // and a clear bit.
            var shouldDecode2: Boolean = true
            while (shouldDecode2) {
                val elementIdx = inputComposite.decodeElementIndex(descriptor)
                when (elementIdx) {
                    CompositeDecoder.DECODE_DONE -> {
                        shouldDecode2 = false
                    }

                    0 -> {
                        val decoded15: String = inputComposite.decodeStringElement(descriptor, 0)
                        locvId = decoded15
                        seen1 = seen1 or 1
                    }

                    1 -> {
                        val decoded16: String = inputComposite.decodeStringElement(descriptor, 1)
                        locvTenantId = decoded16
                        seen1 = seen1 or 2
                    }

                    2 -> {
                        val decoded17: String = inputComposite.decodeStringElement(descriptor, 2)
                        locvProjectId = decoded17
                        seen1 = seen1 or 4
                    }

                    3 -> {
                        val decoded18: String = inputComposite.decodeStringElement(descriptor, 3)
                        locvCustomerId = decoded18
                        seen1 = seen1 or 8
                    }

                    4 -> {
                        val decoded19: String = inputComposite.decodeStringElement(descriptor, 4)
                        locvFileName = decoded19
                        seen1 = seen1 or 16
                    }

                    5 -> {
                        val decoded20: String = inputComposite.decodeStringElement(descriptor, 5)
                        locvFileType = decoded20
                        seen1 = seen1 or 32
                    }

                    // fileSize arrives as a Long and, like the string cases, sets only its own bit
                    // (64).
                    6 -> {
                        val decoded21: Long = inputComposite.decodeLongElement(descriptor, 6)
                        locvFileSize = decoded21
                        seen1 = seen1 or 64
                    }

                    7 -> {
                        val decoded22: String = inputComposite.decodeStringElement(descriptor, 7)
                        locvStorageStatus = decoded22
                        seen1 = seen1 or 128
                    }

                    8 -> {
                        val decoded23: String = inputComposite.decodeStringElement(descriptor, 8)
                        locvContentSummary = decoded23
                        seen1 = seen1 or 256
                    }

                    9 -> {
                        val decoded24: String = inputComposite.decodeStringElement(descriptor, 9)
                        locvRemark = decoded24
                        seen1 = seen1 or 512
                    }

                    10 -> {
                        val decoded25: String = inputComposite.decodeStringElement(descriptor, 10)
                        locvCreatedBy = decoded25
                        seen1 = seen1 or 1024
                    }

                    11 -> {
                        val decoded26: String = inputComposite.decodeStringElement(descriptor, 11)
                        locvCreatedName = decoded26
                        seen1 = seen1 or 2048
                    }

                    12 -> {
                        val decoded27: String = inputComposite.decodeStringElement(descriptor, 12)
                        locvCreateTime = decoded27
                        seen1 = seen1 or 4096
                    }

                    13 -> {
                        val decoded28: String = inputComposite.decodeStringElement(descriptor, 13)
                        locvUpdateTime = decoded28
                        seen1 = seen1 or 8192
                    }

                    else -> throw SerializationException("Unknown field index $elementIdx")
                }
            }
            lastReadIndex = seen1
        }
        // The mask and the decoded values are copied into read-only locals; updateTime goes to the
        // helper straight from its var.
        val seenVal = lastReadIndex
        val vId: String? = locvId
        val vTenantId: String? = locvTenantId
        val vProjectId: String? = locvProjectId
        val vCustomerId: String? = locvCustomerId
        val vFileName: String? = locvFileName
        val vFileType: String? = locvFileType
        val vFileSize: Long = locvFileSize
        val vStorageStatus: String? = locvStorageStatus
        val vContentSummary: String? = locvContentSummary
        val vRemark: String? = locvRemark
        val vCreatedBy: String? = locvCreatedBy
        val vCreatedName: String? = locvCreatedName
        val vCreateTime: String? = locvCreateTime
        // Closes the structure after all reads and before construction. A throwing decode call
        // leaves the method before this point.
        inputComposite.endStructure(descriptor)
        // Fields absent from the input are passed as null/0; the seen mask tells the constructor to use defaults
        val result =
            CustomerAttachmentRecord(
                seenVal,
                vId,
                vTenantId,
                vProjectId,
                vCustomerId,
                vFileName,
                vFileType,
                vFileSize,
                vStorageStatus,
                vContentSummary,
                vRemark,
                vCreatedBy,
                vCreatedName,
                vCreateTime,
                locvUpdateTime
            )
        return result
    }

    /**
     * Writes the fourteen elements in index order. An element is written when
     * shouldEncodeElementDefault returns true for it, or when it differs from "" (for strings) or
     * 0L (for fileSize). With JSON defaults, a record with only fileName = "a.pdf" and fileSize =
     * 10 set, all else "", comes out as {"fileName":"a.pdf","fileSize":10}.
     */
    override fun serialize(encoder: Encoder, value: CustomerAttachmentRecord) {
        val localfield0: String = value.id
        val descriptor: SerialDescriptor = descriptor
        val outputComposite: CompositeEncoder = encoder.beginStructure(descriptor)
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
        val localfield3: String = value.customerId
        if (outputComposite.shouldEncodeElementDefault(descriptor, 3) || !(localfield3 == "")) {
            outputComposite.encodeStringElement(descriptor, 3, localfield3)
        }
        val localfield4: String = value.fileName
        if (outputComposite.shouldEncodeElementDefault(descriptor, 4) || !(localfield4 == "")) {
            outputComposite.encodeStringElement(descriptor, 4, localfield4)
        }
        val localfield5: String = value.fileType
        if (outputComposite.shouldEncodeElementDefault(descriptor, 5) || !(localfield5 == "")) {
            outputComposite.encodeStringElement(descriptor, 5, localfield5)
        }
        val localfield6: Long = value.fileSize
        // A fileSize of 0 is left out just as an empty string is. On decode it then comes back as
        // the model's default for fileSize, which is 0 only if the model says so.
        if (outputComposite.shouldEncodeElementDefault(descriptor, 6) || !(localfield6 == 0L)) {
            outputComposite.encodeLongElement(descriptor, 6, localfield6)
        }
        val localfield7: String = value.storageStatus
        if (outputComposite.shouldEncodeElementDefault(descriptor, 7) || !(localfield7 == "")) {
            outputComposite.encodeStringElement(descriptor, 7, localfield7)
        }
        val localfield8: String = value.contentSummary
        if (outputComposite.shouldEncodeElementDefault(descriptor, 8) || !(localfield8 == "")) {
            outputComposite.encodeStringElement(descriptor, 8, localfield8)
        }
        val localfield9: String = value.remark
        if (outputComposite.shouldEncodeElementDefault(descriptor, 9) || !(localfield9 == "")) {
            outputComposite.encodeStringElement(descriptor, 9, localfield9)
        }
        val localfield10: String = value.createdBy
        if (outputComposite.shouldEncodeElementDefault(descriptor, 10) || !(localfield10 == "")) {
            outputComposite.encodeStringElement(descriptor, 10, localfield10)
        }
        val localfield11: String = value.createdName
        if (outputComposite.shouldEncodeElementDefault(descriptor, 11) || !(localfield11 == "")) {
            outputComposite.encodeStringElement(descriptor, 11, localfield11)
        }
        val localfield12: String = value.createTime
        if (outputComposite.shouldEncodeElementDefault(descriptor, 12) || !(localfield12 == "")) {
            outputComposite.encodeStringElement(descriptor, 12, localfield12)
        }
        val localfield13: String = value.updateTime
        if (outputComposite.shouldEncodeElementDefault(descriptor, 13) || !(localfield13 == "")) {
            outputComposite.encodeStringElement(descriptor, 13, localfield13)
        }
        // Closes the structure opened above; all element writes must come before this call.
        outputComposite.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun CustomerAttachmentRecord(seen: Int, id: String?, tenantId: String?, projectId: String?, customerId: String?, fileName: String?, fileType: String?, fileSize: Long, storageStatus: String?, contentSummary: String?, remark: String?, createdBy: String?, createdName: String?, createTime: String?, updateTime: String?): CustomerAttachmentRecord {
    // A default instance is built on every call to supply the values for clear bits. This requires
    // a no-argument constructor with defaults for all fourteen properties.
    val d = CustomerAttachmentRecord()
    // This call reaches the class constructor, not the helper, because it omits seen. String
    // fields use !! only when their bit is set, and deserialize sets a bit only after assigning a
    // decoded value. fileSize needs no !! because it arrives as a non-null Long. For example, seen
    // = 0x50 keeps fileName and fileSize and defaults the other twelve.
    return CustomerAttachmentRecord(
        id = if (seen and 0x1 != 0) id!! else d.id,
        tenantId = if (seen and 0x2 != 0) tenantId!! else d.tenantId,
        projectId = if (seen and 0x4 != 0) projectId!! else d.projectId,
        customerId = if (seen and 0x8 != 0) customerId!! else d.customerId,
        fileName = if (seen and 0x10 != 0) fileName!! else d.fileName,
        fileType = if (seen and 0x20 != 0) fileType!! else d.fileType,
        fileSize = if (seen and 0x40 != 0) fileSize else d.fileSize,
        storageStatus = if (seen and 0x80 != 0) storageStatus!! else d.storageStatus,
        contentSummary = if (seen and 0x100 != 0) contentSummary!! else d.contentSummary,
        remark = if (seen and 0x200 != 0) remark!! else d.remark,
        createdBy = if (seen and 0x400 != 0) createdBy!! else d.createdBy,
        createdName = if (seen and 0x800 != 0) createdName!! else d.createdName,
        createTime = if (seen and 0x1000 != 0) createTime!! else d.createTime,
        updateTime = if (seen and 0x2000 != 0) updateTime!! else d.updateTime,
    )
}

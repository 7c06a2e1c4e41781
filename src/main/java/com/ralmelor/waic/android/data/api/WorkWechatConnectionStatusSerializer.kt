/*
 * Converts WorkWechatConnectionStatus to and from any kotlinx.serialization format as an object of
 * eleven optional elements: a Boolean, nine Strings and a nullable lastSyncAt. The descriptor,
 * childSerializers, deserialize, serialize and the bit masks all share one element order, so index
 * n means the same field everywhere and maps to bit 1 shl n. Decoding gathers the values plus a
 * bit set of the fields that appeared, then builds the model through the private factory at the
 * end of the file, which falls back to the model's defaults for absent fields.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.model.WorkWechatConnectionStatus

@OptIn(InternalSerializationApi::class)
object WorkWechatConnectionStatusSerializer : GeneratedSerializer<WorkWechatConnectionStatus> {
    /**
     * Every element is optional, so input missing any of them still decodes; the count 11 must
     * equal the number of addElement calls, and renaming or reordering an element changes the key
     * or index the other methods rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.WorkWechatConnectionStatus", this, 11)
            .apply {
                addElement("configured", isOptional = true)
                addElement("callbackPath", isOptional = true)
                addElement("callbackUrl", isOptional = true)
                addElement("corpId", isOptional = true)
                addElement("openKfId", isOptional = true)
                addElement("agentId", isOptional = true)
                addElement("secretRef", isOptional = true)
                addElement("callbackTokenMasked", isOptional = true)
                addElement("encodingAesKeyMasked", isOptional = true)
                addElement("syncCursor", isOptional = true)
                addElement("lastSyncAt", isOptional = true)
            }

    /**
     * Entries must stay in descriptor order; only the last is nullable, matching lastSyncAt, the
     * one field that can hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): WorkWechatConnectionStatus {
        val decodeSelf: CompositeDecoder = decoder.beginStructure(descriptor)
        // These start values are only placeholders: the factory ignores any variable whose seen
        // bit stays clear, so none reaches the model unless its field was present.
        var configured = false
        var callbackPath: String? = null
        var callbackUrl: String? = null
        var corpId: String? = null
        var openKfId: String? = null
        var agentId: String? = null
        var secretRef: String? = null
        var callbackTokenMasked: String? = null
        var encodingAesKeyMasked: String? = null
        var syncCursor: String? = null
        var lastSyncAt: String? = null
        // One bit per element that was present in the input.
        var seenFields: Int
        // A decoder that answers true promises every element in descriptor order, so all eleven
        // are read straight through with no index lookups.
        if (decodeSelf.decodeSequentially()) {
            configured = decodeSelf.decodeBooleanElement(descriptor, 0)
            callbackPath = decodeSelf.decodeStringElement(descriptor, 1)
            callbackUrl = decodeSelf.decodeStringElement(descriptor, 2)
            corpId = decodeSelf.decodeStringElement(descriptor, 3)
            openKfId = decodeSelf.decodeStringElement(descriptor, 4)
            agentId = decodeSelf.decodeStringElement(descriptor, 5)
            secretRef = decodeSelf.decodeStringElement(descriptor, 6)
            callbackTokenMasked = decodeSelf.decodeStringElement(descriptor, 7)
            encodingAesKeyMasked = decodeSelf.decodeStringElement(descriptor, 8)
            syncCursor = decodeSelf.decodeStringElement(descriptor, 9)
            lastSyncAt = decodeSelf.decodeNullableSerializableElement(
                descriptor = descriptor,
                index = 10,
                deserializer = String.serializer(),
                previousValue = null
            )
            // 2047 is 0x7FF, bits 0 through 10 all set, telling the factory that all eleven values
            // were read.
            seenFields = 2047
        } else {
            // Here elements may come in any order or be missing. Example: input holding only
            // configured and corpId gives 0x1 or 0x8 = 9, so the factory keeps those two values
            // and uses defaults for the other nine.
            seenFields = 0
            var done = false
            while (!done) {
                // -1 means no elements remain; any index past 10 raises UnknownFieldException. A
                // repeated key is decoded again and the later value replaces the earlier one, its
                // bit already set.
                when (val index = decodeSelf.decodeElementIndex(descriptor)) {
                    -1 -> done = true
                    0 -> {
                        configured = decodeSelf.decodeBooleanElement(descriptor, 0)
                        seenFields = seenFields or 0x1
                    }
                    1 -> {
                        callbackPath = decodeSelf.decodeStringElement(descriptor, 1)
                        seenFields = seenFields or 0x2
                    }
                    2 -> {
                        callbackUrl = decodeSelf.decodeStringElement(descriptor, 2)
                        seenFields = seenFields or 0x4
                    }
                    3 -> {
                        corpId = decodeSelf.decodeStringElement(descriptor, 3)
                        seenFields = seenFields or 0x8
                    }
                    4 -> {
                        openKfId = decodeSelf.decodeStringElement(descriptor, 4)
                        seenFields = seenFields or 0x10
                    }
                    5 -> {
                        agentId = decodeSelf.decodeStringElement(descriptor, 5)
                        seenFields = seenFields or 0x20
                    }
                    6 -> {
                        secretRef = decodeSelf.decodeStringElement(descriptor, 6)
                        seenFields = seenFields or 0x40
                    }
                    7 -> {
                        callbackTokenMasked = decodeSelf.decodeStringElement(descriptor, 7)
                        seenFields = seenFields or 0x80
                    }
                    8 -> {
                        encodingAesKeyMasked = decodeSelf.decodeStringElement(descriptor, 8)
                        seenFields = seenFields or 0x100
                    }
                    9 -> {
                        syncCursor = decodeSelf.decodeStringElement(descriptor, 9)
                        seenFields = seenFields or 0x200
                    }
                    10 -> {
                        // The value already held is passed as previousValue for formats that merge
                        // repeated elements; the result may be null, and the bit is still set, so
                        // a decoded null overrides the model's default.
                        lastSyncAt = decodeSelf.decodeNullableSerializableElement(
                            descriptor = descriptor,
                            index = 10,
                            deserializer = String.serializer(),
                            previousValue = lastSyncAt
                        )
                        seenFields = seenFields or 0x400
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        decodeSelf.endStructure(descriptor)
        // seenFields goes first, matching the parameter order of the private factory below.
        return WorkWechatConnectionStatus(
            seenFields,
            configured,
            callbackPath,
            callbackUrl,
            corpId,
            openKfId,
            agentId,
            secretRef,
            callbackTokenMasked,
            encodingAesKeyMasked,
            syncCursor,
            lastSyncAt
        )
    }

    /**
     * Each field is written only when the encoder asks for defaults or the value differs from
     * false, an empty string or null; otherwise its key is left out of the output.
     */
    override fun serialize(encoder: Encoder, value: WorkWechatConnectionStatus) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.configured) {
            output.encodeBooleanElement(descriptor, 0, value.configured)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.callbackPath != "") {
            output.encodeStringElement(descriptor, 1, value.callbackPath)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.callbackUrl != "") {
            output.encodeStringElement(descriptor, 2, value.callbackUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.corpId != "") {
            output.encodeStringElement(descriptor, 3, value.corpId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.openKfId != "") {
            output.encodeStringElement(descriptor, 4, value.openKfId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.agentId != "") {
            output.encodeStringElement(descriptor, 5, value.agentId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.secretRef != "") {
            output.encodeStringElement(descriptor, 6, value.secretRef)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.callbackTokenMasked != "") {
            output.encodeStringElement(descriptor, 7, value.callbackTokenMasked)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.encodingAesKeyMasked != "") {
            output.encodeStringElement(descriptor, 8, value.encodingAesKeyMasked)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.syncCursor != "") {
            output.encodeStringElement(descriptor, 9, value.syncCursor)
        }
        // When lastSyncAt is null and defaults are requested, an explicit null is written through
        // the nullable path.
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.lastSyncAt != null) {
            output.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 10,
                serializer = String.serializer(),
                value = value.lastSyncAt
            )
        }
        output.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun WorkWechatConnectionStatus(seen: Int, configured: Boolean, callbackPath: String?, callbackUrl: String?, corpId: String?, openKfId: String?, agentId: String?, secretRef: String?, callbackTokenMasked: String?, encodingAesKeyMasked: String?, syncCursor: String?, lastSyncAt: String?): WorkWechatConnectionStatus {
    // An instance built with no arguments supplies every fallback, so absent fields get exactly
    // the values a no-argument model would have.
    val d = WorkWechatConnectionStatus()
    // Each field tests its own bit, 1 shl index. The non-null assertions hold because a String bit
    // is set only right after decodeStringElement stored a non-null value; lastSyncAt has none,
    // since null is a valid decoded value. With seen = 0 the result equals d field for field.
    return WorkWechatConnectionStatus(
        configured = if (seen and 0x1 != 0) configured else d.configured,
        callbackPath = if (seen and 0x2 != 0) callbackPath!! else d.callbackPath,
        callbackUrl = if (seen and 0x4 != 0) callbackUrl!! else d.callbackUrl,
        corpId = if (seen and 0x8 != 0) corpId!! else d.corpId,
        openKfId = if (seen and 0x10 != 0) openKfId!! else d.openKfId,
        agentId = if (seen and 0x20 != 0) agentId!! else d.agentId,
        secretRef = if (seen and 0x40 != 0) secretRef!! else d.secretRef,
        callbackTokenMasked = if (seen and 0x80 != 0) callbackTokenMasked!! else d.callbackTokenMasked,
        encodingAesKeyMasked = if (seen and 0x100 != 0) encodingAesKeyMasked!! else d.encodingAesKeyMasked,
        syncCursor = if (seen and 0x200 != 0) syncCursor!! else d.syncCursor,
        lastSyncAt = if (seen and 0x400 != 0) lastSyncAt else d.lastSyncAt,
    )
}

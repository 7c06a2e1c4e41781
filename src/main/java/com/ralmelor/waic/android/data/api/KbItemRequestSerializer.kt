/*
 * Converts KbItemRequest to and from any kotlinx.serialization format as five optional elements:
 * three strings, a boolean and an int. The element indices set by the descriptor tie together
 * childSerializers, the decode loop, the bit mask and the encode checks. deserialize records each
 * element it reads in a local and marks its bit. The private KbItemRequest factory at the bottom
 * then keeps read values and takes the model's defaults for the rest. serialize omits elements
 * equal to the defaults written into it unless the encoder wants defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.KbItemRequest

object KbItemRequestSerializer : kotlinx.serialization.internal.GeneratedSerializer<KbItemRequest> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.KbItemRequest", this, 5).apply {
            addElement("title", isOptional = true)
            addElement("content", isOptional = true)
            addElement("tags", isOptional = true)
            addElement("enabled", isOptional = true)
            addElement("sortNo", isOptional = true)
        }
    
    /**
     * Order must match the descriptor indices: title, content, tags, enabled, sortNo.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.BooleanSerializer,
        kotlinx.serialization.internal.IntSerializer)
    
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): KbItemRequest {
        
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read; the model fills in defaults for the rest.
        var seenMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        // Unlike the strings, enabled and sortNo are non-null locals whose starting values false
        // and 0 are placeholders. The factory ignores them unless bit 3 or bit 4 is set.
        var local3: Boolean = false
        var local4: Int = 0
        // In the sequential case all five elements are read in order and the mask becomes 31,
        // binary 11111.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            local1 = compositeDecoder.decodeStringElement(descriptor, 1)
            local2 = compositeDecoder.decodeStringElement(descriptor, 2)
            local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
            local4 = compositeDecoder.decodeIntElement(descriptor, 4)
            seenMask = 31
        } else {
            var deserializableField = true
            while (deserializableField) {
                // For input carrying only sortNo 5 and enabled false, indices 4 and 3 set the mask
                // to 0x18. title, content and tags then come from KbItemRequest(). An unknown
                // index throws.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> deserializableField = false
                    0 -> {
                        local0 = compositeDecoder.decodeStringElement(descriptor, 0)
                        seenMask = seenMask or 1
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeStringElement(descriptor, 1)
                        seenMask = seenMask or 2
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeStringElement(descriptor, 2)
                        seenMask = seenMask or 4
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeBooleanElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        local4 = compositeDecoder.decodeIntElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // sortNo is passed second because the factory declares it right after seen, ahead of the
        // strings.
        return KbItemRequest(seenMask, local4, local0, local1, local2, local3)
    }
    
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: KbItemRequest) {
        
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.content != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.content)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.tags != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.tags)
        }
        // true and 1 are the defaults compared here. A missing element decodes to whatever
        // KbItemRequest() holds, so a round trip is exact only while these literals match the
        // model's defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.enabled != true) {
            compositeEncoder.encodeBooleanElement(descriptor, 3, value.enabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.sortNo != 1) {
            compositeEncoder.encodeIntElement(descriptor, 4, value.sortNo)
        }
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * KbItemRequest has no type parameters, so the inherited result stands.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = super.typeParametersSerializers()
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun KbItemRequest(seen: Int, sortNo: Int, title: String?, content: String?, tags: String?, enabled: Boolean): KbItemRequest {
    // d is built only for its defaults. The !! on the strings holds because a set bit means that
    // local was assigned from a string decode.
    val d = KbItemRequest()
    return KbItemRequest(
        title = if (seen and 0x1 != 0) title!! else d.title,
        content = if (seen and 0x2 != 0) content!! else d.content,
        tags = if (seen and 0x4 != 0) tags!! else d.tags,
        enabled = if (seen and 0x8 != 0) enabled else d.enabled,
        sortNo = if (seen and 0x10 != 0) sortNo else d.sortNo,
    )
}

/*
 * Converts KbItem to and from any kotlinx.serialization format as nine optional elements: an id, a
 * project id, text fields, a flag, an ordering number and two timestamps kept as strings. The
 * descriptor's indices 0 to 8 are shared by childSerializers, the decode loop, the mask bits 0x1
 * to 0x100 and the encode checks. deserialize reads elements into locals and records each in
 * seenMask. The private KbItem factory below builds the result, taking KbItem()'s values for
 * anything unread. serialize writes each element only when it differs from its default or the
 * encoder wants defaults, so the two directions stay symmetric as long as those defaults agree.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.KbItem

object KbItemSerializer : kotlinx.serialization.internal.GeneratedSerializer<KbItem> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.KbItem", this, 9).apply {
            addElement("id", isOptional = true)
            addElement("projectId", isOptional = true)
            addElement("title", isOptional = true)
            addElement("content", isOptional = true)
            addElement("tags", isOptional = true)
            addElement("enabled", isOptional = true)
            addElement("sortNo", isOptional = true)
            addElement("createTime", isOptional = true)
            addElement("updateTime", isOptional = true)
        }
    
    /**
     * Entry n serves element n: five strings, a boolean for enabled, an int for sortNo, then the
     * two time strings.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.BooleanSerializer,
        kotlinx.serialization.internal.IntSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer)
    
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): KbItem {
        
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read; the model fills in defaults for the rest.
        var seenMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        // local5 and local6 are non-null, so they start at false and 0. These values reach the
        // result only when bit 0x20 or 0x40 is set.
        var local5: Boolean = false
        var local6: Int = 0
        var local7: String? = null
        var local8: String? = null
        // Sequential decoding reads all nine elements in index order and sets the mask to 511,
        // which is 0x1FF, nine set bits.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            local1 = compositeDecoder.decodeStringElement(descriptor, 1)
            local2 = compositeDecoder.decodeStringElement(descriptor, 2)
            local3 = compositeDecoder.decodeStringElement(descriptor, 3)
            local4 = compositeDecoder.decodeStringElement(descriptor, 4)
            local5 = compositeDecoder.decodeBooleanElement(descriptor, 5)
            local6 = compositeDecoder.decodeIntElement(descriptor, 6)
            local7 = compositeDecoder.decodeStringElement(descriptor, 7)
            local8 = compositeDecoder.decodeStringElement(descriptor, 8)
            seenMask = 511
        } else {
            var deserializableField = true
            while (deserializableField) {
                // Elements may come in any order and any subset. For input with only sortNo and
                // updateTime, the mask ends as 0x40 or 0x100, which is 0x140 or 320. The factory
                // then takes those two values and defaults for the other seven. A repeated element
                // overwrites the earlier one. An index the descriptor lacks throws
                // UnknownFieldException.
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
                        local3 = compositeDecoder.decodeStringElement(descriptor, 3)
                        seenMask = seenMask or 8
                    }
                    4 -> {
                        local4 = compositeDecoder.decodeStringElement(descriptor, 4)
                        seenMask = seenMask or 0x10
                    }
                    5 -> {
                        local5 = compositeDecoder.decodeBooleanElement(descriptor, 5)
                        seenMask = seenMask or 0x20
                    }
                    6 -> {
                        local6 = compositeDecoder.decodeIntElement(descriptor, 6)
                        seenMask = seenMask or 0x40
                    }
                    7 -> {
                        local7 = compositeDecoder.decodeStringElement(descriptor, 7)
                        seenMask = seenMask or 0x80
                    }
                    8 -> {
                        local8 = compositeDecoder.decodeStringElement(descriptor, 8)
                        seenMask = seenMask or 0x100
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        // Closes the structure begun by beginStructure, before the value is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow descriptor order, so local n lands on the parameter whose mask bit is 1
        // shl n.
        return KbItem(seenMask, local0, local1, local2, local3, local4, local5, local6, local7, local8)
    }
    
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: KbItem) {
        
        val compositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.projectId != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.projectId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.content != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.content)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.tags != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.tags)
        }
        // Here the defaults compared are false and 0, not the true and 1 that
        // KbItemRequestSerializer compares for the same two fields. An item with enabled false is
        // therefore left out by a default-skipping encoder.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.enabled != false) {
            compositeEncoder.encodeBooleanElement(descriptor, 5, value.enabled)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.sortNo != 0) {
            compositeEncoder.encodeIntElement(descriptor, 6, value.sortNo)
        }
        // The time strings are compared to the empty string like the other text fields, so an item
        // with no timestamps writes neither.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.createTime != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.createTime)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.updateTime != "") {
            compositeEncoder.encodeStringElement(descriptor, 8, value.updateTime)
        }
        compositeEncoder.endStructure(descriptor)
    }
    /**
     * KbItem takes no type arguments, so the inherited result is returned.
     */
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = super.typeParametersSerializers()
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun KbItem(seen: Int, id: String?, projectId: String?, title: String?, content: String?, tags: String?, enabled: Boolean, sortNo: Int, createTime: String?, updateTime: String?): KbItem {
    // d is a default KbItem read only for fallbacks, so KbItem must be constructible with no
    // arguments. Each !! is reached only after the matching decode stored a non-null string.
    val d = KbItem()
    return KbItem(
        id = if (seen and 0x1 != 0) id!! else d.id,
        projectId = if (seen and 0x2 != 0) projectId!! else d.projectId,
        title = if (seen and 0x4 != 0) title!! else d.title,
        content = if (seen and 0x8 != 0) content!! else d.content,
        tags = if (seen and 0x10 != 0) tags!! else d.tags,
        enabled = if (seen and 0x20 != 0) enabled else d.enabled,
        sortNo = if (seen and 0x40 != 0) sortNo else d.sortNo,
        createTime = if (seen and 0x80 != 0) createTime!! else d.createTime,
        updateTime = if (seen and 0x100 != 0) updateTime!! else d.updateTime,
    )
}

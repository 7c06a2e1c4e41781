/*
 * Converts EmbedTokenResponse to and from any kotlinx.serialization format as a structure of four
 * optional elements, each addressed by its index. The descriptor fixes those indices and
 * childSerializers gives a serializer for each in the same order. deserialize collects what it
 * reads into nullable locals and a bit mask, then the private EmbedTokenResponse factory below
 * swaps in the model's defaults for unset bits. serialize leaves out any element still equal to
 * its default unless the encoder asks for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.EmbedTokenResponse
import app.model.PublicProjectConfig

/**
 * Built once and shared by childSerializers, deserialize and serialize for the nested config
 * element.
 */
private val PublicProjectConfigSerializer = PublicProjectConfig.serializer()

object EmbedTokenResponseSerializer : kotlinx.serialization.internal.GeneratedSerializer<EmbedTokenResponse> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.EmbedTokenResponse", this, 4).apply {
            addElement("embedToken", isOptional = true)
            addElement("visitorId", isOptional = true)
            addElement("expiresAt", isOptional = true)
            addElement("config", isOptional = true)
        }
    
    // The descriptor takes element types from this array, so entry n must serve element n: three
    // strings, then config.
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer,
        kotlinx.serialization.internal.StringSerializer, PublicProjectConfigSerializer)
    
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): EmbedTokenResponse {
        
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bit n is set once element n has been read; the model fills in defaults for the rest.
        var seenMask = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: PublicProjectConfig? = null
        // A format that decodes sequentially supplies all four elements in index order, so each is
        // read once and the mask becomes 15, binary 1111.
        if (compositeDecoder.decodeSequentially()) {
            local0 = compositeDecoder.decodeStringElement(descriptor, 0)
            local1 = compositeDecoder.decodeStringElement(descriptor, 1)
            local2 = compositeDecoder.decodeStringElement(descriptor, 2)
            local3 = compositeDecoder.decodeSerializableElement(descriptor, 3, PublicProjectConfigSerializer, null)
            seenMask = 15
        } else {
            var deserializableField = true
            while (deserializableField) {
                // Elements may arrive in any order. For input holding only visitorId, index 1
                // arrives and then DECODE_DONE, leaving the mask at 2, so the factory keeps the
                // other three defaults. Any index outside 0 to 3 aborts the decode.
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
                        // The config read so far is passed as the old value, so a repeated config
                        // element is handed what came before, while a repeated string simply
                        // overwrites.
                        local3 = compositeDecoder.decodeSerializableElement(descriptor, 3, PublicProjectConfigSerializer, local3)
                        seenMask = seenMask or 8
                    }
                    else -> throw kotlinx.serialization.UnknownFieldException(index)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        return EmbedTokenResponse(seenMask, local0, local1, local2, local3)
    }
    
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: EmbedTokenResponse) {
        
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With a format that skips defaults, an empty embedToken is left out and decodes back to
        // the model's default.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.embedToken != "") {
            compositeEncoder.encodeStringElement(descriptor, 0, value.embedToken)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.visitorId != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, value.visitorId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.expiresAt != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.expiresAt)
        }
        // config is left out whenever it equals a freshly built PublicProjectConfig(), by that
        // type's own equality.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.config != PublicProjectConfig()) {
            compositeEncoder.encodeSerializableElement(descriptor, 3, PublicProjectConfigSerializer, value.config)
        }
        compositeEncoder.endStructure(descriptor)
    }
    override fun typeParametersSerializers(): Array<kotlinx.serialization.KSerializer<*>> = super.typeParametersSerializers()
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun EmbedTokenResponse(seen: Int, embedToken: String?, visitorId: String?, expiresAt: String?, config: PublicProjectConfig?): EmbedTokenResponse {
    // d exists only to supply defaults, so the model needs a no-argument constructor. Each !!
    // holds because a set bit means deserialize stored a non-null value.
    val d = EmbedTokenResponse()
    return EmbedTokenResponse(
        embedToken = if (seen and 0x1 != 0) embedToken!! else d.embedToken,
        visitorId = if (seen and 0x2 != 0) visitorId!! else d.visitorId,
        expiresAt = if (seen and 0x4 != 0) expiresAt!! else d.expiresAt,
        config = if (seen and 0x8 != 0) config!! else d.config,
    )
}

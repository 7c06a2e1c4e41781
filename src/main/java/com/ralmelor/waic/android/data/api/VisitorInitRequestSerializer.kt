/*
 * Converts VisitorInitRequest, which has five required string fields, through
 * kotlinx.serialization. Decoding collects each field into a nullable local and fails on the first
 * field still missing when the object is built. Encoding always writes all five fields in index
 * order 0 to 4, and that same order is used by the descriptor, childSerializers and both decode
 * paths.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.VisitorInitRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `VisitorInitRequest$$serializer` : GeneratedSerializer<VisitorInitRequest> {
    /**
     * Five required elements in index order; the order of these calls fixes the indexes used
     * everywhere else in the object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.VisitorInitRequest", this, 5).apply {
        addElement("embedToken", isOptional = false)
        addElement("visitorId", isOptional = false)
        addElement("currentPageUrl", isOptional = false)
        addElement("referrer", isOptional = false)
        addElement("userAgent", isOptional = false)
    }

    /**
     * Five String serializers, one per descriptor slot.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string, string, string, string, string)
    }

    override fun deserialize(decoder: Decoder): VisitorInitRequest {
        val composite = decoder.beginStructure(descriptor)
        // Every local starts as null to mark it as not yet seen; each one must be filled before
        // the constructor call succeeds.
        var embedToken: String? = null
        var visitorId: String? = null
        var currentPageUrl: String? = null
        var referrer: String? = null
        var userAgent: String? = null
        // Sequential path for decoders that guarantee all five elements in descriptor order.
        if (composite.decodeSequentially()) {
            embedToken = composite.decodeStringElement(descriptor, 0)
            visitorId = composite.decodeStringElement(descriptor, 1)
            currentPageUrl = composite.decodeStringElement(descriptor, 2)
            referrer = composite.decodeStringElement(descriptor, 3)
            userAgent = composite.decodeStringElement(descriptor, 4)
        }
        else {
            // Keyed path: elements may come in any order, -1 ends the loop, and an index above 4
            // raises UnknownFieldException. A repeated index overwrites the earlier value.
            decode@while(true) {
                val elementIndex = composite.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1-> break@decode

                    0-> embedToken = composite.decodeStringElement(descriptor, 0)

                    1-> visitorId = composite.decodeStringElement(descriptor, 1)

                    2-> currentPageUrl = composite.decodeStringElement(descriptor, 2)

                    3-> referrer = composite.decodeStringElement(descriptor, 3)

                    4-> userAgent = composite.decodeStringElement(descriptor, 4)

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // The structure is closed before the null checks below, so a missing field is reported
        // only after the whole input has been read.
        composite.endStructure(descriptor)
        // The null checks run left to right in constructor order, so only the first missing field
        // is reported; for example, input lacking both visitorId and referrer throws
        // MissingFieldException for "visitorId".
        return VisitorInitRequest(embedToken ?: throw MissingFieldException("embedToken", descriptor.serialName), visitorId ?: throw MissingFieldException("visitorId", descriptor.serialName), currentPageUrl ?: throw MissingFieldException("currentPageUrl", descriptor.serialName), referrer ?: throw MissingFieldException("referrer", descriptor.serialName), userAgent ?: throw MissingFieldException("userAgent", descriptor.serialName))
    }

    /**
     * All five fields are written unconditionally in index order, with no default skipping, so
     * every encoded request carries every key.
     */
    override fun serialize(encoder: Encoder, value: VisitorInitRequest) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.embedToken)
        output.encodeStringElement(descriptor, 1, value.visitorId)
        output.encodeStringElement(descriptor, 2, value.currentPageUrl)
        output.encodeStringElement(descriptor, 3, value.referrer)
        output.encodeStringElement(descriptor, 4, value.userAgent)
        output.endStructure(descriptor)
    }
}

/*
 * Converts VisitorInitResponse through kotlinx.serialization. It maps five strings and one boolean
 * to element indexes 0 to 5, and every field is optional. Decoding starts each field at a fixed
 * value and overwrites it only when the input supplies that field, so a partial or empty object
 * still decodes. Encoding omits a field that holds its starting value unless the format asks for
 * defaults, which means decoding the output restores the same values.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.VisitorInitResponse
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object `VisitorInitResponse$$serializer` : GeneratedSerializer<VisitorInitResponse> {
    /**
     * Six optional elements in index order; index 1 is the only non-string slot, and the decode
     * and encode calls for it use Boolean operations to match.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.VisitorInitResponse", this, 6).apply {
        addElement("visitorId", isOptional = true)
        addElement("submittedLead", isOptional = true)
        addElement("salutation", isOptional = true)
        addElement("lastConversationSummary", isOptional = true)
        addElement("welcomeText", isOptional = true)
        addElement("lastLeadId", isOptional = true)
    }

    /**
     * Index 1 (submittedLead) uses the Boolean serializer and the other five slots use the String
     * serializer, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string, Boolean.serializer(), string, string, string, string)
    }

    override fun deserialize(decoder: Decoder): VisitorInitResponse {
        val composite = decoder.beginStructure(descriptor)
        // Starting values used for any key the input lacks; for example, input with only
        // welcomeText yields submittedLead false and the four other strings at their starting
        // value.
        var visitorId = ""
        var submittedLead = false
        var salutation = ""
        var lastConversationSummary = ""
        var welcomeText = ""
        var lastLeadId = ""
        // Sequential path for decoders that guarantee all six elements in order.
        if (composite.decodeSequentially()) {
            visitorId = composite.decodeStringElement(descriptor, 0)
            submittedLead = composite.decodeBooleanElement(descriptor, 1)
            salutation = composite.decodeStringElement(descriptor, 2)
            lastConversationSummary = composite.decodeStringElement(descriptor, 3)
            welcomeText = composite.decodeStringElement(descriptor, 4)
            lastLeadId = composite.decodeStringElement(descriptor, 5)
        }
        else {
            // Keyed path: keys in any order, -1 ends the loop, and an index above 5 raises
            // UnknownFieldException. A repeated index keeps the last value read.
            decode@while(true) {
                val elementIndex = composite.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1-> break@decode

                    0-> visitorId = composite.decodeStringElement(descriptor, 0)

                    1-> submittedLead = composite.decodeBooleanElement(descriptor, 1)

                    2-> salutation = composite.decodeStringElement(descriptor, 2)

                    3-> lastConversationSummary = composite.decodeStringElement(descriptor, 3)

                    4-> welcomeText = composite.decodeStringElement(descriptor, 4)

                    5-> lastLeadId = composite.decodeStringElement(descriptor, 5)

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Closes the structure after all elements are consumed and before the response is
        // constructed.
        composite.endStructure(descriptor)
        // Constructor arguments follow index order 0 to 5.
        return VisitorInitResponse(visitorId, submittedLead, salutation, lastConversationSummary, welcomeText, lastLeadId)
    }

    /**
     * Writes fields in index order, skipping those at their starting value unless the encoder's
     * shouldEncodeElementDefault asks for them.
     */
    override fun serialize(encoder: Encoder, value: VisitorInitResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        var hasDefault0 = output.shouldEncodeElementDefault(descriptor, 0)
        if (hasDefault0 || value.visitorId != "") {
            output.encodeStringElement(descriptor, 0, value.visitorId)
        }
        var hasDefault1 = output.shouldEncodeElementDefault(descriptor, 1)
        // The boolean is written only when true or when defaults are requested. With defaults off,
        // false is omitted and decodes back to false, while true is always written.
        if (hasDefault1 || value.submittedLead) {
            output.encodeBooleanElement(descriptor, 1, value.submittedLead)
        }
        var hasDefault2 = output.shouldEncodeElementDefault(descriptor, 2)
        if (hasDefault2 || value.salutation != "") {
            output.encodeStringElement(descriptor, 2, value.salutation)
        }
        var hasDefault3 = output.shouldEncodeElementDefault(descriptor, 3)
        if (hasDefault3 || value.lastConversationSummary != "") {
            output.encodeStringElement(descriptor, 3, value.lastConversationSummary)
        }
        var hasDefault4 = output.shouldEncodeElementDefault(descriptor, 4)
        if (hasDefault4 || value.welcomeText != "") {
            output.encodeStringElement(descriptor, 4, value.welcomeText)
        }
        var hasDefault5 = output.shouldEncodeElementDefault(descriptor, 5)
        if (hasDefault5 || value.lastLeadId != "") {
            output.encodeStringElement(descriptor, 5, value.lastLeadId)
        }
        // Closes the structure opened at the top of this method, after the last element.
        output.endStructure(descriptor)
    }
}

/*
 * Converts PromptProfile to and from a structure of eight named elements, seven strings and one
 * boolean, using the same index scheme. The descriptor names each index, childSerializers gives
 * its serializer, and deserialize and serialize read and write by index. askCustomerSalutation is
 * the only element whose absent value is true, and encoding compares it against true to match.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's serializer building blocks are library-internal; they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.PromptProfile
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Explicit GeneratedSerializer for PromptProfile.
// askCustomerSalutation defaults to true; the other elements default to "".
object `PromptProfile$$serializer` : GeneratedSerializer<PromptProfile> {

    /**
     * The count 8 must equal the number of addElement calls. Each element is marked optional, so a
     * payload that lacks any of them still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.PromptProfile", this, 8).apply {
            addElement("projectId", true)
            addElement("systemPrompt", true)
            addElement("answerRules", true)
            addElement("fallbackText", true)
            addElement("visitReportPrompt", true)
            addElement("modelConfigJson", true)
            addElement("askCustomerSalutation", true)
            addElement("updateTime", true)
        }

    /**
     * Index 6 is the only BooleanSerializer, matching the boolean decode and encode calls for
     * askCustomerSalutation.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        BooleanSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): PromptProfile {
        val dec = decoder.beginStructure(descriptor)
        var projectId = ""
        var systemPrompt = ""
        var answerRules = ""
        var fallbackText = ""
        var visitReportPrompt = ""
        var modelConfigJson = ""
        // Starting at true means a payload without askCustomerSalutation yields true, which is the
        // value serialize leaves out.
        var askCustomerSalutation = true
        var updateTime = ""
        // In sequential mode all eight elements are read in index order without looking up
        // indices.
        if (dec.decodeSequentially()) {
            projectId = dec.decodeStringElement(descriptor, 0)
            systemPrompt = dec.decodeStringElement(descriptor, 1)
            answerRules = dec.decodeStringElement(descriptor, 2)
            fallbackText = dec.decodeStringElement(descriptor, 3)
            visitReportPrompt = dec.decodeStringElement(descriptor, 4)
            modelConfigJson = dec.decodeStringElement(descriptor, 5)
            askCustomerSalutation = dec.decodeBooleanElement(descriptor, 6)
            updateTime = dec.decodeStringElement(descriptor, 7)
        } else {
            // Elements arrive in input order until DECODE_DONE. Missing ones keep the values set
            // above, a repeated one keeps its last value, and any index beyond 7 throws
            // UnknownFieldException.
            while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> projectId = dec.decodeStringElement(descriptor, 0)
                    1 -> systemPrompt = dec.decodeStringElement(descriptor, 1)
                    2 -> answerRules = dec.decodeStringElement(descriptor, 2)
                    3 -> fallbackText = dec.decodeStringElement(descriptor, 3)
                    4 -> visitReportPrompt = dec.decodeStringElement(descriptor, 4)
                    5 -> modelConfigJson = dec.decodeStringElement(descriptor, 5)
                    6 -> askCustomerSalutation = dec.decodeBooleanElement(descriptor, 6)
                    7 -> updateTime = dec.decodeStringElement(descriptor, 7)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // Arguments are positional and must follow the constructor's parameter order. Swapping two
        // of the string arguments would compile and would exchange their values.
        return PromptProfile(
            projectId, systemPrompt, answerRules, fallbackText,
            visitReportPrompt, modelConfigJson, askCustomerSalutation, updateTime,
        )
    }

    override fun serialize(encoder: Encoder, value: PromptProfile) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.projectId != "") {
            enc.encodeStringElement(descriptor, 0, value.projectId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.systemPrompt != "") {
            enc.encodeStringElement(descriptor, 1, value.systemPrompt)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.answerRules != "") {
            enc.encodeStringElement(descriptor, 2, value.answerRules)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.fallbackText != "") {
            enc.encodeStringElement(descriptor, 3, value.fallbackText)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.visitReportPrompt != "") {
            enc.encodeStringElement(descriptor, 4, value.visitReportPrompt)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.modelConfigJson != "") {
            enc.encodeStringElement(descriptor, 5, value.modelConfigJson)
        }
        // For example, when defaults are not requested, false is written and true is left out.
        // Decoding then restores true from the starting value, so both values survive a round
        // trip.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.askCustomerSalutation != true) {
            enc.encodeBooleanElement(descriptor, 6, value.askCustomerSalutation)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.updateTime != "") {
            enc.encodeStringElement(descriptor, 7, value.updateTime)
        }
        // This closes the structure after the last element write, pairing with beginStructure
        // above.
        enc.endStructure(descriptor)
    }
}

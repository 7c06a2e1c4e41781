/*
 * Converts ProjectUpdateRequest to and from a kotlinx.serialization structure of 17 named
 * elements: eleven strings, two plain ints and four nullable ints. The descriptor fixes each
 * element's name and index, and childSerializers gives the matching element serializer at the same
 * index. Both deserialize and serialize read and write elements by those indices, so the three
 * lists must stay aligned. deserialize starts every local at the same value that serialize
 * compares against, so an element left out when encoding comes back with that same value when
 * decoding.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's serializer building blocks are library-internal; they are used here directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.ProjectUpdateRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

// Explicit GeneratedSerializer for ProjectUpdateRequest.
// Elements that are missing or equal to their defaults ("", 0, null) are skipped when encoding.
object `ProjectUpdateRequest$$serializer` : GeneratedSerializer<ProjectUpdateRequest> {

    /**
     * The count 17 must equal the number of addElement calls, and passing this lets the descriptor
     * take its element descriptors from childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.ProjectUpdateRequest", this, 17).apply {
            // The second argument marks the element optional, so a payload without it is accepted
            // and the starting value set in deserialize is kept.
            addElement("tenantId", true)
            addElement("tenantName", true)
            addElement("companyName", true)
            addElement("industry", true)
            addElement("domain", true)
            addElement("publicEmbedKey", true)
            addElement("allowedDomains", true)
            addElement("assistantName", true)
            addElement("widgetThemeCode", true)
            addElement("widgetThemeConfig", true)
            addElement("status", true)
            addElement("monthlyLimit", true)
            addElement("analysisMonthlyLimit", true)
            addElement("speechMonthlyLimit", true)
            addElement("kbItemLimit", true)
            addElement("customerProfileLimit", true)
            addElement("usedCount", true)
        }

    /**
     * Position i here serves descriptor element i: indices 0 to 10 are strings, 11 and 16 are
     * plain ints, and 12 to 15 are nullable ints, matching the decode and encode calls below.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        IntSerializer,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer,
    )

    /**
     * The locals hold the values used when an element is absent, and each element that is found
     * overwrites its local. The object is built only after the structure has been closed.
     */
    override fun deserialize(decoder: Decoder): ProjectUpdateRequest {
        val dec = decoder.beginStructure(descriptor)
        var tenantId = ""
        var tenantName = ""
        var companyName = ""
        var industry = ""
        var domain = ""
        var publicEmbedKey = ""
        var allowedDomains = ""
        var assistantName = ""
        var widgetThemeCode = ""
        var widgetThemeConfig = ""
        var status = ""
        var monthlyLimit = 0
        var analysisMonthlyLimit: Int? = null
        var speechMonthlyLimit: Int? = null
        var kbItemLimit: Int? = null
        var customerProfileLimit: Int? = null
        var usedCount = 0
        // When the decoder reports sequential decoding, all 17 elements are read in index order
        // without asking for indices, so in that mode every element is expected to be present.
        if (dec.decodeSequentially()) {
            tenantId = dec.decodeStringElement(descriptor, 0)
            tenantName = dec.decodeStringElement(descriptor, 1)
            companyName = dec.decodeStringElement(descriptor, 2)
            industry = dec.decodeStringElement(descriptor, 3)
            domain = dec.decodeStringElement(descriptor, 4)
            publicEmbedKey = dec.decodeStringElement(descriptor, 5)
            allowedDomains = dec.decodeStringElement(descriptor, 6)
            assistantName = dec.decodeStringElement(descriptor, 7)
            widgetThemeCode = dec.decodeStringElement(descriptor, 8)
            widgetThemeConfig = dec.decodeStringElement(descriptor, 9)
            status = dec.decodeStringElement(descriptor, 10)
            monthlyLimit = dec.decodeIntElement(descriptor, 11)
            // The last argument is the previous value, and null is passed because nothing has been
            // read for this element in this branch.
            analysisMonthlyLimit = dec.decodeNullableSerializableElement(descriptor, 12, IntSerializer, null)
            speechMonthlyLimit = dec.decodeNullableSerializableElement(descriptor, 13, IntSerializer, null)
            kbItemLimit = dec.decodeNullableSerializableElement(descriptor, 14, IntSerializer, null)
            customerProfileLimit = dec.decodeNullableSerializableElement(descriptor, 15, IntSerializer, null)
            usedCount = dec.decodeIntElement(descriptor, 16)
        } else {
            // Otherwise the decoder reports element indices in input order until DECODE_DONE.
            // Elements never reported keep their starting values, and if an index comes twice the
            // later read replaces the earlier one for the plain string and int elements.
            while (true) {
                // Any index outside 0 to 16 reaches the else branch and throws
                // UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> tenantId = dec.decodeStringElement(descriptor, 0)
                    1 -> tenantName = dec.decodeStringElement(descriptor, 1)
                    2 -> companyName = dec.decodeStringElement(descriptor, 2)
                    3 -> industry = dec.decodeStringElement(descriptor, 3)
                    4 -> domain = dec.decodeStringElement(descriptor, 4)
                    5 -> publicEmbedKey = dec.decodeStringElement(descriptor, 5)
                    6 -> allowedDomains = dec.decodeStringElement(descriptor, 6)
                    7 -> assistantName = dec.decodeStringElement(descriptor, 7)
                    8 -> widgetThemeCode = dec.decodeStringElement(descriptor, 8)
                    9 -> widgetThemeConfig = dec.decodeStringElement(descriptor, 9)
                    10 -> status = dec.decodeStringElement(descriptor, 10)
                    11 -> monthlyLimit = dec.decodeIntElement(descriptor, 11)
                    // For the nullable limits, the value held so far is passed as the previous
                    // value instead of null.
                    12 -> analysisMonthlyLimit = dec.decodeNullableSerializableElement(descriptor, 12, IntSerializer, analysisMonthlyLimit)
                    13 -> speechMonthlyLimit = dec.decodeNullableSerializableElement(descriptor, 13, IntSerializer, speechMonthlyLimit)
                    14 -> kbItemLimit = dec.decodeNullableSerializableElement(descriptor, 14, IntSerializer, kbItemLimit)
                    15 -> customerProfileLimit = dec.decodeNullableSerializableElement(descriptor, 15, IntSerializer, customerProfileLimit)
                    16 -> usedCount = dec.decodeIntElement(descriptor, 16)
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // This runs only after every element has been consumed, which closes the structure opened
        // by beginStructure before the object is constructed.
        dec.endStructure(descriptor)
        // Arguments are passed by position, so their order must follow the constructor's parameter
        // order. A swapped pair of strings would still compile and would exchange the two values.
        return ProjectUpdateRequest(
            tenantId, tenantName, companyName, industry, domain, publicEmbedKey,
            allowedDomains, assistantName, widgetThemeCode, widgetThemeConfig,
            status, monthlyLimit, analysisMonthlyLimit, speechMonthlyLimit,
            kbItemLimit, customerProfileLimit, usedCount,
        )
    }

    override fun serialize(encoder: Encoder, value: ProjectUpdateRequest) {
        val enc = encoder.beginStructure(descriptor)
        // An element is written when the encoder asks for defaults or when its value differs from
        // the starting value used in deserialize. For example, if shouldEncodeElementDefault is
        // false, tenantId "" is left out and monthlyLimit 5 is written.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.tenantId != "") {
            enc.encodeStringElement(descriptor, 0, value.tenantId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.tenantName != "") {
            enc.encodeStringElement(descriptor, 1, value.tenantName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.companyName != "") {
            enc.encodeStringElement(descriptor, 2, value.companyName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.industry != "") {
            enc.encodeStringElement(descriptor, 3, value.industry)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.domain != "") {
            enc.encodeStringElement(descriptor, 4, value.domain)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.publicEmbedKey != "") {
            enc.encodeStringElement(descriptor, 5, value.publicEmbedKey)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.allowedDomains != "") {
            enc.encodeStringElement(descriptor, 6, value.allowedDomains)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.assistantName != "") {
            enc.encodeStringElement(descriptor, 7, value.assistantName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.widgetThemeCode != "") {
            enc.encodeStringElement(descriptor, 8, value.widgetThemeCode)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.widgetThemeConfig != "") {
            enc.encodeStringElement(descriptor, 9, value.widgetThemeConfig)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.status != "") {
            enc.encodeStringElement(descriptor, 10, value.status)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.monthlyLimit != 0) {
            enc.encodeIntElement(descriptor, 11, value.monthlyLimit)
        }
        // For the nullable limits null is the default, so a null limit is written only when
        // defaults are requested, and it then goes out as an explicit null.
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.analysisMonthlyLimit != null) {
            enc.encodeNullableSerializableElement(descriptor, 12, IntSerializer, value.analysisMonthlyLimit)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.speechMonthlyLimit != null) {
            enc.encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.speechMonthlyLimit)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.kbItemLimit != null) {
            enc.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.kbItemLimit)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.customerProfileLimit != null) {
            enc.encodeNullableSerializableElement(descriptor, 15, IntSerializer, value.customerProfileLimit)
        }
        // A usedCount of 0 is left out like monthlyLimit, so an explicit 0 and an absent value
        // both decode to 0.
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.usedCount != 0) {
            enc.encodeIntElement(descriptor, 16, value.usedCount)
        }
        // This must follow the last element write so that the encoder can close the structure.
        enc.endStructure(descriptor)
    }
}

/*
 * Serializes DealForecastRecord as a sixteen-element structure in which every element is optional:
 * strings, an Int probability and three string lists. Element indexes tie together the descriptor,
 * childSerializers, the decode branches, the seen bit masks and the encode checks, so inserting or
 * reordering one element means updating all of them. deserialize gathers raw values and a mask,
 * and the private factory merges them over a default-constructed record. serialize skips any field
 * that is empty, zero or an empty list unless the encoder asks for defaults. The list serializers
 * come from the lazily built companion array declared at the end.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.model.DealForecastRecord

@OptIn(InternalSerializationApi::class)
object `DealForecastRecord$$serializer` : GeneratedSerializer<DealForecastRecord> {
    /**
     * All sixteen flags are true, so the factory below never throws for absent elements; an empty
     * object decodes to the default record.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.DealForecastRecord", this, 16).apply {
        addElement("id", true)
        addElement("tenantId", true)
        addElement("projectId", true)
        addElement("leadId", true)
        addElement("customerId", true)
        addElement("probability", true)
        addElement("stage", true)
        addElement("confidence", true)
        addElement("positiveSignals", true)
        addElement("riskSignals", true)
        addElement("nextActions", true)
        addElement("explainText", true)
        addElement("generatedBy", true)
        addElement("generatedName", true)
        addElement("createTime", true)
        addElement("updateTime", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 8, 9 and 10 come from the shared lazy array, so the same list serializer instance
        // is used here, in deserialize and in serialize; reading value creates it on first use.
        val lazySerializers = DealForecastRecord.childSerializers
        return arrayOf(
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
            Int.serializer(),
            String.serializer(), String.serializer(),
            lazySerializers[8].value, lazySerializers[9].value, lazySerializers[10].value,
            String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(),
        )
    }

    /**
     * Returns a record whose absent elements take the default record's values; it never throws for
     * a missing element because none is required.
     */
    override fun deserialize(decoder: Decoder): DealForecastRecord {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var tenantId: String? = null
        var projectId: String? = null
        var leadId: String? = null
        var customerId: String? = null
        // probability is a primitive, so it starts at 0 instead of null; its 0x20 bit, not the
        // value, tells the factory whether it was present.
        var probability = 0
        var stage: String? = null
        var confidence: String? = null
        var positiveSignals: List<String>? = null
        var riskSignals: List<String>? = null
        var nextActions: List<String>? = null
        var explainText: String? = null
        var generatedBy: String? = null
        var generatedName: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        // Bit mask of the elements that were read
        var seen = 0

        // Fetched once before decoding, so each list branch reuses the cached array instead of
        // reading the lazy property per element.
        val lazySerializers = DealForecastRecord.childSerializers

        // On the sequential path every element, including all three lists, is read in index order,
        // and the list decoders get null as the previous value because nothing was read before.
        if (dec.decodeSequentially()) {
            id = dec.decodeStringElement(descriptor, 0)
            tenantId = dec.decodeStringElement(descriptor, 1)
            projectId = dec.decodeStringElement(descriptor, 2)
            leadId = dec.decodeStringElement(descriptor, 3)
            customerId = dec.decodeStringElement(descriptor, 4)
            probability = dec.decodeIntElement(descriptor, 5)
            stage = dec.decodeStringElement(descriptor, 6)
            confidence = dec.decodeStringElement(descriptor, 7)
            positiveSignals = dec.decodeSerializableElement(descriptor, 8, lazySerializers[8].value, null)
            riskSignals = dec.decodeSerializableElement(descriptor, 9, lazySerializers[9].value, null)
            nextActions = dec.decodeSerializableElement(descriptor, 10, lazySerializers[10].value, null)
            explainText = dec.decodeStringElement(descriptor, 11)
            generatedBy = dec.decodeStringElement(descriptor, 12)
            generatedName = dec.decodeStringElement(descriptor, 13)
            createTime = dec.decodeStringElement(descriptor, 14)
            updateTime = dec.decodeStringElement(descriptor, 15)
            // 65535 is 0xFFFF, the sixteen low bits, one per element, meaning every field came
            // from the input.
            seen = 65535
        } else {
            loop@ while (true) {
                // Bits follow 1 shl index: element 5 (probability) sets 0x20 and element 15
                // (updateTime) sets 0x8000. A map with only stage and probability gives seen =
                // 0x40 or 0x20 = 0x60.
                when (val index = dec.decodeElementIndex(descriptor)) {
                    0 -> {
                        id = dec.decodeStringElement(descriptor, 0)
                        seen = seen or 0x1
                    }
                    1 -> {
                        tenantId = dec.decodeStringElement(descriptor, 1)
                        seen = seen or 0x2
                    }
                    2 -> {
                        projectId = dec.decodeStringElement(descriptor, 2)
                        seen = seen or 0x4
                    }
                    3 -> {
                        leadId = dec.decodeStringElement(descriptor, 3)
                        seen = seen or 0x8
                    }
                    4 -> {
                        customerId = dec.decodeStringElement(descriptor, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        probability = dec.decodeIntElement(descriptor, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        stage = dec.decodeStringElement(descriptor, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        confidence = dec.decodeStringElement(descriptor, 7)
                        seen = seen or 0x80
                    }
                    8 -> {
                        // The value decoded so far for this key is passed as the previous value;
                        // whether a repeated positiveSignals key is merged with it or replaced
                        // depends on the decoder in use.
                        positiveSignals = dec.decodeSerializableElement(descriptor, 8, lazySerializers[8].value, positiveSignals)
                        seen = seen or 0x100
                    }
                    9 -> {
                        riskSignals = dec.decodeSerializableElement(descriptor, 9, lazySerializers[9].value, riskSignals)
                        seen = seen or 0x200
                    }
                    10 -> {
                        nextActions = dec.decodeSerializableElement(descriptor, 10, lazySerializers[10].value, nextActions)
                        seen = seen or 0x400
                    }
                    11 -> {
                        explainText = dec.decodeStringElement(descriptor, 11)
                        seen = seen or 0x800
                    }
                    12 -> {
                        generatedBy = dec.decodeStringElement(descriptor, 12)
                        seen = seen or 0x1000
                    }
                    13 -> {
                        generatedName = dec.decodeStringElement(descriptor, 13)
                        seen = seen or 0x2000
                    }
                    14 -> {
                        createTime = dec.decodeStringElement(descriptor, 14)
                        seen = seen or 0x4000
                    }
                    15 -> {
                        updateTime = dec.decodeStringElement(descriptor, 15)
                        seen = seen or 0x8000
                    }
                    // Any index outside 0..15 that is not DECODE_DONE, such as a key the format
                    // could not match, aborts with UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // Closes the structure before building the record; the factory does no decoding of its
        // own.
        dec.endStructure(descriptor)
        // Arguments are positional and must stay in the factory's parameter order: seen first,
        // then the elements by index.
        return DealForecastRecord(
            seen,
            id,
            tenantId,
            projectId,
            leadId,
            customerId,
            probability,
            stage,
            confidence,
            positiveSignals,
            riskSignals,
            nextActions,
            explainText,
            generatedBy,
            generatedName,
            createTime,
            updateTime,
        )
    }

    /**
     * Each element is guarded separately, so the output carries only the fields that differ from
     * their empty form, written in index order.
     */
    override fun serialize(encoder: Encoder, value: DealForecastRecord) {
        val enc = encoder.beginStructure(descriptor)
        // This is the same cached array used by childSerializers and deserialize, so encoding and
        // decoding of the list fields use one serializer per slot.
        val lazySerializers = DealForecastRecord.childSerializers
        // An empty id is left out of the output entirely, so readers of this output must tolerate
        // missing keys, which deserialize does by falling back to d.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
            enc.encodeStringElement(descriptor, 0, value.id)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.tenantId != "") {
            enc.encodeStringElement(descriptor, 1, value.tenantId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.projectId != "") {
            enc.encodeStringElement(descriptor, 2, value.projectId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.leadId != "") {
            enc.encodeStringElement(descriptor, 3, value.leadId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.customerId != "") {
            enc.encodeStringElement(descriptor, 4, value.customerId)
        }
        // probability is written only when it is non-zero; a record with probability 0 omits it,
        // and decoding then yields the default record's probability instead.
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.probability != 0) {
            enc.encodeIntElement(descriptor, 5, value.probability)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.stage != "") {
            enc.encodeStringElement(descriptor, 6, value.stage)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.confidence != "") {
            enc.encodeStringElement(descriptor, 7, value.confidence)
        }
        // Lists are compared by content with an empty list, so any non-empty list is written and
        // an empty one is left out unless defaults are requested.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.positiveSignals != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 8, lazySerializers[8].value, value.positiveSignals)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.riskSignals != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 9, lazySerializers[9].value, value.riskSignals)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.nextActions != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 10, lazySerializers[10].value, value.nextActions)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.explainText != "") {
            enc.encodeStringElement(descriptor, 11, value.explainText)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.generatedBy != "") {
            enc.encodeStringElement(descriptor, 12, value.generatedBy)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.generatedName != "") {
            enc.encodeStringElement(descriptor, 13, value.generatedName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.createTime != "") {
            enc.encodeStringElement(descriptor, 14, value.createTime)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.updateTime != "") {
            enc.encodeStringElement(descriptor, 15, value.updateTime)
        }
        enc.endStructure(descriptor)
    }
}

/**
 * Stands in for the plugin's synthetic deserialization constructor, parameters in the order
 * deserialize passes them: a value whose bit is set in seen is taken, any other field keeps the
 * model's default.
 */
private fun DealForecastRecord(seen: Int, id: String?, tenantId: String?, projectId: String?, leadId: String?, customerId: String?, probability: Int, stage: String?, confidence: String?, positiveSignals: List<String>?, riskSignals: List<String>?, nextActions: List<String>?, explainText: String?, generatedBy: String?, generatedName: String?, createTime: String?, updateTime: String?): DealForecastRecord {
    // A record built with no arguments supplies the fallback for every element whose bit is clear.
    val d = DealForecastRecord()
    // Each field takes the decoded value only when its bit is set, so !! never meets a null left
    // by an absent element. For seen = 0x60, probability and stage come from the input and the
    // other fourteen fields come from d.
    return DealForecastRecord(
        id = if (seen and 0x1 != 0) id!! else d.id,
        tenantId = if (seen and 0x2 != 0) tenantId!! else d.tenantId,
        projectId = if (seen and 0x4 != 0) projectId!! else d.projectId,
        leadId = if (seen and 0x8 != 0) leadId!! else d.leadId,
        customerId = if (seen and 0x10 != 0) customerId!! else d.customerId,
        probability = if (seen and 0x20 != 0) probability else d.probability,
        stage = if (seen and 0x40 != 0) stage!! else d.stage,
        confidence = if (seen and 0x80 != 0) confidence!! else d.confidence,
        positiveSignals = if (seen and 0x100 != 0) positiveSignals!! else d.positiveSignals,
        riskSignals = if (seen and 0x200 != 0) riskSignals!! else d.riskSignals,
        nextActions = if (seen and 0x400 != 0) nextActions!! else d.nextActions,
        explainText = if (seen and 0x800 != 0) explainText!! else d.explainText,
        generatedBy = if (seen and 0x1000 != 0) generatedBy!! else d.generatedBy,
        generatedName = if (seen and 0x2000 != 0) generatedName!! else d.generatedName,
        createTime = if (seen and 0x4000 != 0) createTime!! else d.createTime,
        updateTime = if (seen and 0x8000 != 0) updateTime!! else d.updateTime,
    )
}

/**
 * Stands in for the plugin's cached child serializers of DealForecastRecord; only the list slots 8,
 * 9 and 10 are read, so every slot holds the list-of-strings serializer.
 */
internal val DealForecastRecord.Companion.childSerializers: Array<Lazy<KSerializer<List<String>>>>
    by lazy { Array(16) { lazy { kotlinx.serialization.builtins.ListSerializer(String.serializer()) } } }

/*
 * Converts VisitMonthlyReportRecord to and from a structured format through
 * kotlinx.serialization's Encoder and Decoder, mapping its fifteen fields to fixed element indexes
 * 0 to 14. The descriptor, childSerializers, deserialize and serialize all rely on that same index
 * order, and the constructor call takes its arguments in that order too. Decoding starts every
 * field at a fixed value and overwrites only the fields the input supplies, so no field is
 * required. Encoding writes a field when it differs from that starting value, or when the format
 * asks for defaults to be written.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.VisitMonthlyReportRecord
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
object `VisitMonthlyReportRecord$$serializer` : GeneratedSerializer<VisitMonthlyReportRecord> {
    /**
     * Fifteen elements, all optional, registered in index order; the position of each addElement
     * call is its index, so moving one means changing the matching slot in childSerializers, both
     * decode paths, the constructor call and serialize as well.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.VisitMonthlyReportRecord", this, 15).apply {
        addElement("id", isOptional = true)
        addElement("tenantId", isOptional = true)
        addElement("projectId", isOptional = true)
        addElement("reportMonth", isOptional = true)
        addElement("periodStart", isOptional = true)
        addElement("periodEnd", isOptional = true)
        addElement("customerCount", isOptional = true)
        addElement("visitCount", isOptional = true)
        addElement("promptSnapshot", isOptional = true)
        addElement("sourceSnapshot", isOptional = true)
        addElement("content", isOptional = true)
        addElement("generatedBy", isOptional = true)
        addElement("generatedName", isOptional = true)
        addElement("createTime", isOptional = true)
        addElement("updateTime", isOptional = true)
    }

    /**
     * Returns one serializer per descriptor slot, in the same order: slots 6 and 7 (customerCount,
     * visitCount) use the Int serializer and the other thirteen use the String serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        val int = Int.serializer()
        return arrayOf(string, string, string, string, string, string, int, int, string, string, string, string, string, string, string)
    }

    /**
     * Opens the structure, fills fifteen locals by one of two paths, closes the structure, then
     * builds the record from the locals.
     */
    override fun deserialize(decoder: Decoder): VisitMonthlyReportRecord {
        val composite = decoder.beginStructure(descriptor)
        // These starting values become the result for any key the input lacks; for example, input
        // holding only visitCount = 3 yields a record with visitCount 3, customerCount 0 and every
        // string field at its starting value.
        var id = ""
        var tenantId = ""
        var projectId = ""
        var reportMonth = ""
        var periodStart = ""
        var periodEnd = ""
        var customerCount = 0
        var visitCount = 0
        var promptSnapshot = ""
        var sourceSnapshot = ""
        var content = ""
        var generatedBy = ""
        var generatedName = ""
        var createTime = ""
        var updateTime = ""
        // Sequential path, used only when the decoder reports that the elements arrive in
        // descriptor order with none left out; each slot is then read once, with no index lookup.
        if (composite.decodeSequentially()) {
            id = composite.decodeStringElement(descriptor, 0)
            tenantId = composite.decodeStringElement(descriptor, 1)
            projectId = composite.decodeStringElement(descriptor, 2)
            reportMonth = composite.decodeStringElement(descriptor, 3)
            periodStart = composite.decodeStringElement(descriptor, 4)
            periodEnd = composite.decodeStringElement(descriptor, 5)
            customerCount = composite.decodeIntElement(descriptor, 6)
            visitCount = composite.decodeIntElement(descriptor, 7)
            promptSnapshot = composite.decodeStringElement(descriptor, 8)
            sourceSnapshot = composite.decodeStringElement(descriptor, 9)
            content = composite.decodeStringElement(descriptor, 10)
            generatedBy = composite.decodeStringElement(descriptor, 11)
            generatedName = composite.decodeStringElement(descriptor, 12)
            createTime = composite.decodeStringElement(descriptor, 13)
            updateTime = composite.decodeStringElement(descriptor, 14)
        }
        else {
            // Keyed path: the decoder reports which element comes next, so keys may come in any
            // order or be absent. If the same index is reported twice, the later value replaces
            // the earlier one.
            decode@while(true) {
                val elementIndex = composite.decodeElementIndex(descriptor)
                // -1 means the structure has no more elements and ends the loop; any index above
                // 14 has no matching field and raises UnknownFieldException.
                when (elementIndex) {
                    -1-> break@decode

                    0-> id = composite.decodeStringElement(descriptor, 0)

                    1-> tenantId = composite.decodeStringElement(descriptor, 1)

                    2-> projectId = composite.decodeStringElement(descriptor, 2)

                    3-> reportMonth = composite.decodeStringElement(descriptor, 3)

                    4-> periodStart = composite.decodeStringElement(descriptor, 4)

                    5-> periodEnd = composite.decodeStringElement(descriptor, 5)

                    // Slots 6 and 7 are read as Int, matching childSerializers; reading them as
                    // String would break the type contract with the decoder.
                    6-> customerCount = composite.decodeIntElement(descriptor, 6)

                    7-> visitCount = composite.decodeIntElement(descriptor, 7)

                    8-> promptSnapshot = composite.decodeStringElement(descriptor, 8)

                    9-> sourceSnapshot = composite.decodeStringElement(descriptor, 9)

                    10-> content = composite.decodeStringElement(descriptor, 10)

                    11-> generatedBy = composite.decodeStringElement(descriptor, 11)

                    12-> generatedName = composite.decodeStringElement(descriptor, 12)

                    13-> createTime = composite.decodeStringElement(descriptor, 13)

                    14-> updateTime = composite.decodeStringElement(descriptor, 14)

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        // Closes the structure only after every element has been consumed and before the record is
        // built, so the decoder can finish the structure before the object exists.
        composite.endStructure(descriptor)
        // Constructor arguments follow the index order 0 to 14.
        return VisitMonthlyReportRecord(id, tenantId, projectId, reportMonth, periodStart, periodEnd, customerCount, visitCount, promptSnapshot, sourceSnapshot, content, generatedBy, generatedName, createTime, updateTime)
    }

    /**
     * Writes each field in index order, skipping a field that still holds its starting value
     * unless the format wants defaults written. Decoding fills a skipped field with the same
     * starting value, so a round trip gives back the same record.
     */
    override fun serialize(encoder: Encoder, value: VisitMonthlyReportRecord) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        var hasDefault0 = output.shouldEncodeElementDefault(descriptor, 0)
        if (hasDefault0 || value.id != "") {
            output.encodeStringElement(descriptor, 0, value.id)
        }
        var hasDefault1 = output.shouldEncodeElementDefault(descriptor, 1)
        if (hasDefault1 || value.tenantId != "") {
            output.encodeStringElement(descriptor, 1, value.tenantId)
        }
        var hasDefault2 = output.shouldEncodeElementDefault(descriptor, 2)
        if (hasDefault2 || value.projectId != "") {
            output.encodeStringElement(descriptor, 2, value.projectId)
        }
        var hasDefault3 = output.shouldEncodeElementDefault(descriptor, 3)
        if (hasDefault3 || value.reportMonth != "") {
            output.encodeStringElement(descriptor, 3, value.reportMonth)
        }
        var hasDefault4 = output.shouldEncodeElementDefault(descriptor, 4)
        if (hasDefault4 || value.periodStart != "") {
            output.encodeStringElement(descriptor, 4, value.periodStart)
        }
        var hasDefault5 = output.shouldEncodeElementDefault(descriptor, 5)
        if (hasDefault5 || value.periodEnd != "") {
            output.encodeStringElement(descriptor, 5, value.periodEnd)
        }
        var hasDefault6 = output.shouldEncodeElementDefault(descriptor, 6)
        // Int fields compare against 0. With defaults not requested, customerCount 0 is omitted
        // and visitCount 5 is written; decoding that output gives customerCount 0 and visitCount 5
        // again.
        if (hasDefault6 || value.customerCount != 0) {
            output.encodeIntElement(descriptor, 6, value.customerCount)
        }
        var hasDefault7 = output.shouldEncodeElementDefault(descriptor, 7)
        if (hasDefault7 || value.visitCount != 0) {
            output.encodeIntElement(descriptor, 7, value.visitCount)
        }
        var hasDefault8 = output.shouldEncodeElementDefault(descriptor, 8)
        if (hasDefault8 || value.promptSnapshot != "") {
            output.encodeStringElement(descriptor, 8, value.promptSnapshot)
        }
        var hasDefault9 = output.shouldEncodeElementDefault(descriptor, 9)
        if (hasDefault9 || value.sourceSnapshot != "") {
            output.encodeStringElement(descriptor, 9, value.sourceSnapshot)
        }
        var hasDefault10 = output.shouldEncodeElementDefault(descriptor, 10)
        if (hasDefault10 || value.content != "") {
            output.encodeStringElement(descriptor, 10, value.content)
        }
        var hasDefault11 = output.shouldEncodeElementDefault(descriptor, 11)
        if (hasDefault11 || value.generatedBy != "") {
            output.encodeStringElement(descriptor, 11, value.generatedBy)
        }
        var hasDefault12 = output.shouldEncodeElementDefault(descriptor, 12)
        if (hasDefault12 || value.generatedName != "") {
            output.encodeStringElement(descriptor, 12, value.generatedName)
        }
        var hasDefault13 = output.shouldEncodeElementDefault(descriptor, 13)
        if (hasDefault13 || value.createTime != "") {
            output.encodeStringElement(descriptor, 13, value.createTime)
        }
        var hasDefault14 = output.shouldEncodeElementDefault(descriptor, 14)
        if (hasDefault14 || value.updateTime != "") {
            output.encodeStringElement(descriptor, 14, value.updateTime)
        }
        // Ends the structure opened at the start of this method; it must come after the last
        // element write.
        output.endStructure(descriptor)
    }
}

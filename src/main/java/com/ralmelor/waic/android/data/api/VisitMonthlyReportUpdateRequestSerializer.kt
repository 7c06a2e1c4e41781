/*
 * Converts VisitMonthlyReportUpdateRequest, which has the single string field content, through
 * kotlinx.serialization. The field is required in both directions: decoding fails when it is
 * absent, and encoding always writes it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.VisitMonthlyReportUpdateRequest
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
object `VisitMonthlyReportUpdateRequest$$serializer` : GeneratedSerializer<VisitMonthlyReportUpdateRequest> {
    /**
     * The single element is marked not optional, and deserialize enforces this with its null
     * check.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.VisitMonthlyReportUpdateRequest", this, 1).apply {
        addElement("content", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string)
    }

    override fun deserialize(decoder: Decoder): VisitMonthlyReportUpdateRequest {
        val composite = decoder.beginStructure(descriptor)
        // Null means the element has not been seen, which cannot be confused with any decoded
        // string value.
        var content: String? = null
        if (composite.decodeSequentially()) {
            content = composite.decodeStringElement(descriptor, 0)
        }
        else {
            decode@while(true) {
                val elementIndex = composite.decodeElementIndex(descriptor)
                when (elementIndex) {
                    -1-> break@decode

                    0-> content = composite.decodeStringElement(descriptor, 0)

                    else -> throw UnknownFieldException(elementIndex)
                }
            }
        }
        composite.endStructure(descriptor)
        // An absent content raises MissingFieldException naming "content" and the descriptor's
        // serial name, so no object is built from partial input.
        return VisitMonthlyReportUpdateRequest(content ?: throw MissingFieldException("content", descriptor.serialName))
    }

    override fun serialize(encoder: Encoder, value: VisitMonthlyReportUpdateRequest) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Written with no default check, so the output always contains content, even when the
        // value equals any default.
        output.encodeStringElement(descriptor, 0, value.content)
        output.endStructure(descriptor)
    }
}

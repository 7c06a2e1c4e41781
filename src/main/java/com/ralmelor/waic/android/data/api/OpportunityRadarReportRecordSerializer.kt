/*
 * Converts OpportunityRadarReportRecord to and from kotlinx.serialization formats with a singleton
 * serializer over thirteen string elements, all optional. Decoding starts every field as an empty
 * string and replaces only those present in the input, so any subset of fields decodes without
 * error. Encoding leaves out fields equal to the empty string unless the format asks for defaults.
 * As a result, an empty value and an absent field look the same after a round trip. Element
 * indices 0 to 12 in the descriptor are shared by childSerializers, deserialize and serialize, and
 * must stay in the same order in all four places.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.OpportunityRadarReportRecord
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object `OpportunityRadarReportRecord$$serializer` : GeneratedSerializer<OpportunityRadarReportRecord> {
  /**
   * All thirteen elements are registered as optional, so deserialize performs no missing-field
   * check. The count 13 passed to the constructor must match the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.OpportunityRadarReportRecord", this, 13).apply {
    addElement("id", true)
    addElement("tenantId", true)
    addElement("projectId", true)
    addElement("radarId", true)
    addElement("industryType", true)
    addElement("sourceSnapshot", true)
    addElement("content", true)
    addElement("status", true)
    addElement("errorMessage", true)
    addElement("generatedBy", true)
    addElement("generatedName", true)
    addElement("createTime", true)
    addElement("updateTime", true)
  }

  /**
   * One string serializer per descriptor index, 0 to 12, with none nullable: an absent value is
   * represented by the empty string, not by null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer()
  )

  /**
   * Builds the record from whatever the input holds. Each element starts at "" and is overwritten
   * when its index is decoded.
   */
  override fun deserialize(decoder: Decoder): OpportunityRadarReportRecord {
    val decoder1 = decoder.beginStructure(descriptor)
    // Every element is optional; anything missing from the input keeps its default.
    var id: String = ""
    var tenantId: String = ""
    var projectId: String = ""
    var radarId: String = ""
    var industryType: String = ""
    var sourceSnapshot: String = ""
    var content: String = ""
    var status: String = ""
    var errorMessage: String = ""
    var generatedBy: String = ""
    var generatedName: String = ""
    var createTime: String = ""
    var updateTime: String = ""
    // When the format guarantees ordered and complete input, all thirteen elements are read in
    // index order without asking for indices.
    if (decoder1.decodeSequentially()) {
      id = decoder1.decodeStringElement(descriptor, 0)
      tenantId = decoder1.decodeStringElement(descriptor, 1)
      projectId = decoder1.decodeStringElement(descriptor, 2)
      radarId = decoder1.decodeStringElement(descriptor, 3)
      industryType = decoder1.decodeStringElement(descriptor, 4)
      sourceSnapshot = decoder1.decodeStringElement(descriptor, 5)
      content = decoder1.decodeStringElement(descriptor, 6)
      status = decoder1.decodeStringElement(descriptor, 7)
      errorMessage = decoder1.decodeStringElement(descriptor, 8)
      generatedBy = decoder1.decodeStringElement(descriptor, 9)
      generatedName = decoder1.decodeStringElement(descriptor, 10)
      createTime = decoder1.decodeStringElement(descriptor, 11)
      updateTime = decoder1.decodeStringElement(descriptor, 12)
    } else {
      var index: Int
      // Loops until decodeElementIndex returns -1. An index above 12 throws UnknownFieldException,
      // and a key that appears twice keeps its last value.
      while ((decoder1.decodeElementIndex(descriptor).also { index = it }) != -1) {
        when(index) {
          0 -> id = decoder1.decodeStringElement(descriptor, 0)
          1 -> tenantId = decoder1.decodeStringElement(descriptor, 1)
          2 -> projectId = decoder1.decodeStringElement(descriptor, 2)
          3 -> radarId = decoder1.decodeStringElement(descriptor, 3)
          4 -> industryType = decoder1.decodeStringElement(descriptor, 4)
          5 -> sourceSnapshot = decoder1.decodeStringElement(descriptor, 5)
          6 -> content = decoder1.decodeStringElement(descriptor, 6)
          7 -> status = decoder1.decodeStringElement(descriptor, 7)
          8 -> errorMessage = decoder1.decodeStringElement(descriptor, 8)
          9 -> generatedBy = decoder1.decodeStringElement(descriptor, 9)
          10 -> generatedName = decoder1.decodeStringElement(descriptor, 10)
          11 -> createTime = decoder1.decodeStringElement(descriptor, 11)
          12 -> updateTime = decoder1.decodeStringElement(descriptor, 12)
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The structure is closed before the record is built, so the decoder has consumed the whole
    // object by the time the constructor runs.
    decoder1.endStructure(descriptor)
    // Worked example: input holding only status "done" and content "c" yields a record where those
    // two fields are set and the other eleven are "".
    return OpportunityRadarReportRecord(
      id = id,
      tenantId = tenantId,
      projectId = projectId,
      radarId = radarId,
      industryType = industryType,
      sourceSnapshot = sourceSnapshot,
      content = content,
      status = status,
      errorMessage = errorMessage,
      generatedBy = generatedBy,
      generatedName = generatedName,
      createTime = createTime,
      updateTime = updateTime,

    )
  }

  /**
   * Writes elements in index order. Each field is skipped when it is "" unless the format requests
   * defaults, mirroring the empty-string defaults that deserialize uses.
   */
  override fun serialize(encoder: Encoder, value: OpportunityRadarReportRecord) {
    val output = encoder.beginStructure(descriptor)
    // Same rule for every field below: for example, errorMessage "" is dropped, while errorMessage
    // "timeout" is written at index 8.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      output.encodeStringElement(descriptor, 0, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.tenantId != "") {
      output.encodeStringElement(descriptor, 1, value.tenantId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.projectId != "") {
      output.encodeStringElement(descriptor, 2, value.projectId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.radarId != "") {
      output.encodeStringElement(descriptor, 3, value.radarId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.industryType != "") {
      output.encodeStringElement(descriptor, 4, value.industryType)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.sourceSnapshot != "") {
      output.encodeStringElement(descriptor, 5, value.sourceSnapshot)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.content != "") {
      output.encodeStringElement(descriptor, 6, value.content)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.status != "") {
      output.encodeStringElement(descriptor, 7, value.status)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.errorMessage != "") {
      output.encodeStringElement(descriptor, 8, value.errorMessage)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.generatedBy != "") {
      output.encodeStringElement(descriptor, 9, value.generatedBy)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.generatedName != "") {
      output.encodeStringElement(descriptor, 10, value.generatedName)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.createTime != "") {
      output.encodeStringElement(descriptor, 11, value.createTime)
    }
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.updateTime != "") {
      output.encodeStringElement(descriptor, 12, value.updateTime)
    }
    // Closing the structure ends the object in the output, and it must follow the last element
    // written.
    output.endStructure(descriptor)
  }

  /**
   * Uses the interface's default, because OpportunityRadarReportRecord has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}

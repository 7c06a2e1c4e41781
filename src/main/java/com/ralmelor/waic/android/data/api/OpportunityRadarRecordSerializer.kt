/*
 * Maps OpportunityRadarRecord to and from kotlinx.serialization formats with a singleton
 * serializer whose twelve elements are all optional. Decoding starts each field at a default
 * (empty string, false, null, or an empty list for sources) and overwrites only what the input
 * supplies, so partial objects decode without error and nothing is checked for presence. Encoding
 * mirrors this by skipping fields that still equal those defaults unless the format asks for
 * defaults. The serializer for the sources list comes from the childSerializers extension on the
 * companion declared at the end of the file. childSerializers(), deserialize and serialize all
 * read it at index 11.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.OpportunityRadarRecord
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object `OpportunityRadarRecord$$serializer` : GeneratedSerializer<OpportunityRadarRecord> {
  /**
   * Every element is registered as optional, which is why deserialize keeps no bitmask and throws
   * no missing-field error. Indices 0 to 11 here fix the positions used by every method below.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.OpportunityRadarRecord", this, 12).apply {
    addElement("id", true)
    addElement("tenantId", true)
    addElement("projectId", true)
    addElement("name", true)
    addElement("industryType", true)
    addElement("keywords", true)
    addElement("enabled", true)
    addElement("scheduleType", true)
    addElement("lastRunTime", true)
    addElement("createTime", true)
    addElement("updateTime", true)
    addElement("sources", true)
  }

  /**
   * Slots 0 to 10 are built directly. Slot 11 takes the sources serializer from the lazy array,
   * and reading .value creates it on first use.
   */
  override fun childSerializers(): Array<KSerializer<*>> {
    val childSerializers: Array<Lazy<KSerializer<Any>>> = OpportunityRadarRecord.childSerializers
    return arrayOf<KSerializer<*>>(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      String.serializer(),
      Boolean.serializer(),
      String.serializer(),
      String.serializer().nullable,
      String.serializer(),
      String.serializer(),
      childSerializers[11].value
    )
  }

  /**
   * Every method reads the companion array the same way, so the list serializer is created at most
   * once per slot no matter which call comes first.
   */
  override fun deserialize(decoder: Decoder): OpportunityRadarRecord {
    val childSerializers: Array<Lazy<KSerializer<Any>>> = OpportunityRadarRecord.childSerializers
    val decoder1 = decoder.beginStructure(descriptor)
    // Every element is optional; anything missing from the input keeps its default.
    var id: String = ""
    var tenantId: String = ""
    var projectId: String = ""
    var name: String = ""
    var industryType: String = ""
    var keywords: String = ""
    var enabled: Boolean = false
    var scheduleType: String = ""
    var lastRunTime2: String? = null
    var createTime: String = ""
    var updateTime: String = ""
    // Stays null until the input supplies sources, so an absent field can be told apart and
    // replaced by an empty list when the object is built.
    var sources: List<String>? = null
    // The sequential path reads all twelve elements in descriptor order. The format promises that
    // none is missing there, so the defaults above are all overwritten.
    if (decoder1.decodeSequentially()) {
      id = decoder1.decodeStringElement(descriptor, 0)
      tenantId = decoder1.decodeStringElement(descriptor, 1)
      projectId = decoder1.decodeStringElement(descriptor, 2)
      name = decoder1.decodeStringElement(descriptor, 3)
      industryType = decoder1.decodeStringElement(descriptor, 4)
      keywords = decoder1.decodeStringElement(descriptor, 5)
      enabled = decoder1.decodeBooleanElement(descriptor, 6)
      scheduleType = decoder1.decodeStringElement(descriptor, 7)
      lastRunTime2 = decoder1.decodeNullableSerializableElement(descriptor, 8, String.serializer(), lastRunTime2)
      createTime = decoder1.decodeStringElement(descriptor, 9)
      updateTime = decoder1.decodeStringElement(descriptor, 10)
      // The cast to List<String> holds because every slot of the companion array holds
      // ListSerializer(String.serializer()). Passing the current sources value gives the decoder
      // the previous value for index 11.
      sources = decoder1.decodeSerializableElement(
        descriptor,
        11,
        childSerializers[11].value as DeserializationStrategy<List<String>>,
        sources
      )
    } else {
      var index: Int
      // Reads indices until -1 marks the end. An index above 11 throws UnknownFieldException. A
      // repeated key overwrites the earlier value. Keys that never appear keep their defaults.
      while ((decoder1.decodeElementIndex(descriptor).also { index = it }) != -1) {
        when(index) {
          0 -> id = decoder1.decodeStringElement(descriptor, 0)
          1 -> tenantId = decoder1.decodeStringElement(descriptor, 1)
          2 -> projectId = decoder1.decodeStringElement(descriptor, 2)
          3 -> name = decoder1.decodeStringElement(descriptor, 3)
          4 -> industryType = decoder1.decodeStringElement(descriptor, 4)
          5 -> keywords = decoder1.decodeStringElement(descriptor, 5)
          6 -> enabled = decoder1.decodeBooleanElement(descriptor, 6)
          7 -> scheduleType = decoder1.decodeStringElement(descriptor, 7)
          8 -> lastRunTime2 = decoder1.decodeNullableSerializableElement(descriptor, 8, String.serializer(), lastRunTime2)
          9 -> createTime = decoder1.decodeStringElement(descriptor, 9)
          10 -> updateTime = decoder1.decodeStringElement(descriptor, 10)
          11 -> {
            sources = decoder1.decodeSerializableElement(
              descriptor,
              11,
              childSerializers[11].value as DeserializationStrategy<List<String>>,
              sources
            )
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    decoder1.endStructure(descriptor)
    // Worked example: input containing only name "x" and enabled true yields id "", enabled true,
    // lastRunTime null and sources empty, with every other string empty.
    return OpportunityRadarRecord(
      id = id,
      tenantId = tenantId,
      projectId = projectId,
      name = name,
      industryType = industryType,
      keywords = keywords,
      enabled = enabled,
      scheduleType = scheduleType,
      lastRunTime = lastRunTime2,
      createTime = createTime,
      updateTime = updateTime,
      sources = sources ?: emptyList(),

    )
  }

  /**
   * Each element is written only if it differs from the default that deserialize starts from, or
   * if the format requests defaults. Output therefore decodes back to the same values, because
   * omitted fields come back as those defaults.
   */
  override fun serialize(encoder: Encoder, value: OpportunityRadarRecord) {
    val childSerializers: Array<Lazy<KSerializer<Any>>> = OpportunityRadarRecord.childSerializers
    val output = encoder.beginStructure(descriptor)
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != "") {
      output.encodeStringElement(descriptor, 0, value.id)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.tenantId != "") {
      output.encodeStringElement(descriptor, 1, value.tenantId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.projectId != "") {
      output.encodeStringElement(descriptor, 2, value.projectId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.name != "") {
      output.encodeStringElement(descriptor, 3, value.name)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.industryType != "") {
      output.encodeStringElement(descriptor, 4, value.industryType)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.keywords != "") {
      output.encodeStringElement(descriptor, 5, value.keywords)
    }
    // false is the default for enabled, so only true is written unless defaults are requested.
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.enabled != false) {
      output.encodeBooleanElement(descriptor, 6, value.enabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.scheduleType != "") {
      output.encodeStringElement(descriptor, 7, value.scheduleType)
    }
    // A null lastRunTime is omitted, and a present one goes through the nullable string
    // serializer.
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.lastRunTime != null) {
      output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.lastRunTime)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.createTime != "") {
      output.encodeStringElement(descriptor, 9, value.createTime)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.updateTime != "") {
      output.encodeStringElement(descriptor, 10, value.updateTime)
    }
    // Comparison uses list equality, so any empty list, whatever its implementation, is treated as
    // the default and skipped. A list such as ["a"] is written through the same index-11
    // serializer used for reading.
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.sources != emptyList<String>()) {
      output.encodeSerializableElement(
        descriptor,
        11,
        childSerializers[11].value as SerializationStrategy<List<String>>,
        value.sources
      )
    }
    output.endStructure(descriptor)
  }

  /**
   * Uses the interface's default, because OpportunityRadarRecord has no type parameters.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}

/**
 * Stands in for the plugin's cached child serializers of OpportunityRadarRecord; only index 11
 * (sources) is read, so every slot holds the list-of-strings serializer.
 */
@Suppress("UNCHECKED_CAST")
internal val OpportunityRadarRecord.Companion.childSerializers: Array<Lazy<KSerializer<Any>>>
  by lazy { Array(12) { lazy { kotlinx.serialization.builtins.ListSerializer(String.serializer()) as KSerializer<Any> } } }

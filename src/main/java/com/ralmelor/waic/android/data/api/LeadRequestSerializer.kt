/*
 * Converts LeadRequest values to and from any kotlinx.serialization format through one singleton
 * serializer. The descriptor fixes eight named elements at indices 0 to 7, and deserialize,
 * serialize and childSerializers all address fields by those indices, so their orders must stay in
 * step with the descriptor. Decoding records which elements arrived in a bitmask and rejects input
 * that lacks any field other than sessionId. Encoding writes every field in index order and drops
 * sessionId only when it is null and the format does not ask for defaults.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.LeadRequest
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object `LeadRequest$$serializer` : GeneratedSerializer<LeadRequest> {
  /**
   * The boolean passed to addElement marks an element as optional. Only sessionId at index 1 is
   * optional, which is why the required mask in deserialize is 0xFD: all eight bits except bit 1.
   * The element count of 8 given to the constructor must equal the number of addElement calls.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.LeadRequest", this, 8).apply {
    addElement("embedToken", false)
    addElement("sessionId", true)
    addElement("visitorId", false)
    addElement("name", false)
    addElement("phone", false)
    addElement("wechat", false)
    addElement("question", false)
    addElement("sourceUrl", false)
  }

  /**
   * Entries line up with descriptor indices, so index 1 is the nullable string for sessionId and
   * every other slot is a plain non-null string.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
    String.serializer(),
    String.serializer().nullable,
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer()
  )

  /**
   * Reads in one of two ways. If the format can promise that every element arrives in descriptor
   * order, it decodes all eight directly. Otherwise it asks for indices one at a time until the
   * structure ends. After either path, the bitmask check decides whether the object is complete.
   */
  override fun deserialize(decoder: Decoder): LeadRequest {
    val decoder1 = decoder.beginStructure(descriptor)
    // Bit i is set once element i has been read.
    var seen = 0
    var embedToken: String? = null
    var sessionId2: String? = null
    var visitorId: String? = null
    var name: String? = null
    var phone: String? = null
    var wechat: String? = null
    var question: String? = null
    var sourceUrl: String? = null
    if (decoder1.decodeSequentially()) {
      embedToken = decoder1.decodeStringElement(descriptor, 0)
      sessionId2 = decoder1.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sessionId2)
      visitorId = decoder1.decodeStringElement(descriptor, 2)
      name = decoder1.decodeStringElement(descriptor, 3)
      phone = decoder1.decodeStringElement(descriptor, 4)
      wechat = decoder1.decodeStringElement(descriptor, 5)
      question = decoder1.decodeStringElement(descriptor, 6)
      sourceUrl = decoder1.decodeStringElement(descriptor, 7)
      // On the sequential path all eight elements have been read, so every bit is set: 255 is
      // 0xFF.
      seen = 255
    } else {
      var index: Int
      // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) at the end of the structure.
      // Any index outside 0 to 7 throws UnknownFieldException. A repeated index overwrites the
      // earlier value and sets the same bit again, so the last occurrence wins.
      while ((decoder1.decodeElementIndex(descriptor).also { index = it }) != -1) {
        when(index) {
          0 -> {
            embedToken = decoder1.decodeStringElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            sessionId2 = decoder1.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sessionId2)
            seen = seen or 2
          }
          2 -> {
            visitorId = decoder1.decodeStringElement(descriptor, 2)
            seen = seen or 4
          }
          3 -> {
            name = decoder1.decodeStringElement(descriptor, 3)
            seen = seen or 0x8
          }
          4 -> {
            phone = decoder1.decodeStringElement(descriptor, 4)
            seen = seen or 0x10
          }
          5 -> {
            wechat = decoder1.decodeStringElement(descriptor, 5)
            seen = seen or 0x20
          }
          6 -> {
            question = decoder1.decodeStringElement(descriptor, 6)
            seen = seen or 0x40
          }
          7 -> {
            sourceUrl = decoder1.decodeStringElement(descriptor, 7)
            seen = seen or 0x80
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    // The structure is closed before the completeness check, so a missing field is reported only
    // after the decoder has consumed the whole object.
    decoder1.endStructure(descriptor)
    // Every element except the optional sessionId is required.
    if (seen and 0xFD != 0xFD) {
      // The exception names the elements whose required bits are clear. For example, input lacking
      // only phone gives seen = 0xEF, and 0xEF and 0xFD = 0xED, which fails and reports phone.
      // Input lacking only sessionId gives 0xFD, which passes.
      throwMissingFieldException(seen, 0xFD, descriptor)
    }
    // The non-null assertions cannot fail here, because each required bit is set only right after
    // its variable gets a non-null string, and the mask check has confirmed those bits.
    return LeadRequest(
      embedToken = embedToken!!,
      sessionId = sessionId2,
      visitorId = visitorId!!,
      name = name!!,
      phone = phone!!,
      wechat = wechat!!,
      question = question!!,
      sourceUrl = sourceUrl!!,

    )
  }

  override fun serialize(encoder: Encoder, value: LeadRequest) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.embedToken)
    // Null is treated as sessionId's default, so a null value is left out unless the format's
    // shouldEncodeElementDefault asks for defaults, as Json does with encodeDefaults enabled. A
    // non-null value is always written.
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.sessionId != null) {
      output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.sessionId)
    }
    output.encodeStringElement(descriptor, 2, value.visitorId)
    output.encodeStringElement(descriptor, 3, value.name)
    output.encodeStringElement(descriptor, 4, value.phone)
    output.encodeStringElement(descriptor, 5, value.wechat)
    output.encodeStringElement(descriptor, 6, value.question)
    output.encodeStringElement(descriptor, 7, value.sourceUrl)
    output.endStructure(descriptor)
  }

  /**
   * Uses the interface's default, because LeadRequest has no type parameters whose serializers
   * would need supplying.
   */
  override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
}

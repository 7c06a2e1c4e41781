/*
 * Converts CustomerProfileRecord to and from any kotlinx.serialization format as one structure of
 * 54 optional elements. The structure has ids, contact and company text, location, scoring,
 * follow-up, timestamps, and two nested lists of visit and lead records. Element indices tie the
 * code together: each index in the descriptor must mean the same field in childSerializers, in
 * serialize, in both decode branches and in the constructor call at the end. serialize leaves out
 * values equal to their defaults unless the format asks for them. deserialize starts every local
 * from the same defaults, so a value that was left out comes back unchanged. The file-level
 * opt-ins and suppressions are what let this code reach the library's internal GeneratedSerializer
 * and PluginGeneratedSerialDescriptor types.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ralmelor.waic.android.data.api

import app.model.CustomerProfileRecord
import app.model.CustomerVisitRecord as VisitRecordItem
import app.model.LeadRecord as LeadItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Implements GeneratedSerializer so the library can ask for per-element child serializers. It is a
 * singleton object, so the descriptor and the lazily built list serializers are created once and
 * shared by every encode and decode.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CustomerProfileRecordSerializer : GeneratedSerializer<CustomerProfileRecord> {
    /**
     * Passing this as the generated serializer lets the descriptor build its element descriptors
     * from childSerializers. The element count 54 must equal the number of addElement calls below
     * and the size of the childSerializers array. The serial name is the string given here, not
     * the Kotlin package of the imported model class.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralmelor.waic.android.data.api.CustomerProfileRecord", this, 54).apply {
        // The second argument marks the element optional, meaning it has a default. Every one of
        // the 54 elements is added this way, so no element is ever reported as missing. A decoder
        // fed an empty structure yields a record built entirely from the defaults set in
        // deserialize.
        addElement("id", true)
        addElement("tenantId", true)
        addElement("projectId", true)
        addElement("phone", true)
        addElement("email", true)
        addElement("wechat", true)
        addElement("name", true)
        addElement("salutation", true)
        addElement("gender", true)
        addElement("contactRole", true)
        addElement("companyName", true)
        addElement("companySize", true)
        addElement("budgetRange", true)
        addElement("purchaseTimeline", true)
        addElement("address", true)
        addElement("locationName", true)
        // Longitude and latitude, at indices 16 and 17, are the only Double elements. Both are
        // nullable, so a record may carry neither coordinate, only one of them, or both.
        addElement("longitude", true)
        addElement("latitude", true)
        addElement("poiId", true)
        addElement("locationSource", true)
        addElement("locationPrecision", true)
        addElement("intentLevel", true)
        // Index 22 is the only Boolean element. Its default is false, which matters for the
        // omission rule in serialize.
        addElement("intentConfirmed", true)
        addElement("source", true)
        addElement("leadScore", true)
        addElement("leadScoreReason", true)
        addElement("profileScore", true)
        addElement("intentScore", true)
        addElement("fitScore", true)
        addElement("engagementScore", true)
        addElement("timingScore", true)
        addElement("valueScore", true)
        addElement("roiScore", true)
        addElement("priorityScore", true)
        // Indices 34 and 35 are non-null strings whose defaults are words rather than empty
        // strings. serialize and deserialize must keep using the same words, or an omitted value
        // decodes as something else.
        addElement("scoreLevel", true)
        addElement("scoreConfidence", true)
        addElement("scoreFactorsJson", true)
        // Index 37 is the only Long element, and it is nullable. Its name says it holds a count of
        // cents rather than a fractional amount.
        addElement("estimatedDealValueCents", true)
        addElement("roiPotentialLevel", true)
        addElement("paybackPeriod", true)
        addElement("followUpStatus", true)
        addElement("nextFollowUpTime", true)
        addElement("nextFollowUpAction", true)
        addElement("tags", true)
        addElement("remark", true)
        addElement("lastConversationSummary", true)
        addElement("firstSeenAt", true)
        addElement("lastSeenAt", true)
        addElement("lastVisitAt", true)
        addElement("visitCount", true)
        addElement("createTime", true)
        addElement("updateTime", true)
        // The last two indices, 52 and 53, are the nested lists. Their serializers come from the
        // lazily built serializers array on the companion rather than from a direct call.
        addElement("visitRecords", true)
        addElement("leads", true)
    }
    /**
     * Returns one serializer per element, in descriptor order. The descriptor relies on this array
     * to describe each element, so inserting or moving an entry without matching the addElement
     * order gives elements the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading the companion property builds the outer array on first access only. Each slot's
        // serializer is created later, when its value is first read.
        val serializers = CustomerProfileRecord.serializers
        // The .nullable wrappers mark which elements may hold null: phone at 3 is nullable, but id
        // at 0 and leadScore at 24 are not. This must stay in step with how serialize and
        // deserialize treat each index.
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            String.serializer().nullable,
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            serializers[52].value,
            serializers[53].value
        )
    }
    /**
     * Writes only the elements that differ from their defaults, unless the encoder asks for
     * defaults. For example, with kotlinx Json and encodeDefaults off, a record whose scoreLevel
     * is "cold" and whose tags is null produces neither key.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CustomerProfileRecord) {
        // Every element write goes through this composite encoder. It must be closed with
        // endStructure once all elements are written.
        val composite = encoder.beginStructure(descriptor)
        // The encoder's shouldEncodeElementDefault is checked first, and || skips the value
        // comparison when it returns true. For id the default is the empty string: an id of "" is
        // written only when defaults are requested, while "c-1" is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != "") composite.encodeStringElement(descriptor, 0, value.id)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.tenantId != "") composite.encodeStringElement(descriptor, 1, value.tenantId)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.projectId != "") composite.encodeStringElement(descriptor, 2, value.projectId)
        // For a nullable element the default is null. A null phone is left out unless defaults are
        // requested; in that case encodeNullableSerializableElement writes an explicit null
        // through the plain String serializer.
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.phone != null) composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.phone)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.email != null) composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.email)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.wechat != null) composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.wechat)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.name != null) composite.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.name)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.salutation != null) composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.salutation)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.gender != null) composite.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.gender)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.contactRole != null) composite.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.contactRole)
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.companyName != null) composite.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.companyName)
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.companySize != null) composite.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.companySize)
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.budgetRange != null) composite.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.budgetRange)
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.purchaseTimeline != null) composite.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.purchaseTimeline)
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.address != null) composite.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.address)
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.locationName != null) composite.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.locationName)
        // The non-null Double serializer is enough here, because encodeNullableSerializableElement
        // deals with a null value itself. childSerializers still reports this element as nullable.
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.longitude != null) composite.encodeNullableSerializableElement(descriptor, 16, Double.serializer(), value.longitude)
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.latitude != null) composite.encodeNullableSerializableElement(descriptor, 17, Double.serializer(), value.latitude)
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.poiId != null) composite.encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.poiId)
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.locationSource != null) composite.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.locationSource)
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.locationPrecision != null) composite.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.locationPrecision)
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.intentLevel != null) composite.encodeNullableSerializableElement(descriptor, 21, String.serializer(), value.intentLevel)
        // A Boolean with default false is written only when it is true or when defaults are
        // requested. So intentConfirmed = false normally leaves no trace in the output.
        if (composite.shouldEncodeElementDefault(descriptor, 22) || value.intentConfirmed) composite.encodeBooleanElement(descriptor, 22, value.intentConfirmed)
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.source != null) composite.encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.source)
        // Each Int score has default 0. A leadScore of 75 is always written, while 0 is left out
        // and later restored by the decoder's initial value of 0.
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.leadScore != 0) composite.encodeIntElement(descriptor, 24, value.leadScore)
        if (composite.shouldEncodeElementDefault(descriptor, 25) || value.leadScoreReason != null) composite.encodeNullableSerializableElement(descriptor, 25, String.serializer(), value.leadScoreReason)
        if (composite.shouldEncodeElementDefault(descriptor, 26) || value.profileScore != 0) composite.encodeIntElement(descriptor, 26, value.profileScore)
        if (composite.shouldEncodeElementDefault(descriptor, 27) || value.intentScore != 0) composite.encodeIntElement(descriptor, 27, value.intentScore)
        if (composite.shouldEncodeElementDefault(descriptor, 28) || value.fitScore != 0) composite.encodeIntElement(descriptor, 28, value.fitScore)
        if (composite.shouldEncodeElementDefault(descriptor, 29) || value.engagementScore != 0) composite.encodeIntElement(descriptor, 29, value.engagementScore)
        if (composite.shouldEncodeElementDefault(descriptor, 30) || value.timingScore != 0) composite.encodeIntElement(descriptor, 30, value.timingScore)
        if (composite.shouldEncodeElementDefault(descriptor, 31) || value.valueScore != 0) composite.encodeIntElement(descriptor, 31, value.valueScore)
        if (composite.shouldEncodeElementDefault(descriptor, 32) || value.roiScore != 0) composite.encodeIntElement(descriptor, 32, value.roiScore)
        if (composite.shouldEncodeElementDefault(descriptor, 33) || value.priorityScore != 0) composite.encodeIntElement(descriptor, 33, value.priorityScore)
        // The comparison text here, "cold", must match the initial scoreLevel in deserialize.
        // Otherwise a left-out "cold" would decode as a different level.
        if (composite.shouldEncodeElementDefault(descriptor, 34) || value.scoreLevel != "cold") composite.encodeStringElement(descriptor, 34, value.scoreLevel)
        if (composite.shouldEncodeElementDefault(descriptor, 35) || value.scoreConfidence != "low") composite.encodeStringElement(descriptor, 35, value.scoreConfidence)
        if (composite.shouldEncodeElementDefault(descriptor, 36) || value.scoreFactorsJson != null) composite.encodeNullableSerializableElement(descriptor, 36, String.serializer(), value.scoreFactorsJson)
        // estimatedDealValueCents is omitted only when it is null. A value such as 250000 is
        // written as a Long, and a stored 0 is still written because 0 is not null.
        if (composite.shouldEncodeElementDefault(descriptor, 37) || value.estimatedDealValueCents != null) composite.encodeNullableSerializableElement(descriptor, 37, Long.serializer(), value.estimatedDealValueCents)
        // roiPotentialLevel and paybackPeriod share the default "unknown". Either one is left out
        // when it equals that text and defaults are not requested.
        if (composite.shouldEncodeElementDefault(descriptor, 38) || value.roiPotentialLevel != "unknown") composite.encodeStringElement(descriptor, 38, value.roiPotentialLevel)
        if (composite.shouldEncodeElementDefault(descriptor, 39) || value.paybackPeriod != "unknown") composite.encodeStringElement(descriptor, 39, value.paybackPeriod)
        // followUpStatus is non-null with default "". Any non-empty status is written, and the
        // empty string is treated as "no value" for omission.
        if (composite.shouldEncodeElementDefault(descriptor, 40) || value.followUpStatus != "") composite.encodeStringElement(descriptor, 40, value.followUpStatus)
        if (composite.shouldEncodeElementDefault(descriptor, 41) || value.nextFollowUpTime != null) composite.encodeNullableSerializableElement(descriptor, 41, String.serializer(), value.nextFollowUpTime)
        if (composite.shouldEncodeElementDefault(descriptor, 42) || value.nextFollowUpAction != null) composite.encodeNullableSerializableElement(descriptor, 42, String.serializer(), value.nextFollowUpAction)
        if (composite.shouldEncodeElementDefault(descriptor, 43) || value.tags != null) composite.encodeNullableSerializableElement(descriptor, 43, String.serializer(), value.tags)
        if (composite.shouldEncodeElementDefault(descriptor, 44) || value.remark != null) composite.encodeNullableSerializableElement(descriptor, 44, String.serializer(), value.remark)
        if (composite.shouldEncodeElementDefault(descriptor, 45) || value.lastConversationSummary != null) composite.encodeNullableSerializableElement(descriptor, 45, String.serializer(), value.lastConversationSummary)
        // The timestamp-like fields at 46, 47, 48, 50 and 51 are plain non-null strings with
        // default "". This code does no date parsing or checks; whatever text is held is written
        // as is.
        if (composite.shouldEncodeElementDefault(descriptor, 46) || value.firstSeenAt != "") composite.encodeStringElement(descriptor, 46, value.firstSeenAt)
        if (composite.shouldEncodeElementDefault(descriptor, 47) || value.lastSeenAt != "") composite.encodeStringElement(descriptor, 47, value.lastSeenAt)
        if (composite.shouldEncodeElementDefault(descriptor, 48) || value.lastVisitAt != "") composite.encodeStringElement(descriptor, 48, value.lastVisitAt)
        if (composite.shouldEncodeElementDefault(descriptor, 49) || value.visitCount != 0) composite.encodeIntElement(descriptor, 49, value.visitCount)
        if (composite.shouldEncodeElementDefault(descriptor, 50) || value.createTime != "") composite.encodeStringElement(descriptor, 50, value.createTime)
        if (composite.shouldEncodeElementDefault(descriptor, 51) || value.updateTime != "") composite.encodeStringElement(descriptor, 51, value.updateTime)
        // The list is compared to an empty list by equality, so an empty visitRecords is left out.
        // The slot 52 serializer is typed for List<Nothing> and is cast unchecked to the element
        // type written here.
        if (composite.shouldEncodeElementDefault(descriptor, 52) || value.visitRecords != emptyList<VisitRecordItem>()) composite.encodeSerializableElement(descriptor, 52, CustomerProfileRecord.serializers[52].value as KSerializer<List<VisitRecordItem>>, value.visitRecords)
        // Same rule for leads at slot 53, whose lazily built serializer is a ListSerializer of
        // LeadItem. An empty leads list is left out unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 53) || value.leads != emptyList<LeadItem>()) composite.encodeSerializableElement(descriptor, 53, CustomerProfileRecord.serializers[53].value as KSerializer<List<LeadItem>>, value.leads)
        // Closes the structure that beginStructure opened. It must run after the last element
        // write.
        composite.endStructure(descriptor)
    }
    /**
     * Rebuilds a record by reading elements into locals that start at the defaults. It then calls
     * the constructor once with all 54 values. Any element the input lacks keeps its default, so a
     * partial input still yields a complete record.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CustomerProfileRecord {
        // The decoder chooses between the sequential and the indexed reading strategy. That choice
        // happens after this call opens the structure.
        val composite = decoder.beginStructure(descriptor)
        // These initial values are the decode-side defaults. They must match the values that
        // serialize compares against, for example "" here, "cold" for scoreLevel and 0 for the
        // scores.
        var id: String = ""
        var tenantId: String = ""
        var projectId: String = ""
        // Nullable locals start at null, so an element missing from the input gives null in the
        // record.
        var phone: String? = null
        var email: String? = null
        var wechat: String? = null
        var name: String? = null
        var salutation: String? = null
        var gender: String? = null
        var contactRole: String? = null
        var companyName: String? = null
        var companySize: String? = null
        var budgetRange: String? = null
        var purchaseTimeline: String? = null
        var address: String? = null
        var locationName: String? = null
        var longitude: kotlin.Double? = null
        var latitude: kotlin.Double? = null
        var poiId: String? = null
        var locationSource: String? = null
        var locationPrecision: String? = null
        var intentLevel: String? = null
        // Starts false to match the omission rule in serialize, which leaves intentConfirmed out
        // when it is false.
        var intentConfirmed: kotlin.Boolean = false
        var source: String? = null
        var leadScore: Int = 0
        var leadScoreReason: String? = null
        var profileScore: Int = 0
        var intentScore: Int = 0
        var fitScore: Int = 0
        var engagementScore: Int = 0
        var timingScore: Int = 0
        var valueScore: Int = 0
        var roiScore: Int = 0
        var priorityScore: Int = 0
        // "cold" and "low" mirror the texts that serialize skips. A payload without these keys
        // therefore decodes to "cold" and "low".
        var scoreLevel: String = "cold"
        var scoreConfidence: String = "low"
        var scoreFactorsJson: String? = null
        var estimatedDealValueCents: kotlin.Long? = null
        // Both fields start at "unknown", the same text serialize compares against.
        var roiPotentialLevel: String = "unknown"
        var paybackPeriod: String = "unknown"
        var followUpStatus: String = ""
        var nextFollowUpTime: String? = null
        var nextFollowUpAction: String? = null
        var tags: String? = null
        var remark: String? = null
        var lastConversationSummary: String? = null
        var firstSeenAt: String = ""
        var lastSeenAt: String = ""
        var lastVisitAt: String = ""
        var visitCount: Int = 0
        var createTime: String = ""
        var updateTime: String = ""
        // The lists are held as nullable so the code can tell "element never seen" from an empty
        // list. At the end, a null becomes emptyList.
        var visitRecords: List<VisitRecordItem>? = null
        var leads: List<LeadItem>? = null
        // Formats that guarantee element order let every element be read in sequence
        if (composite.decodeSequentially()) {
            // In sequential mode every index from 0 to 53 is read exactly once in descriptor
            // order. So reordering the descriptor without reordering these reads would put values
            // in the wrong fields.
            id = composite.decodeStringElement(descriptor, 0)
            tenantId = composite.decodeStringElement(descriptor, 1)
            projectId = composite.decodeStringElement(descriptor, 2)
            // The previous value passed is null, because in sequential mode nothing has been read
            // for this element yet.
            phone = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
            email = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
            wechat = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
            name = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
            salutation = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
            gender = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
            contactRole = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
            companyName = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), null)
            companySize = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
            budgetRange = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
            purchaseTimeline = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
            address = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
            locationName = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), null)
            longitude = composite.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), null)
            latitude = composite.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), null)
            poiId = composite.decodeNullableSerializableElement(descriptor, 18, String.serializer(), null)
            locationSource = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), null)
            locationPrecision = composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), null)
            intentLevel = composite.decodeNullableSerializableElement(descriptor, 21, String.serializer(), null)
            // Primitive elements use the typed decode calls, which take no previous value.
            intentConfirmed = composite.decodeBooleanElement(descriptor, 22)
            source = composite.decodeNullableSerializableElement(descriptor, 23, String.serializer(), null)
            leadScore = composite.decodeIntElement(descriptor, 24)
            leadScoreReason = composite.decodeNullableSerializableElement(descriptor, 25, String.serializer(), null)
            profileScore = composite.decodeIntElement(descriptor, 26)
            intentScore = composite.decodeIntElement(descriptor, 27)
            fitScore = composite.decodeIntElement(descriptor, 28)
            engagementScore = composite.decodeIntElement(descriptor, 29)
            timingScore = composite.decodeIntElement(descriptor, 30)
            valueScore = composite.decodeIntElement(descriptor, 31)
            roiScore = composite.decodeIntElement(descriptor, 32)
            priorityScore = composite.decodeIntElement(descriptor, 33)
            scoreLevel = composite.decodeStringElement(descriptor, 34)
            scoreConfidence = composite.decodeStringElement(descriptor, 35)
            scoreFactorsJson = composite.decodeNullableSerializableElement(descriptor, 36, String.serializer(), null)
            estimatedDealValueCents = composite.decodeNullableSerializableElement(descriptor, 37, Long.serializer(), null)
            roiPotentialLevel = composite.decodeStringElement(descriptor, 38)
            paybackPeriod = composite.decodeStringElement(descriptor, 39)
            followUpStatus = composite.decodeStringElement(descriptor, 40)
            nextFollowUpTime = composite.decodeNullableSerializableElement(descriptor, 41, String.serializer(), null)
            nextFollowUpAction = composite.decodeNullableSerializableElement(descriptor, 42, String.serializer(), null)
            tags = composite.decodeNullableSerializableElement(descriptor, 43, String.serializer(), null)
            remark = composite.decodeNullableSerializableElement(descriptor, 44, String.serializer(), null)
            lastConversationSummary = composite.decodeNullableSerializableElement(descriptor, 45, String.serializer(), null)
            firstSeenAt = composite.decodeStringElement(descriptor, 46)
            lastSeenAt = composite.decodeStringElement(descriptor, 47)
            lastVisitAt = composite.decodeStringElement(descriptor, 48)
            visitCount = composite.decodeIntElement(descriptor, 49)
            createTime = composite.decodeStringElement(descriptor, 50)
            updateTime = composite.decodeStringElement(descriptor, 51)
            // The slot 52 serializer decodes a List<Nothing>, which can be assigned to
            // List<VisitRecordItem>? because List is covariant. The built serializer is a
            // ListSerializer of VisitRecordItem.
            visitRecords = composite.decodeSerializableElement(descriptor, 52, CustomerProfileRecord.serializers[52].value, null)
            // Slot 53 is the only slot whose lazily built serializer is a ListSerializer of
            // LeadItem. Every other index builds the visit-record list serializer.
            leads = composite.decodeSerializableElement(descriptor, 53, CustomerProfileRecord.serializers[53].value, null)
        } else {
            // The indexed loop accepts elements in any order and any subset. It runs until the
            // decoder reports there are no elements left.
            while (true) {
                // decodeElementIndex returns the descriptor index of the next element found in the
                // input, or DECODE_DONE.
                when (val index = composite.decodeElementIndex(descriptor)) {
                    // break leaves the while loop, not only the when. Control then goes on to
                    // endStructure.
                    kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break
                    // Non-null strings just overwrite the local. If the same index shows up twice,
                    // the last value read is kept.
                    0 -> { id = composite.decodeStringElement(descriptor, 0) }
                    1 -> { tenantId = composite.decodeStringElement(descriptor, 1) }
                    2 -> { projectId = composite.decodeStringElement(descriptor, 2) }
                    // The value read so far for this field is passed as the previous value. That
                    // lets the element serializer take an earlier value into account if the index
                    // repeats.
                    3 -> { phone = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), phone) }
                    4 -> { email = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), email) }
                    5 -> { wechat = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), wechat) }
                    6 -> { name = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer(), name) }
                    7 -> { salutation = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), salutation) }
                    8 -> { gender = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), gender) }
                    9 -> { contactRole = composite.decodeNullableSerializableElement(descriptor, 9, String.serializer(), contactRole) }
                    10 -> { companyName = composite.decodeNullableSerializableElement(descriptor, 10, String.serializer(), companyName) }
                    11 -> { companySize = composite.decodeNullableSerializableElement(descriptor, 11, String.serializer(), companySize) }
                    12 -> { budgetRange = composite.decodeNullableSerializableElement(descriptor, 12, String.serializer(), budgetRange) }
                    13 -> { purchaseTimeline = composite.decodeNullableSerializableElement(descriptor, 13, String.serializer(), purchaseTimeline) }
                    14 -> { address = composite.decodeNullableSerializableElement(descriptor, 14, String.serializer(), address) }
                    15 -> { locationName = composite.decodeNullableSerializableElement(descriptor, 15, String.serializer(), locationName) }
                    16 -> { longitude = composite.decodeNullableSerializableElement(descriptor, 16, Double.serializer(), longitude) }
                    17 -> { latitude = composite.decodeNullableSerializableElement(descriptor, 17, Double.serializer(), latitude) }
                    18 -> { poiId = composite.decodeNullableSerializableElement(descriptor, 18, String.serializer(), poiId) }
                    19 -> { locationSource = composite.decodeNullableSerializableElement(descriptor, 19, String.serializer(), locationSource) }
                    20 -> { locationPrecision = composite.decodeNullableSerializableElement(descriptor, 20, String.serializer(), locationPrecision) }
                    21 -> { intentLevel = composite.decodeNullableSerializableElement(descriptor, 21, String.serializer(), intentLevel) }
                    // A boolean read here replaces the false default. An input that omits it keeps
                    // false.
                    22 -> { intentConfirmed = composite.decodeBooleanElement(descriptor, 22) }
                    23 -> { source = composite.decodeNullableSerializableElement(descriptor, 23, String.serializer(), source) }
                    24 -> { leadScore = composite.decodeIntElement(descriptor, 24) }
                    25 -> { leadScoreReason = composite.decodeNullableSerializableElement(descriptor, 25, String.serializer(), leadScoreReason) }
                    26 -> { profileScore = composite.decodeIntElement(descriptor, 26) }
                    27 -> { intentScore = composite.decodeIntElement(descriptor, 27) }
                    28 -> { fitScore = composite.decodeIntElement(descriptor, 28) }
                    29 -> { engagementScore = composite.decodeIntElement(descriptor, 29) }
                    30 -> { timingScore = composite.decodeIntElement(descriptor, 30) }
                    31 -> { valueScore = composite.decodeIntElement(descriptor, 31) }
                    32 -> { roiScore = composite.decodeIntElement(descriptor, 32) }
                    33 -> { priorityScore = composite.decodeIntElement(descriptor, 33) }
                    34 -> { scoreLevel = composite.decodeStringElement(descriptor, 34) }
                    35 -> { scoreConfidence = composite.decodeStringElement(descriptor, 35) }
                    36 -> { scoreFactorsJson = composite.decodeNullableSerializableElement(descriptor, 36, String.serializer(), scoreFactorsJson) }
                    37 -> { estimatedDealValueCents = composite.decodeNullableSerializableElement(descriptor, 37, Long.serializer(), estimatedDealValueCents) }
                    38 -> { roiPotentialLevel = composite.decodeStringElement(descriptor, 38) }
                    39 -> { paybackPeriod = composite.decodeStringElement(descriptor, 39) }
                    40 -> { followUpStatus = composite.decodeStringElement(descriptor, 40) }
                    41 -> { nextFollowUpTime = composite.decodeNullableSerializableElement(descriptor, 41, String.serializer(), nextFollowUpTime) }
                    42 -> { nextFollowUpAction = composite.decodeNullableSerializableElement(descriptor, 42, String.serializer(), nextFollowUpAction) }
                    43 -> { tags = composite.decodeNullableSerializableElement(descriptor, 43, String.serializer(), tags) }
                    44 -> { remark = composite.decodeNullableSerializableElement(descriptor, 44, String.serializer(), remark) }
                    45 -> { lastConversationSummary = composite.decodeNullableSerializableElement(descriptor, 45, String.serializer(), lastConversationSummary) }
                    46 -> { firstSeenAt = composite.decodeStringElement(descriptor, 46) }
                    47 -> { lastSeenAt = composite.decodeStringElement(descriptor, 47) }
                    48 -> { lastVisitAt = composite.decodeStringElement(descriptor, 48) }
                    49 -> { visitCount = composite.decodeIntElement(descriptor, 49) }
                    50 -> { createTime = composite.decodeStringElement(descriptor, 50) }
                    51 -> { updateTime = composite.decodeStringElement(descriptor, 51) }
                    // The list decoded so far is handed to the list serializer as its previous
                    // value. A first visit to index 52 passes null.
                    52 -> { visitRecords = composite.decodeSerializableElement(descriptor, 52, CustomerProfileRecord.serializers[52].value, visitRecords) }
                    // Same as index 52, but for leads, using slot 53's LeadItem list serializer.
                    53 -> { leads = composite.decodeSerializableElement(descriptor, 53, CustomerProfileRecord.serializers[53].value, leads) }
                    else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
                }
            }
        }
        // Closes the structure after both reading paths. It must pair with the beginStructure call
        // at the top of deserialize.
        composite.endStructure(descriptor)
        // The constructor receives every field by name, so the argument order does not matter
        // here. Lists never seen in the input become empty lists: an input with no visitRecords
        // key yields visitRecords = emptyList().
        return CustomerProfileRecord(id = id, tenantId = tenantId, projectId = projectId, phone = phone, email = email, wechat = wechat, name = name, salutation = salutation, gender = gender, contactRole = contactRole, companyName = companyName, companySize = companySize, budgetRange = budgetRange, purchaseTimeline = purchaseTimeline, address = address, locationName = locationName, longitude = longitude, latitude = latitude, poiId = poiId, locationSource = locationSource, locationPrecision = locationPrecision, intentLevel = intentLevel, intentConfirmed = intentConfirmed, source = source, leadScore = leadScore, leadScoreReason = leadScoreReason, profileScore = profileScore, intentScore = intentScore, fitScore = fitScore, engagementScore = engagementScore, timingScore = timingScore, valueScore = valueScore, roiScore = roiScore, priorityScore = priorityScore, scoreLevel = scoreLevel, scoreConfidence = scoreConfidence, scoreFactorsJson = scoreFactorsJson, estimatedDealValueCents = estimatedDealValueCents, roiPotentialLevel = roiPotentialLevel, paybackPeriod = paybackPeriod, followUpStatus = followUpStatus, nextFollowUpTime = nextFollowUpTime, nextFollowUpAction = nextFollowUpAction, tags = tags, remark = remark, lastConversationSummary = lastConversationSummary, firstSeenAt = firstSeenAt, lastSeenAt = lastSeenAt, lastVisitAt = lastVisitAt, visitCount = visitCount, createTime = createTime, updateTime = updateTime, visitRecords = visitRecords ?: emptyList(), leads = leads ?: emptyList())
    }
}

/**
 * Stands in for the plugin's cached child serializers of CustomerProfileRecord; only the list slots
 * 52 (visitRecords) and 53 (leads) are read. Typed as List<Nothing> so a slot can be passed as the
 * deserializer of either list.
 */
@Suppress("UNCHECKED_CAST")
internal val CustomerProfileRecord.Companion.serializers: Array<Lazy<KSerializer<List<Nothing>>>>
    by lazy { Array(54) { i -> lazy { kotlinx.serialization.builtins.ListSerializer(if (i == 53) LeadItem.serializer() else VisitRecordItem.serializer()) as KSerializer<List<Nothing>> } } }

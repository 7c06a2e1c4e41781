package stubs

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.File
import java.time.LocalDateTime
import java.util.concurrent.atomic.AtomicLong

/** Field lists of the app's model classes (the .kt files in app/model), JSON names and defaults. */
object Shapes {
    val user = shape("id", "tenantId", "tenantName", "loginName", "displayName", "email", "phone", "mobile",
        "phoneNumber", "roleCode", "status", "lastLoginTime" to null, "createTime", "updateTime")
    val userReq = shape("tenantId", "loginName", "displayName", "email", "roleCode", "status")
    val project = shape("id", "tenantId", "tenantName", "companyName", "industry", "domain", "publicEmbedKey",
        "allowedDomains", "assistantName", "widgetThemeCode", "widgetThemeConfig", "status", "monthlyLimit" to 0,
        "usedCount" to 0, "analysisMonthlyLimit" to 0, "analysisUsedCount" to 0, "speechMonthlyLimit" to 0,
        "speechUsedCount" to 0, "kbItemLimit" to 0, "customerProfileLimit" to 0, "planCode", "planName",
        "subscriptionPeriodStart" to null, "subscriptionPeriodEnd" to null, "createTime", "updateTime")
    val projectReq = shape("tenantId", "tenantName", "companyName", "industry", "domain", "publicEmbedKey",
        "allowedDomains", "assistantName", "widgetThemeCode", "widgetThemeConfig", "status", "monthlyLimit" to 0,
        "analysisMonthlyLimit" to null, "speechMonthlyLimit" to null, "kbItemLimit" to null,
        "customerProfileLimit" to null, "usedCount" to 0)
    val prompt = shape("projectId", "systemPrompt", "answerRules", "fallbackText", "visitReportPrompt",
        "modelConfigJson", "askCustomerSalutation" to true, "updateTime")
    val chatSession = shape("id", "projectId", "visitorId", "sourceUrl", "userAgent", "leadName", "leadSummary",
        "createTime", "updateTime", "messages" to emptyList<Any>())
    val chatMessage = shape("id", "sessionId", "role", "content", "retrievedKbIds" to emptyList<Any>(), "createTime")
    val kb = shape("id", "projectId", "title", "content", "tags", "enabled" to false, "sortNo" to 0, "createTime", "updateTime")
    val kbReq = shape("title", "content", "tags", "enabled" to true, "sortNo" to 1)
    val radar = shape("id", "tenantId", "projectId", "name", "industryType", "keywords", "enabled" to false,
        "scheduleType", "lastRunTime" to null, "createTime", "updateTime", "sources" to emptyList<Any>())
    val radarReq = shape("name", "industryType", "keywords", "enabled" to true, "scheduleType" to "manual")
    val radarReport = shape("id", "tenantId", "projectId", "radarId", "industryType", "sourceSnapshot", "content",
        "status", "errorMessage", "generatedBy", "generatedName", "createTime", "updateTime")
    val bid = shape("id", "tenantId", "projectId", "customerId", "attachmentIds" to emptyList<Any>(), "analysisNote",
        "reportContent", "generatedBy", "generatedName", "createTime", "updateTime")
    val lead = shape("id", "projectId", "sessionId", "visitorId", "customerId" to null, "leadScore" to 0,
        "leadScoreReason", "profileScore" to 0, "intentScore" to 0, "fitScore" to 0, "engagementScore" to 0,
        "timingScore" to 0, "valueScore" to 0, "roiScore" to 0, "priorityScore" to 0, "scoreLevel" to "cold",
        "scoreConfidence" to "low", "scoreFactorsJson" to null, "estimatedDealValueCents" to null,
        "roiPotentialLevel" to "unknown", "paybackPeriod" to "unknown", "name", "salutation", "phone", "wechat",
        "question", "sourceUrl", "status", "submitted" to false, "conversationSummary", "createTime", "updateTime")
    val monthlyReport = shape("id", "tenantId", "projectId", "reportMonth", "periodStart", "periodEnd",
        "customerCount" to 0, "visitCount" to 0, "promptSnapshot", "sourceSnapshot", "content", "generatedBy",
        "generatedName", "createTime", "updateTime")
    val forecast = shape("id", "tenantId", "projectId", "leadId", "customerId", "probability" to 0, "stage",
        "confidence", "positiveSignals" to emptyList<Any>(), "riskSignals" to emptyList<Any>(),
        "nextActions" to emptyList<Any>(), "explainText", "generatedBy", "generatedName", "createTime", "updateTime")
    private val customerOptional = listOf("phone", "email", "wechat", "name", "salutation", "gender", "contactRole",
        "companyName", "companySize", "budgetRange", "purchaseTimeline", "address", "locationName", "longitude",
        "latitude", "poiId", "locationSource", "locationPrecision")
    val customer = shape("id", "tenantId", "projectId", *customerOptional.map { it to null }.toTypedArray(),
        "intentLevel" to null, "intentConfirmed" to false, "source" to null, "leadScore" to 0,
        "leadScoreReason" to null, "profileScore" to 0, "intentScore" to 0, "fitScore" to 0, "engagementScore" to 0,
        "timingScore" to 0, "valueScore" to 0, "roiScore" to 0, "priorityScore" to 0, "scoreLevel" to "cold",
        "scoreConfidence" to "low", "scoreFactorsJson" to null, "estimatedDealValueCents" to null,
        "roiPotentialLevel" to "unknown", "paybackPeriod" to "unknown", "followUpStatus",
        "nextFollowUpTime" to null, "nextFollowUpAction" to null, "tags" to null, "remark" to null,
        "lastConversationSummary" to null, "firstSeenAt", "lastSeenAt", "lastVisitAt", "visitCount" to 0,
        "createTime", "updateTime", "visitRecords" to emptyList<Any>(), "leads" to emptyList<Any>())
    val customerReq = shape(*(customerOptional + listOf("followUpStatus", "nextFollowUpTime", "nextFollowUpAction",
        "tags", "remark")).map { it to null }.toTypedArray())
    val attachment = shape("id", "tenantId", "projectId", "customerId", "fileName", "fileType", "fileSize" to 0,
        "storageStatus", "contentSummary", "remark", "createdBy", "createdName", "createTime", "updateTime")
    val opinion = shape("id", "tenantId", "projectId", "customerId", "queryKeywords", "sourceUrls" to emptyList<Any>(),
        "sourceSnapshot", "content", "status", "errorMessage", "generatedBy", "generatedName", "createTime", "updateTime")
    val visit = shape("id", "tenantId", "projectId", "customerId", "content", "createdBy", "createdName",
        "createTime", "updateTime")
    val clawbot = shape("id", "runnerInstanceId", "tenantId", "accountUserId", "externalBotId", "displayName",
        "status", "qrCodeUrl", "qrCodeBase64", "loginExpiresAt" to null, "lastError", "lastSeenAt" to null,
        "createTime", "updateTime")
    val wechatConnection = shape("id", "tenantId", "projectId", "accountUserId", "accountLoginName", "provider",
        "authKey", "wxid", "nickname", "avatarUrl", "deviceBrand", "deviceName", "status", "loginState" to null,
        "statusText", "providerConfigSummary", "workWechatStatus" to null, "expiresAt", "lastStatusAt",
        "createTime", "updateTime")
    val workWechatStatus = shape("configured" to false, "callbackPath", "callbackUrl", "corpId", "openKfId",
        "agentId", "secretRef", "callbackTokenMasked", "encodingAesKeyMasked", "syncCursor", "lastSyncAt" to null)
    val ticket = shape("id", "tenantId", "projectId", "accountUserId", "provider", "authKey", "qrLink", "qrCodeUrl",
        "qrCodeBase64", "uuid", "deviceBrand", "deviceName", "expiredSeconds" to 0, "status", "scanState" to null,
        "effectiveSeconds" to 0, "message", "expiresAt", "createTime", "updateTime")
    val draft = shape("id", "tenantId", "projectId", "accountUserId", "draftType", "topic", "targetCustomerProfileId",
        "content", "status", "createdBy", "createTime", "updateTime")
    val draftReq = shape("draftType", "topic", "targetCustomerProfileId", "content")
    val notification = shape("id", "type", "title", "content", "projectId", "tenantId", "leadId", "read" to false,
        "createTime", "metadata" to emptyMap<String, String>())

    /** Seed file key -> record shape; the same names are the store's table names. */
    val tables = mapOf(
        "users" to user, "projects" to project, "prompts" to prompt, "chatSessions" to chatSession,
        "chatMessages" to chatMessage, "kbItems" to kb, "radars" to radar, "radarReports" to radarReport,
        "bidAnalyses" to bid, "leads" to lead, "monthlyReports" to monthlyReport, "dealForecasts" to forecast,
        "customers" to customer, "attachments" to attachment, "opinions" to opinion, "visits" to visit,
        "clawbotAccounts" to clawbot, "wechatConnections" to wechatConnection, "wechatTickets" to ticket,
        "contentDrafts" to draft, "notifications" to notification,
    )
}

class Account(val loginName: String, val password: String, val userId: String)

/** The one in-memory store: a table of records per kind, keyed by id (prompts by projectId). */
class Store(seed: JsonObject) {
    private val tables = Shapes.tables.keys.associateWith { LinkedHashMap<String, Rec>() }
    val accounts: List<Account>
    private val ids = AtomicLong(5000)

    init {
        for ((name, shape) in Shapes.tables) {
            (seed[name] as? JsonArray)?.forEach { el ->
                val r = rec(shape, resolveTimes(el) as JsonObject)
                if (name == "notifications") r["metadata"] = JsonObject((r["metadata"] as? JsonObject ?: JsonObject(emptyMap()))
                    .mapValues { JsonPrimitive(it.value.text()) })
                table(name)[if (name == "prompts") r.s("projectId") else r.s("id")] = r
            }
        }
        accounts = (seed["accounts"] as? JsonArray ?: JsonArray(emptyList())).map {
            val o = it as JsonObject
            Account(o.s("loginName"), o.s("password"), o.s("userId"))
        }
    }

    fun table(name: String): LinkedHashMap<String, Rec> = tables[name] ?: error("no table $name")
    fun get(name: String, id: String): Rec? = table(name)[id]
    fun all(name: String): List<Rec> = table(name).values.toList()
    fun where(name: String, pred: (Rec) -> Boolean): List<Rec> = table(name).values.filter(pred)
    fun newId(prefix: String): String = "${prefix}_${ids.incrementAndGet()}"

    /** Adds a record of [name]'s shape with a new id and create/update times. */
    fun insert(name: String, prefix: String, vararg values: Pair<String, Any?>): Rec {
        val t = now()
        val r = rec(Shapes.tables.getValue(name), "id" to newId(prefix), "createTime" to t, "updateTime" to t, *values)
        table(name)[r.s("id")] = r
        return r
    }

    fun prompt(projectId: String): Rec = table("prompts").getOrPut(projectId) { rec(Shapes.prompt, "projectId" to projectId) }

    companion object {
        /** Reads the seed: explicit path, -Dstubs.seed, env STUBS_SEED, ./stubs/seed.json, ./seed.json, classpath /stubs/seed.json. */
        fun loadSeed(path: String? = null): JsonObject {
            val candidates = listOfNotNull(path, System.getProperty("stubs.seed"), System.getenv("STUBS_SEED"),
                "stubs/seed.json", "seed.json")
            val text = candidates.map(::File).firstOrNull { it.isFile }?.readText()
                ?: Store::class.java.getResourceAsStream("/stubs/seed.json")?.use { it.readBytes().decodeToString() }
                ?: error("seed file not found (tried ${candidates.joinToString()} and classpath /stubs/seed.json)")
            return Json.parseToJsonElement(text) as JsonObject
        }

        private val relTime = Regex("""^@now(?:([+-])(\d+)([dhm]))?$""")

        /** Seed strings like "@now", "@now-3d", "@now+30d", "@now-2h" become times relative to start-up. */
        fun resolveTimes(e: JsonElement): JsonElement = when (e) {
            is JsonObject -> JsonObject(e.mapValues { resolveTimes(it.value) })
            is JsonArray -> JsonArray(e.map(::resolveTimes))
            is JsonPrimitive -> {
                val m = if (e.isString) relTime.matchEntire(e.content) else null
                if (m == null) e else {
                    val n = (m.groupValues[2].ifEmpty { "0" }).toLong() * (if (m.groupValues[1] == "-") -1 else 1)
                    val t = LocalDateTime.now().let {
                        when (m.groupValues[3]) { "d" -> it.plusDays(n); "h" -> it.plusHours(n); else -> it.plusMinutes(n) }
                    }
                    JsonPrimitive(fmt(t))
                }
            }
        }
    }
}

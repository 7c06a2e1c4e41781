package stubs

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.io.OutputStream
import java.time.Duration
import java.time.LocalDateTime
import java.util.Base64
import java.util.UUID

/** The routes: method + path pattern -> handler over the store. Handlers run under the store's lock. */
class Api(private val store: Store, private val sessions: Sessions) {
    val routes = mutableListOf<Route>()
    private fun get(p: String, h: Call.() -> Reply) { routes += Route("GET", p.split('/'), h) }
    private fun post(p: String, h: Call.() -> Reply) { routes += Route("POST", p.split('/'), h) }
    private fun put(p: String, h: Call.() -> Reply) { routes += Route("PUT", p.split('/'), h) }
    private fun delete(p: String, h: Call.() -> Reply) { routes += Route("DELETE", p.split('/'), h) }

    private fun ok(v: Any?) = Reply(200, j(v))
    private val done = Reply(204)
    private fun bad(msg: String): Nothing = throw HttpError(400, msg)
    private fun missing(what: String, id: String): Nothing = throw HttpError(404, "$what not found: $id")

    private fun Call.project(): Rec = path("projectId").let { store.get("projects", it) ?: missing("Project", it) }
    /** A record of [table] that belongs to the path's project. */
    private fun Call.owned(table: String, param: String, what: String): Rec {
        val id = path(param); val r = store.get(table, id)
        return if (r != null && r.s("projectId") == path("projectId")) r else missing(what, id)
    }
    private fun byNewest(l: List<Rec>) = l.asReversed().sortedByDescending { it.s("createTime") } // ties: newest insert first
    private fun limited(l: List<Rec>, n: Int?) = if (n != null && n > 0) l.take(n) else l
    private fun Rec.touch(): Rec { this["updateTime"] = j(now()); return this }
    private fun Call.by(): Array<Pair<String, Any?>> = arrayOf("generatedBy" to me.s("id"), "generatedName" to me.s("displayName"))
    private fun Call.required(k: String): String = body[k].text().trim().ifEmpty { bad("$k is required") }
    private fun useAnalysis(p: Rec) {
        val limit = p.i("analysisMonthlyLimit")
        if (limit > 0 && p.i("analysisUsedCount") >= limit) throw HttpError(429, "Monthly analysis limit reached ($limit)")
        p["analysisUsedCount"] = j(p.i("analysisUsedCount") + 1)
    }

    private fun customerView(c: Rec): Rec = LinkedHashMap(c).apply {
        this["visitRecords"] = j(byNewest(store.where("visits") { it.s("customerId") == c.s("id") }))
        this["leads"] = j(byNewest(store.where("leads") { it.s("customerId") == c.s("id") }))
    }
    private fun sessionView(s: Rec): Rec = LinkedHashMap(s).apply {
        this["messages"] = j(store.where("chatMessages") { it.s("sessionId") == s.s("id") })
    }

    init { auth(); projects(); knowledge(); radars(); leadsAndCustomers(); reports(); business(); wechat(); notifications(); public() }

    private fun auth() {
        post("api/auth/login") {
            if (body["loginName"] == null || body["password"] == null) bad("loginName and password are required")
            val name = body["loginName"].text().trim(); val password = body["password"].text()
            val account = store.accounts.firstOrNull { it.loginName.equals(name, true) && it.password == password }
                ?: throw HttpError(401, "Invalid login name or password")
            val user = store.get("users", account.userId) ?: throw HttpError(401, "Account has no user")
            if (user.s("status") == "disabled") throw HttpError(403, "Account is disabled")
            user["lastLoginTime"] = j(now())
            Reply(200, j(mapOf("user" to user)), listOf("Set-Cookie" to sessions.setCookie(sessions.start(account.userId))))
        }
        post("api/auth/logout") { sessions.end(token); Reply(204, headers = listOf("Set-Cookie" to sessions.clearCookie())) }
        get("api/auth/me") { ok(mapOf("user" to me)) }
        get("api/admin/users") { ok(store.where("users") { me.s("tenantId").isBlank() || it.s("tenantId") == me.s("tenantId") }) }
        put("api/admin/users/{userId}") {
            val u = store.get("users", path("userId")) ?: missing("User", path("userId"))
            u.applyRequest(body, Shapes.userReq, keepIfBlank = setOf("tenantId", "loginName", "displayName", "roleCode", "status"))
            ok(u.touch())
        }
    }

    private fun projects() {
        get("api/admin/projects") { ok(store.where("projects") { me.s("tenantId").isBlank() || it.s("tenantId") == me.s("tenantId") }) }
        put("api/admin/projects/{projectId}") {
            val p = project()
            p.applyRequest(body, Shapes.projectReq, keepIfBlank = setOf("tenantId", "tenantName", "publicEmbedKey", "status"),
                onlyIfPresent = setOf("usedCount"))
            ok(p.touch())
        }
        get("api/admin/projects/{projectId}/stats") {
            val p = project(); val pid = p.s("id")
            val sessionIds = store.where("chatSessions") { it.s("projectId") == pid }.map { it.s("id") }.toSet()
            ok(mapOf("projectId" to pid, "kbCount" to store.where("kbItems") { it.s("projectId") == pid }.size,
                "sessionCount" to sessionIds.size, "messageCount" to store.where("chatMessages") { it.s("sessionId") in sessionIds }.size,
                "leadCount" to store.where("leads") { it.s("projectId") == pid }.size,
                "usedCount" to p.i("usedCount"), "monthlyLimit" to p.i("monthlyLimit")))
        }
        get("api/admin/projects/{projectId}/prompt") { ok(store.prompt(project().s("id"))) }
        put("api/admin/projects/{projectId}/prompt") {
            val pr = store.prompt(project().s("id"))
            pr.applyRequest(body, Shapes.prompt - "projectId" - "updateTime")
            pr["updateTime"] = j(now()); ok(pr)
        }
        get("api/admin/projects/{projectId}/chat-sessions") {
            val pid = project().s("id")
            ok(store.where("chatSessions") { it.s("projectId") == pid }.sortedByDescending { it.s("updateTime") }.map(::sessionView))
        }
    }

    private fun knowledge() {
        get("api/admin/projects/{projectId}/kb-items") {
            val pid = project().s("id")
            ok(store.where("kbItems") { it.s("projectId") == pid }.sortedWith(compareBy({ it.i("sortNo") }, { it.s("createTime") })))
        }
        post("api/admin/projects/{projectId}/kb-items") {
            val p = project(); val pid = p.s("id")
            if (body["title"].text().isBlank()) bad("title is required")
            val limit = p.i("kbItemLimit")
            if (limit > 0 && store.where("kbItems") { it.s("projectId") == pid }.size >= limit) throw HttpError(409, "Knowledge base limit reached ($limit items)")
            val kb = store.insert("kbItems", "kb", "projectId" to pid)
            kb.applyRequest(body, Shapes.kbReq); ok(kb)
        }
        put("api/admin/projects/{projectId}/kb-items/{itemId}") {
            project(); val kb = owned("kbItems", "itemId", "Knowledge base item")
            kb.applyRequest(body, Shapes.kbReq, keepIfBlank = setOf("title")); ok(kb.touch())
        }
        delete("api/admin/projects/{projectId}/kb-items/{itemId}") {
            project(); store.table("kbItems").remove(owned("kbItems", "itemId", "Knowledge base item").s("id")); done
        }
    }

    private fun radars() {
        val base = "api/admin/projects/{projectId}/opportunity-radars"
        get(base) { val pid = project().s("id"); ok(byNewest(store.where("radars") { it.s("projectId") == pid })) }
        post(base) {
            val p = project()
            if (body["name"].text().isBlank()) bad("name is required")
            val r = store.insert("radars", "radar", "projectId" to p.s("id"), "tenantId" to p.s("tenantId"))
            r.applyRequest(body, Shapes.radarReq)
            r["sources"] = j(StandIns.keywords(r.s("keywords")).map { "keyword search: $it" }); ok(r)
        }
        put("$base/{radarId}") {
            project(); val r = owned("radars", "radarId", "Radar")
            r.applyRequest(body, Shapes.radarReq, keepIfBlank = setOf("name"))
            r["sources"] = j(StandIns.keywords(r.s("keywords")).map { "keyword search: $it" }); ok(r.touch())
        }
        delete("$base/{radarId}") {
            project(); val id = owned("radars", "radarId", "Radar").s("id")
            store.table("radars").remove(id); store.table("radarReports").values.removeIf { it.s("radarId") == id }; done
        }
        get("$base/{radarId}/reports") {
            project(); val id = owned("radars", "radarId", "Radar").s("id")
            ok(byNewest(store.where("radarReports") { it.s("radarId") == id }))
        }
        post("$base/{radarId}/run") {
            val p = project(); val r = owned("radars", "radarId", "Radar"); val pid = p.s("id")
            useAnalysis(p)
            val (snapshot, content) = StandIns.radarReport(r, store.where("leads") { it.s("projectId") == pid },
                store.where("customers") { it.s("projectId") == pid })
            r["lastRunTime"] = j(now()); r.touch()
            ok(store.insert("radarReports", "rr", "tenantId" to p.s("tenantId"), "projectId" to pid, "radarId" to r.s("id"),
                "industryType" to r.s("industryType"), "sourceSnapshot" to snapshot, "content" to content, "status" to "success", *by()))
        }
    }

    private fun leadsAndCustomers() {
        val base = "api/admin/projects/{projectId}"
        get("$base/leads") { val pid = project().s("id"); ok(byNewest(store.where("leads") { it.s("projectId") == pid })) }
        post("$base/leads/{leadId}/convert-to-customer") {
            val p = project(); val lead = owned("leads", "leadId", "Lead")
            val linked = lead.s("customerId")
            if (linked.isNotBlank() && store.get("customers", linked) != null) throw HttpError(409, "Lead ${lead.s("id")} is already converted to customer $linked")
            checkCustomerLimit(p)
            val t = now()
            fun opt(k: String) = lead.s(k).ifBlank { null }
            val c = store.insert("customers", "c", "tenantId" to p.s("tenantId"), "projectId" to p.s("id"),
                "name" to opt("name"), "salutation" to opt("salutation"), "phone" to opt("phone"), "wechat" to opt("wechat"),
                "source" to "lead", "intentLevel" to lead.s("scoreLevel"), "followUpStatus" to "new",
                "remark" to opt("question"), "lastConversationSummary" to opt("conversationSummary"),
                "firstSeenAt" to lead.s("createTime").ifBlank { t }, "lastSeenAt" to t)
            for (k in listOf("leadScore", "leadScoreReason", "profileScore", "intentScore", "fitScore", "engagementScore",
                "timingScore", "valueScore", "roiScore", "priorityScore", "scoreLevel", "scoreConfidence", "scoreFactorsJson",
                "estimatedDealValueCents", "roiPotentialLevel", "paybackPeriod")) c[k] = lead.getValue(k)
            lead["customerId"] = j(c.s("id")); lead["status"] = j("converted"); lead.touch()
            ok(customerView(c))
        }
        get("$base/customers") {
            val pid = project().s("id"); val kw = query("keyword")?.trim()?.lowercase()
            val fields = listOf("name", "phone", "email", "wechat", "companyName", "tags", "remark", "address", "locationName", "salutation")
            ok(store.where("customers") { c -> c.s("projectId") == pid && (kw == null || fields.any { c.s(it).lowercase().contains(kw) }) }
                .sortedByDescending { it.s("updateTime") }.map(::customerView))
        }
        get("$base/customers/{customerId}") { project(); ok(customerView(owned("customers", "customerId", "Customer"))) }
        put("$base/customers/{customerId}") {
            project(); val c = owned("customers", "customerId", "Customer")
            c.applyRequest(body, Shapes.customerReq); ok(customerView(c.touch()))
        }
        post("$base/customers") {
            val p = project()
            if (body["name"].text().isBlank() && body["phone"].text().isBlank() && body["companyName"].text().isBlank()) bad("name, phone or companyName is required")
            checkCustomerLimit(p)
            val t = now()
            val c = store.insert("customers", "c", "tenantId" to p.s("tenantId"), "projectId" to p.s("id"), "source" to "manual",
                "followUpStatus" to "new", "firstSeenAt" to t, "lastSeenAt" to t)
            c.applyRequest(body, Shapes.customerReq); ok(customerView(c))
        }
        get("$base/customers/{customerId}/attachments") {
            project(); val cid = owned("customers", "customerId", "Customer").s("id")
            ok(byNewest(store.where("attachments") { it.s("customerId") == cid }))
        }
        post("$base/customers/{customerId}/visits") {
            val p = project(); val c = owned("customers", "customerId", "Customer")
            val content = required("content")
            val v = store.insert("visits", "v", "tenantId" to p.s("tenantId"), "projectId" to p.s("id"), "customerId" to c.s("id"),
                "content" to content, "createdBy" to me.s("id"), "createdName" to me.s("displayName"))
            c["visitCount"] = j(c.i("visitCount") + 1); c["lastVisitAt"] = v.getValue("createTime"); c.touch()
            ok(v)
        }
        post("$base/speech/transcriptions") {
            val p = project()
            val (name, data) = Multipart.firstFile(headers.getFirst("Content-Type").orEmpty(), bytes) ?: bad("an audio file part is required")
            val limit = p.i("speechMonthlyLimit")
            if (limit > 0 && p.i("speechUsedCount") >= limit) throw HttpError(429, "Monthly speech limit reached ($limit)")
            p["speechUsedCount"] = j(p.i("speechUsedCount") + 1)
            val ms = Multipart.wavDurationMs(data)
            ok(mapOf("text" to StandIns.transcription(name, data.size, ms), "provider" to "stub",
                "requestId" to UUID.randomUUID().toString(), "audioDurationMs" to ms))
        }
        get("$base/customer-opinions") {
            val pid = project().s("id"); val cid = query("customerId")
            ok(byNewest(store.where("opinions") { it.s("projectId") == pid && (cid == null || it.s("customerId") == cid) }))
        }
        post("$base/customer-opinions") {
            val p = project(); val cid = required("customerId")
            val c = store.get("customers", cid)?.takeIf { it.s("projectId") == p.s("id") } ?: missing("Customer", cid)
            useAnalysis(p)
            val kws = listOf(c.s("companyName"), c.s("name"), body["extraKeywords"].text()).filter { it.isNotBlank() }.joinToString(" ")
            val urls = (body["sourceUrls"] as? JsonArray)?.map { it.text() }?.filter { it.isNotBlank() } ?: emptyList()
            val (snapshot, content) = StandIns.opinion(c, kws, urls, store.where("visits") { it.s("customerId") == cid })
            ok(store.insert("opinions", "op", "tenantId" to p.s("tenantId"), "projectId" to p.s("id"), "customerId" to cid,
                "queryKeywords" to kws, "sourceUrls" to urls, "sourceSnapshot" to snapshot, "content" to content, "status" to "success", *by()))
        }
        delete("$base/customer-opinions/{reportId}") {
            project(); store.table("opinions").remove(owned("opinions", "reportId", "Customer opinion").s("id")); done
        }
    }

    private fun checkCustomerLimit(p: Rec) {
        val limit = p.i("customerProfileLimit")
        if (limit > 0 && store.where("customers") { it.s("projectId") == p.s("id") }.size >= limit)
            throw HttpError(409, "Customer profile limit reached ($limit)")
    }

    private fun reports() {
        val base = "api/admin/projects/{projectId}/visit-monthly-reports"
        get(base) { val pid = project().s("id"); ok(store.where("monthlyReports") { it.s("projectId") == pid }.sortedByDescending { it.s("reportMonth") }) }
        post("$base/generate") {
            val p = project(); val pid = p.s("id"); val month = required("reportMonth")
            val (start, end) = StandIns.monthBounds(month)?.takeIf { Regex("\\d{4}-\\d{2}").matches(month) } ?: bad("reportMonth must look like 2025-01")
            useAnalysis(p)
            val visits = store.where("visits") { v -> v.s("projectId") == pid && parseTime(v.s("createTime"))?.let { it in start..end } == true }
                .sortedBy { it.s("createTime") }
            val (source, content) = StandIns.monthlyReport(month, store.prompt(pid), visits, store.table("customers"))
            val r = store.where("monthlyReports") { it.s("projectId") == pid && it.s("reportMonth") == month }.firstOrNull()
                ?: store.insert("monthlyReports", "mr", "tenantId" to p.s("tenantId"), "projectId" to pid, "reportMonth" to month)
            for ((k, v) in listOf("periodStart" to fmt(start).take(10), "periodEnd" to fmt(end).take(10),
                "customerCount" to visits.map { it.s("customerId") }.distinct().size, "visitCount" to visits.size,
                "promptSnapshot" to store.prompt(pid).s("visitReportPrompt"), "sourceSnapshot" to source, "content" to content, *by())) r[k] = j(v)
            ok(r.touch())
        }
        put("$base/{reportId}") {
            project(); val r = owned("monthlyReports", "reportId", "Monthly report")
            r["content"] = j(body["content"]?.text() ?: bad("content is required")); ok(r.touch())
        }
    }

    private fun business() {
        val bids = "api/admin/projects/{projectId}/bid-analyses"
        get(bids) { val pid = project().s("id"); ok(byNewest(store.where("bidAnalyses") { it.s("projectId") == pid })) }
        post(bids) {
            val p = project(); val cid = required("customerId")
            val c = store.get("customers", cid)?.takeIf { it.s("projectId") == p.s("id") } ?: missing("Customer", cid)
            val ids = (body["attachmentIds"] as? JsonArray)?.map { it.text() } ?: emptyList()
            val files = ids.map { id -> store.get("attachments", id)?.takeIf { it.s("customerId") == cid } ?: missing("Attachment", id) }
            useAnalysis(p)
            val note = body["analysisNote"].text()
            ok(store.insert("bidAnalyses", "bid", "tenantId" to p.s("tenantId"), "projectId" to p.s("id"), "customerId" to cid,
                "attachmentIds" to ids, "analysisNote" to note, "reportContent" to StandIns.bidAnalysis(c, files, note), *by()))
        }
        get("api/admin/deal-forecasts") {
            val pid = query("projectId")
            ok(limited(byNewest(store.where("dealForecasts") { pid == null || it.s("projectId") == pid }), query("limit")?.toIntOrNull()))
        }
        post("api/admin/deal-forecasts/generate") {
            val pid = required("projectId"); val p = store.get("projects", pid) ?: missing("Project", pid)
            val leadId = body["leadId"].text(); var customerId = body["customerId"].text()
            val leads = when {
                leadId.isNotBlank() -> listOf(store.get("leads", leadId)?.takeIf { it.s("projectId") == pid } ?: missing("Lead", leadId))
                customerId.isNotBlank() -> store.where("leads") { it.s("customerId") == customerId }
                else -> store.where("leads") { it.s("projectId") == pid }
            }
            if (customerId.isBlank()) customerId = leads.singleOrNull()?.s("customerId").orEmpty()
            val customer = customerId.takeIf { it.isNotBlank() }?.let { store.get("customers", it) }
            if (body["customerId"].text().isNotBlank() && customer == null) missing("Customer", customerId)
            useAnalysis(p)
            val f = StandIns.dealForecast(leads, customer, store.where("visits") { customer != null && it.s("customerId") == customerId }, body["note"].text())
            ok(store.insert("dealForecasts", "df", "tenantId" to p.s("tenantId"), "projectId" to pid, "leadId" to leadId,
                "customerId" to customerId, "probability" to f.probability, "stage" to f.stage, "confidence" to f.confidence,
                "positiveSignals" to f.positive, "riskSignals" to f.risk, "nextActions" to f.next, "explainText" to f.explain, *by()))
        }
        val drafts = "api/admin/content-drafts"
        get(drafts) {
            val pid = query("projectId")
            ok(limited(byNewest(store.where("contentDrafts") { pid == null || it.s("projectId") == pid }), query("limit")?.toIntOrNull()))
        }
        post("$drafts/generate") {
            val pid = required("projectId"); val p = store.get("projects", pid) ?: missing("Project", pid)
            val type = body["draftType"].text().ifBlank { "moments" }; val topic = body["topic"].text()
            val targetId = body["targetCustomerProfileId"].text()
            val target = targetId.takeIf { it.isNotBlank() }?.let { store.get("customers", it) ?: missing("Customer", it) }
            useAnalysis(p)
            ok(store.insert("contentDrafts", "cd", "tenantId" to p.s("tenantId"), "projectId" to pid,
                "accountUserId" to body["accountUserId"].text().ifBlank { me.s("id") }, "draftType" to type, "topic" to topic,
                "targetCustomerProfileId" to targetId, "content" to StandIns.contentDraft(p, type, topic, target, body["extraPrompt"].text()),
                "status" to "draft", "createdBy" to me.s("id")))
        }
        fun Call.draft() = path("draftId").let { store.get("contentDrafts", it) ?: missing("Content draft", it) }
        put("$drafts/{draftId}") {
            val d = draft(); d.applyRequest(body, Shapes.draftReq, keepIfBlank = Shapes.draftReq.keys); ok(d.touch())
        }
        post("$drafts/{draftId}/approve") { val d = draft(); d["status"] = j("approved"); ok(d.touch()) }
        post("$drafts/{draftId}/discard") { val d = draft(); d["status"] = j("discarded"); ok(d.touch()) }
    }

    private fun wechat() {
        get("api/admin/clawbot-channel-accounts") {
            val f = listOf("tenantId", "accountUserId", "runnerInstanceId").mapNotNull { k -> query(k)?.let { k to it } }
            ok(byNewest(store.where("clawbotAccounts") { r -> f.all { (k, v) -> r.s(k) == v } }))
        }
        post("api/admin/clawbot-channel-accounts/login") {
            val tenant = body["tenantId"].text().ifBlank { me.s("tenantId") }; val userId = body["accountUserId"].text().ifBlank { me.s("id") }
            val a = store.where("clawbotAccounts") { it.s("tenantId") == tenant && it.s("accountUserId") == userId }.firstOrNull()
                ?: store.insert("clawbotAccounts", "cb", "tenantId" to tenant, "accountUserId" to userId, "runnerInstanceId" to "runner-local-1")
            val loginToken = UUID.randomUUID().toString().replace("-", "").take(16)
            a["externalBotId"] = j(a.s("externalBotId").ifBlank { "bot_" + a.s("id") })
            a["displayName"] = j(body["displayName"].text().ifBlank { a.s("displayName").ifBlank { (store.get("users", userId) ?: me).s("displayName") + " bot" } })
            a["status"] = j("waiting_scan"); a["qrCodeUrl"] = j("https://clawbot.example/login/$loginToken"); a["lastError"] = j("")
            a["loginExpiresAt"] = j(fmt(LocalDateTime.now().plusMinutes(5)))
            ok(a.touch())
        }
        get("api/admin/wechat-connections") {
            val f = listOf("tenantId", "projectId", "accountUserId").mapNotNull { k -> query(k)?.let { k to it } }
            ok(byNewest(store.where("wechatConnections") { r -> f.all { (k, v) -> r.s(k) == v } }))
        }
        val tickets = "api/admin/wechat-connections/auth-tickets"
        post(tickets) {
            val provider = body["provider"].text().ifBlank { "wechatpro" }; val days = (body["days"] as? JsonPrimitive)?.content?.toIntOrNull() ?: 30
            val t = store.insert("wechatTickets", "wt", "tenantId" to body["tenantId"].text().ifBlank { me.s("tenantId") },
                "projectId" to body["projectId"].text(), "accountUserId" to body["accountUserId"].text().ifBlank { me.s("id") },
                "provider" to provider, "authKey" to UUID.randomUUID().toString().replace("-", "").take(20),
                "deviceBrand" to "Stub", "expiredSeconds" to days * 86400,
                "message" to "Scan with WeChat to link it for $days day(s)" + body["remark"].text().let { if (it.isBlank()) "" else " ($it)" })
            t["deviceName"] = j("stub-pad-" + t.s("id").substringAfter('_'))
            newQr(t); ok(t)
        }
        post("$tickets/{ticketId}/refresh") {
            val t = store.get("wechatTickets", path("ticketId")) ?: missing("Auth ticket", path("ticketId"))
            val expired = parseTime(t.s("expiresAt"))?.isBefore(LocalDateTime.now()) == true
            when {
                t.s("status") == "confirmed" -> {}
                expired -> newQr(t)
                t.s("status") == "scanned" -> { t["status"] = j("confirmed"); t["scanState"] = j(2); t["message"] = j("Login confirmed"); connect(t) }
                else -> { t["status"] = j("scanned"); t["scanState"] = j(1); t["message"] = j("QR code scanned, waiting for confirmation") }
            }
            // the QR's seconds left
            t["effectiveSeconds"] = j(parseTime(t.s("expiresAt"))?.let { Duration.between(LocalDateTime.now(), it).seconds.coerceAtLeast(0) } ?: 0)
            ok(t.touch())
        }
        delete("$tickets/{ticketId}") { store.table("wechatTickets").remove(path("ticketId")) ?: missing("Auth ticket", path("ticketId")); done }
        post("api/admin/wechat-connections/work-wechat-bindings") {
            val kf = required("openKfId"); val t = now()
            val c = store.where("wechatConnections") { it.s("provider") == "work_wechat" && (it["workWechatStatus"] as? JsonObject)?.s("openKfId") == kf }.firstOrNull()
                ?: store.insert("wechatConnections", "wc", "provider" to "work_wechat")
            val user = store.get("users", body["accountUserId"].text()) ?: me
            for ((k, v) in listOf("tenantId" to body["tenantId"].text().ifBlank { me.s("tenantId") }, "projectId" to body["projectId"].text(),
                "accountUserId" to user.s("id"), "accountLoginName" to user.s("loginName"), "nickname" to body["displayName"].text().ifBlank { kf },
                "status" to "online", "loginState" to 1, "statusText" to "Customer service account bound", "providerConfigSummary" to "Work WeChat kf $kf",
                "lastStatusAt" to t)) c[k] = j(v)
            c["workWechatStatus"] = j(rec(Shapes.workWechatStatus, "configured" to true, "openKfId" to kf,
                "callbackPath" to "/api/public/work-wechat/callback/${c.s("id")}", "syncCursor" to ""))
            ok(c.touch())
        }
    }

    private fun newQr(t: Rec) {
        val uuid = UUID.randomUUID().toString()
        for ((k, v) in listOf("uuid" to uuid, "qrLink" to "https://wechat-auth.example/qr/$uuid", "qrCodeUrl" to "https://wechat-auth.example/qr/$uuid.png",
            "status" to "waiting_scan", "scanState" to 0, "effectiveSeconds" to 300, "expiresAt" to fmt(LocalDateTime.now().plusSeconds(300)))) t[k] = j(v)
    }

    private fun connect(t: Rec) {
        val user = store.get("users", t.s("accountUserId"))
        val c = store.where("wechatConnections") { it.s("authKey") == t.s("authKey") }.firstOrNull()
            ?: store.insert("wechatConnections", "wc", "authKey" to t.s("authKey"), "wxid" to "wxid_" + t.s("uuid").take(8))
        for ((k, v) in listOf("tenantId" to t.s("tenantId"), "projectId" to t.s("projectId"), "accountUserId" to t.s("accountUserId"),
            "accountLoginName" to user?.s("loginName").orEmpty(), "provider" to t.s("provider"), "nickname" to (user?.s("displayName") ?: "WeChat user"),
            "deviceBrand" to t.s("deviceBrand"), "deviceName" to t.s("deviceName"), "status" to "online", "loginState" to 1, "statusText" to "Online",
            "providerConfigSummary" to "${t.s("provider")}, ${t.i("expiredSeconds") / 86400} day(s)",
            "expiresAt" to fmt(LocalDateTime.now().plusSeconds(t.i("expiredSeconds").toLong())), "lastStatusAt" to now())) c[k] = j(v)
        c.touch()
    }

    private fun notifications() {
        val base = "api/admin/notifications"
        get(base) { ok(limited(byNewest(store.all("notifications")), query("limit")?.toIntOrNull())) }
        fun Call.aiNotice(type: String, title: String): Reply {
            val pid = body["projectId"].text(); val p = store.get("projects", pid); val sid = body["sessionId"].text()
            val session = store.get("chatSessions", sid)
            val lead = store.where("leads") { l -> l.s("sessionId") == sid || (session != null && l.s("visitorId") == session.s("visitorId")) }.firstOrNull()
            val content = body["content"].text()
            return ok(store.insert("notifications", "n", "type" to type, "projectId" to pid, "tenantId" to p?.s("tenantId").orEmpty(),
                "title" to title + (p?.s("companyName")?.let { " · $it" } ?: ""), "content" to content.take(200).ifBlank { "(empty message)" },
                "leadId" to lead?.s("id").orEmpty(), "metadata" to mapOf("sessionId" to sid, "publicEmbedKey" to body["publicEmbedKey"].text())))
        }
        post("$base/ai-conversation") { aiNotice("ai_conversation", "New AI conversation") }
        post("$base/ai-conversation/reply-complete") { aiNotice("ai_reply_complete", "AI reply complete") }
        post("$base/read-all") { store.all("notifications").forEach { it["read"] = j(true) }; done }
        post("$base/{notificationId}/read") {
            (store.get("notifications", path("notificationId")) ?: missing("Notification", path("notificationId")))["read"] = j(true); done
        }
        delete("$base/{notificationId}") { store.table("notifications").remove(path("notificationId")) ?: missing("Notification", path("notificationId")); done }
    }

    // ---- public chat: embed token, visitor init, SSE stream ----

    /** Embed tokens are self-contained ("et." + base64 of projectId|visitorId|expiry), so they outlive a restart. */
    private fun tokenProject(token: String): Rec? = runCatching {
        val (pid, _, exp) = String(Base64.getUrlDecoder().decode(token.removePrefix("et."))).split('|')
        if (exp.toLong() < System.currentTimeMillis() / 1000) null else store.get("projects", pid)
    }.getOrNull()

    private fun public() {
        post("api/public/embed-token") {
            val key = required("publicEmbedKey"); val visitor = body["visitorId"].text().ifBlank { "visitor_" + UUID.randomUUID() }
            val p = store.where("projects") { it.s("publicEmbedKey") == key }.firstOrNull() ?: throw HttpError(404, "Unknown embed key: $key")
            if (p.s("status").isNotBlank() && p.s("status") != "active") throw HttpError(403, "Project is ${p.s("status")}")
            val exp = LocalDateTime.now().plusHours(2)
            val token = "et." + Base64.getUrlEncoder().withoutPadding().encodeToString("${p.s("id")}|$visitor|${System.currentTimeMillis() / 1000 + 7200}".toByteArray())
            ok(mapOf("embedToken" to token, "visitorId" to visitor, "expiresAt" to fmt(exp), "config" to config(p)))
        }
        post("api/public/visitor/init") {
            val p = tokenProject(required("embedToken")) ?: throw HttpError(401, "Embed token invalid or expired")
            val visitor = required("visitorId")
            val lead = byNewest(store.where("leads") { it.s("projectId") == p.s("id") && it.s("visitorId") == visitor }).firstOrNull()
            val salutation = lead?.let { it.s("salutation").ifBlank { it.s("name") } }.orEmpty()
            ok(mapOf("visitorId" to visitor, "submittedLead" to (lead?.b("submitted") ?: false), "salutation" to salutation,
                "lastConversationSummary" to lead?.s("conversationSummary").orEmpty(),
                "welcomeText" to welcome(p, salutation), "lastLeadId" to lead?.s("id").orEmpty()))
        }
        post("api/public/chat/stream") { chat() }
    }

    private fun welcome(p: Rec, salutation: String = "") =
        "Hello${if (salutation.isBlank()) "" else " $salutation"}, I'm ${p.s("assistantName").ifBlank { "the assistant" }} of ${p.s("companyName").ifBlank { "this site" }}. How can I help?"

    private fun config(p: Rec) = mapOf("projectId" to p.s("id"), "tenantId" to p.s("tenantId"), "companyName" to p.s("companyName"),
        "assistantName" to p.s("assistantName"), "status" to p.s("status"), "widgetThemeCode" to p.s("widgetThemeCode"),
        "widgetThemeConfig" to p.s("widgetThemeConfig"), "welcomeText" to welcome(p), "fallbackText" to store.prompt(p.s("id")).s("fallbackText"),
        "monthlyLimit" to p.i("monthlyLimit"), "usedCount" to p.i("usedCount"))

    private val phoneRe = Regex("""(?<!\d)(\+?\d[\d -]{6,}\d)(?!\d)""")
    private val nameRe = Regex("""(?i)(?:my name is|i am|i'm|我是|我叫)\s*([\p{L}]{1,20})""")
    private val buyRe = Regex("""(?i)price|quote|cost|buy|purchase|demo|contact|trial|价格|报价|多少钱|购买|联系|合作|试用""")

    /** Builds the whole exchange under the lock, then streams it: ready, a few deltas, done (or one error event). */
    private fun Call.chat(): Reply {
        val message = body["message"].text().trim(); val visitor = body["visitorId"].text()
        val p = tokenProject(body["embedToken"].text())
        val failure = when {
            p == null -> "Embed token invalid or expired"
            message.isEmpty() -> "Message is empty"
            p.i("monthlyLimit") > 0 && p.i("usedCount") >= p.i("monthlyLimit") -> "MONTHLY_LIMIT_REACHED"
            else -> null
        }
        if (failure != null || p == null) return sse(listOf("error" to j(mapOf("message" to failure))))
        val pid = p.s("id"); val t = now()
        val session = body["sessionId"].text().let { sid -> store.get("chatSessions", sid)?.takeIf { it.s("projectId") == pid } }
            ?: store.insert("chatSessions", "cs", "projectId" to pid, "visitorId" to visitor, "sourceUrl" to body["sourceUrl"].text(),
                "userAgent" to body["userAgent"].text())
        val sid = session.s("id")
        var lead = byNewest(store.where("leads") { it.s("projectId") == pid && it.s("visitorId") == visitor }).firstOrNull()
        val phone = phoneRe.findAll(message).map { it.value.replace(Regex("[ -]"), "") }.firstOrNull { it.count(Char::isDigit) >= 7 }
        val name = nameRe.find(message)?.groupValues?.get(1).orEmpty()
        if (phone != null || (lead != null && name.isNotBlank())) {
            val isNew = lead == null
            val l = lead ?: store.insert("leads", "l", "projectId" to pid, "sessionId" to sid, "visitorId" to visitor,
                "sourceUrl" to body["sourceUrl"].text(), "status" to "new", "question" to message.take(200), "leadScore" to 40,
                "intentScore" to 50, "priorityScore" to 40, "scoreLevel" to "warm", "scoreConfidence" to "medium",
                "leadScoreReason" to "Left contact details in the chat")
            if (phone != null) l["phone"] = j(phone)
            if (name.isNotBlank()) l["name"] = j(name)
            l["submitted"] = j(true); l["conversationSummary"] = j("Visitor asked: " + message.take(120)); l.touch()
            if (isNew) store.insert("notifications", "n", "type" to "new_lead", "title" to "New lead" + (if (name.isBlank()) "" else ": $name"),
                "content" to message.take(200), "projectId" to pid, "tenantId" to p.s("tenantId"), "leadId" to l.s("id"),
                "metadata" to mapOf("sessionId" to sid, "phone" to (phone ?: "")))
            lead = l
        }
        val needLead = lead == null && buyRe.containsMatchIn(message)
        val hits = StandIns.matchKb(store.where("kbItems") { it.s("projectId") == pid }, message)
        val hitIds = hits.map { it.s("id") }
        val answer = StandIns.chatAnswer(p, store.prompt(pid), hits, message, needLead, lead?.s("name").orEmpty())
        store.insert("chatMessages", "m", "sessionId" to sid, "role" to "user", "content" to message)
        store.insert("chatMessages", "m", "sessionId" to sid, "role" to "assistant", "content" to answer, "retrievedKbIds" to hitIds)
        session["leadName"] = j(lead?.s("name").orEmpty()); session["leadSummary"] = j(lead?.s("conversationSummary").orEmpty())
        session["updateTime"] = j(t)
        p["usedCount"] = j(p.i("usedCount") + 1)
        val events = mutableListOf("ready" to j(mapOf("sessionId" to sid, "needLead" to needLead, "matchedKbIds" to hitIds)))
        StandIns.chunks(answer).forEach { events += "delta" to j(mapOf("content" to it)) }
        events += "done" to j(mapOf("sessionId" to sid, "answer" to answer, "needLead" to needLead, "leadName" to lead?.s("name").orEmpty(),
            "leadSummary" to lead?.s("conversationSummary").orEmpty(), "matchedKbIds" to hitIds,
            "usedCount" to p.i("usedCount"), "monthlyLimit" to p.i("monthlyLimit")))
        return sse(events)
    }

    private fun sse(events: List<Pair<String, kotlinx.serialization.json.JsonElement>>) = Reply(200, stream = { out: OutputStream ->
        events.forEachIndexed { i, (name, data) ->
            out.write("id: ${i + 1}\nevent: $name\ndata: $data\n\n".toByteArray()); out.flush()
            if (i < events.size - 1) Thread.sleep(30)
        }
    })
}

/** Just enough multipart/form-data parsing to find the first file part. */
object Multipart {
    fun firstFile(contentType: String, body: ByteArray): Pair<String, ByteArray>? {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return null
        val text = String(body, Charsets.ISO_8859_1); val sep = "--$boundary"
        var at = text.indexOf(sep)
        while (at >= 0) {
            val headStart = at + sep.length + 2
            val headEnd = text.indexOf("\r\n\r\n", headStart).takeIf { it >= 0 } ?: return null
            val next = text.indexOf("\r\n$sep", headEnd).takeIf { it >= 0 } ?: return null
            val name = Regex("filename=\"([^\"]*)\"").find(text.substring(headStart, headEnd))?.groupValues?.get(1)
            if (name != null) return String(name.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) to body.copyOfRange(headEnd + 4, next)
            at = next + 2
        }
        return null
    }

    /** Length of a PCM WAV from its header's byte rate; null when the data isn't WAV. */
    fun wavDurationMs(d: ByteArray): Long? {
        if (d.size < 44 || String(d, 0, 4, Charsets.ISO_8859_1) != "RIFF" || String(d, 8, 4, Charsets.ISO_8859_1) != "WAVE") return null
        val rate = (0..3).fold(0L) { acc, k -> acc or ((d[28 + k].toLong() and 0xff) shl (8 * k)) }
        return if (rate <= 0) null else (d.size - 44) * 1000L / rate
    }
}

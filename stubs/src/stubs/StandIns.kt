package stubs

import kotlinx.serialization.json.JsonElement
import java.time.LocalDateTime

/**
 * Plain stand-ins for what the real backend has an AI model write. Each is computed from its
 * input (the question, the radar's keywords, the month's visits, the request's topic, the
 * project's leads, the uploaded file), so different input gives different output.
 */
object StandIns {
    private fun clip(s: String, n: Int) = s.trim().replace(Regex("\\s+"), " ").let { if (it.length > n) it.take(n) + "…" else it }
    private fun terms(s: String) = Regex("[\\p{L}\\p{N}]+").findAll(s.lowercase()).map { it.value }.filter { it.length >= 2 }.toSet()
    fun keywords(s: String) = s.split(Regex("[,，;；、\\s]+")).map { it.trim() }.filter { it.isNotEmpty() }.distinct()
    fun who(r: Map<String, JsonElement>?): String {
        if (r == null) return "the customer"
        val name = r.s("name"); val company = r.s("companyName")
        return when { name.isNotBlank() && company.isNotBlank() -> "$name ($company)"; name.isNotBlank() -> name
            company.isNotBlank() -> company; else -> r.s("phone").ifBlank { r.s("id") } }
    }

    /** Enabled knowledge-base items that share words or tags with the message, best first. */
    fun matchKb(items: List<Rec>, message: String): List<Rec> {
        val msg = message.lowercase(); val msgTerms = terms(message).filter { it.length >= 4 }
        return items.filter { it.b("enabled") }.map { kb ->
            // Title and tag words found anywhere in the message (works for unspaced CJK text too),
            // plus longer message words that occur as whole words in the item.
            val own = terms(kb.s("title") + " " + kb.s("tags").replace(',', ' '))
            val words = terms(kb.s("title") + " " + kb.s("tags") + " " + kb.s("content"))
            kb to own.count { it in msg } + msgTerms.count { it in words }
        }.filter { it.second > 0 }.sortedByDescending { it.second }.take(3).map { it.first }
    }

    fun chatAnswer(project: Rec, prompt: Rec, hits: List<Rec>, message: String, needLead: Boolean, leadName: String): String {
        val sb = StringBuilder()
        val name = project.s("assistantName").ifBlank { "Assistant" }
        sb.append(if (leadName.isNotBlank()) "$leadName, about " else "About ").append("\"").append(clip(message, 60)).append("\": ")
        if (hits.isEmpty()) sb.append(prompt.s("fallbackText").ifBlank { "$name has no stored answer on this yet; a colleague from ${project.s("companyName").ifBlank { "our team" }} will follow up." })
        else hits.forEachIndexed { i, kb -> sb.append(if (i == 0) "" else " Also, ").append(kb.s("title")).append(": ").append(clip(kb.s("content"), 160)) }
        if (needLead) sb.append(" If you leave your name and phone number, our team will contact you.")
        return sb.toString()
    }

    /** Splits a reply into a few stream fragments without breaking a surrogate pair. */
    fun chunks(text: String, parts: Int = 4): List<String> {
        val size = maxOf(8, (text.length + parts - 1) / parts); val out = mutableListOf<String>(); var i = 0
        while (i < text.length) {
            var end = minOf(text.length, i + size)
            if (end < text.length && text[end - 1].isHighSurrogate()) end++
            out += text.substring(i, end); i = end
        }
        return out
    }

    fun radarReport(radar: Rec, leads: List<Rec>, customers: List<Rec>): Pair<String, String> {
        val kws = keywords(radar.s("keywords")).ifEmpty { keywords(radar.s("name")) }
        val sources = (kws.map { "keyword search: $it" } + radar.list("sources")).distinct()
        val sb = StringBuilder("${radar.s("name").ifBlank { "Opportunity radar" }} — ${radar.s("industryType").ifBlank { "all industries" }}\n")
        sb.append("Keywords: ${kws.joinToString(", ").ifBlank { "(none)" }}\n\n")
        for (kw in kws) {
            val k = kw.lowercase()
            val l = leads.filter { (it.s("question") + it.s("conversationSummary") + it.s("name")).lowercase().contains(k) }
            val c = customers.filter { listOf("companyName", "tags", "remark", "name").any { f -> it.s(f).lowercase().contains(k) } }
            sb.append("- $kw: ${l.size} lead(s) and ${c.size} customer(s) mention it")
            l.firstOrNull()?.let { sb.append("; e.g. \"${clip(it.s("question"), 60)}\"") }
            c.firstOrNull()?.let { sb.append("; customer ${who(it)}") }
            sb.append(".\n")
        }
        val hot = kws.maxByOrNull { kw -> leads.count { it.s("question").lowercase().contains(kw.lowercase()) } }
        sb.append("\nSuggested focus: ${hot ?: "add keywords to this radar"}.")
        return sources.joinToString("\n") to sb.toString()
    }

    fun monthlyReport(month: String, prompt: Rec, visits: List<Rec>, customers: Map<String, Rec>): Pair<String, String> {
        val source = visits.joinToString("\n") { "${it.s("createTime")} ${who(customers[it.s("customerId")])}: ${clip(it.s("content"), 120)}" }
        val sb = StringBuilder("Visit report $month\n")
        if (prompt.has("visitReportPrompt")) sb.append("Focus: ${clip(prompt.s("visitReportPrompt"), 120)}\n")
        sb.append("Customers visited: ${visits.map { it.s("customerId") }.distinct().size}, visits: ${visits.size}\n\n")
        if (visits.isEmpty()) sb.append("No visits were recorded in this month.")
        visits.groupBy { it.s("customerId") }.forEach { (cid, vs) ->
            val last = vs.maxBy { it.s("createTime") }
            sb.append("- ${who(customers[cid])}: ${vs.size} visit(s); latest ${last.s("createTime").take(10)}: ${clip(last.s("content"), 100)}\n")
        }
        return source to sb.toString().trimEnd()
    }

    fun contentDraft(project: Rec, type: String, topic: String, target: Rec?, extra: String): String {
        val company = project.s("companyName").ifBlank { "our company" }
        val subject = topic.ifBlank { project.s("industry").ifBlank { "our latest work" } }
        val sb = StringBuilder()
        when (type) {
            "moments" -> sb.append("$subject — $company. ")
            else -> sb.append("[$type] $subject\n\n$company on $subject. ")
        }
        if (target != null) sb.append("Written for ${who(target)}${target.s("companySize").let { if (it.isBlank()) "" else ", a $it company" }}. ")
        if (extra.isNotBlank()) sb.append(clip(extra, 200)).append(' ')
        sb.append("Ask us about $subject")
        if (project.has("domain")) sb.append(" at ${project.s("domain")}")
        return sb.append('.').toString()
    }

    class Forecast(val probability: Int, val stage: String, val confidence: String, val positive: List<String>,
                   val risk: List<String>, val next: List<String>, val explain: String)

    fun dealForecast(leads: List<Rec>, customer: Rec?, visits: List<Rec>, note: String): Forecast {
        val pos = mutableListOf<String>(); val risk = mutableListOf<String>(); val next = mutableListOf<String>()
        var score = if (leads.isEmpty()) 20.0 else leads.map { maxOf(it.i("priorityScore"), it.i("leadScore")) }.average() * 0.6
        for (l in leads) {
            val n = l.s("name").ifBlank { l.s("id") }
            if (l.has("phone") || l.has("wechat")) { score += 10; pos += "$n left contact details" } else { risk += "No phone or WeChat for $n"; next += "Ask $n for a phone number or WeChat" }
            if (l.has("customerId")) { score += 10; pos += "$n is already a customer" }
            if (l.s("scoreLevel") == "cold") risk += "$n is scored cold (${l.i("leadScore")})" else pos += "$n is scored ${l.s("scoreLevel")} (${l.i("leadScore")})"
        }
        if (customer != null && customer.has("budgetRange")) { score += 5; pos += "Budget stated: ${customer.s("budgetRange")}" }
        if (visits.isNotEmpty()) { score += 5.0 * minOf(visits.size, 4); pos += "${visits.size} visit(s) recorded" } else { risk += "No visits recorded"; next += "Schedule a visit" }
        if (leads.isEmpty()) risk += "No leads to base the forecast on"
        val p = score.toInt().coerceIn(5, 95)
        val stage = when { p < 30 -> "discovery"; p < 60 -> "qualification"; p < 80 -> "proposal"; else -> "negotiation" }
        next += when (stage) { "discovery" -> "Qualify the need and budget"; "qualification" -> "Send a tailored proposal"
            "proposal" -> "Follow up on the proposal within a week"; else -> "Prepare the contract" }
        val conf = when { leads.size >= 3 -> "high"; leads.isNotEmpty() || customer != null -> "medium"; else -> "low" }
        val explain = "Computed from ${leads.size} lead(s)${customer?.let { " and customer ${who(it)}" } ?: ""}, " +
            "${visits.size} visit(s): ${pos.size} positive and ${risk.size} risk signal(s)." + if (note.isBlank()) "" else " Note: ${clip(note, 160)}"
        return Forecast(p, stage, conf, pos, risk, next.distinct(), explain)
    }

    fun bidAnalysis(customer: Rec, files: List<Rec>, note: String): String {
        val sb = StringBuilder("Bid analysis for ${who(customer)}\n")
        sb.append("Budget: ${customer.s("budgetRange").ifBlank { "not stated" }}; timeline: ${customer.s("purchaseTimeline").ifBlank { "not stated" }}\n")
        sb.append("Documents reviewed: ${files.size}\n")
        files.forEach { sb.append("- ${it.s("fileName")} (${it.s("fileType").ifBlank { "file" }}, ${it.l("fileSize") / 1024} KB): ${clip(it.s("contentSummary").ifBlank { "no summary" }, 100)}\n") }
        if (note.isNotBlank()) sb.append("Note: ${clip(note, 200)}\n")
        val fit = customer.i("leadScore")
        sb.append("Assessment: ${if (fit >= 60) "good fit, worth bidding" else if (fit >= 30) "possible fit, clarify requirements first" else "weak fit on current data"} (lead score $fit).")
        return sb.toString()
    }

    fun opinion(customer: Rec, keywords: String, urls: List<String>, visits: List<Rec>): Pair<String, String> {
        val hosts = urls.map { it.substringAfter("://").substringBefore('/') }.filter { it.isNotBlank() }
        val snapshot = (urls.map { "source: $it" } + visits.map { "visit ${it.s("createTime").take(10)}: ${clip(it.s("content"), 80)}" }).joinToString("\n")
        val negative = visits.count { Regex("(?i)complain|problem|delay|unhappy|投诉|问题|延期|不满").containsMatchIn(it.s("content")) }
        val content = "Opinion summary for ${who(customer)}. Search terms: ${keywords.ifBlank { "(none)" }}. " +
            "Sources checked: ${hosts.joinToString(", ").ifBlank { "none given" }}. Visit notes read: ${visits.size}. " +
            "Tone: ${if (negative > 0) "mixed ($negative note(s) mention problems)" else "neutral to positive"}."
        return snapshot to content
    }

    fun transcription(fileName: String, size: Int, wavDurationMs: Long?): String {
        val base = fileName.substringBeforeLast('.').replace(Regex("[_-]+"), " ").trim().ifBlank { "recording" }
        val secs = wavDurationMs?.let { "%.1f s".format(it / 1000.0) } ?: "unknown length"
        return "Voice note \"$base\": $size bytes of audio, $secs."
    }

    fun monthBounds(month: String): Pair<LocalDateTime, LocalDateTime>? = runCatching {
        val (y, m) = month.split('-').map { it.toInt() }
        val start = LocalDateTime.of(y, m, 1, 0, 0); start to start.plusMonths(1).minusSeconds(1)
    }.getOrNull()
}

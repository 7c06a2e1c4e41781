/*
 * Each function captures its arguments and returns a suspend block that builds the request and
 * calls the owner's api only when that block runs.
 */
package app.chat

import app.core.APIManager
import app.model.BidAnalysisRequest
import app.model.EmbedTokenRequest
import app.model.VisitorInitRequest

// Suspend blocks that build a request body from the captured values and send it.

fun fetchEmbedTokenCall(owner: APIManager, embedKey: String, visitorId: String, sourceUrl: String, userAgent: String) = suspend { owner.api.fetchEmbedToken(EmbedTokenRequest(embedKey, visitorId, sourceUrl, userAgent)) }

/**
 * The referrer is fixed here rather than taken from the caller, and the Unit type drops any
 * response.
 */
fun initVisitorCall(owner: APIManager, embedToken: String, visitorId: String, currentPageUrl: String, userAgent: String): suspend () -> Unit = { owner.api.initVisitor(VisitorInitRequest(embedToken, visitorId, currentPageUrl, referrer = "", userAgent = userAgent)) }

/**
 * sessionId goes to createBidAnalysis as its own argument, outside the request body.
 */
fun createBidAnalysisCall(owner: RemoteStore, sessionId: String, customerId: String, attachmentIds: List<String>, analysisNote: String) = suspend { owner.api.createBidAnalysis(sessionId, BidAnalysisRequest(customerId, attachmentIds, analysisNote)) }

/*
 * Two suspend calls against one service's public chat endpoints. Each builds its call object from
 * this manager and its arguments, then hands it to SuspendHelper.call with runner and returns that
 * Result. initVisitor takes an embed token, the kind of value fetchEmbedToken's response carries,
 * so a visitor is registered after a token has been fetched.
 */
package app.core

import app.chat.fetchEmbedTokenCall
import app.chat.initVisitorCall
import app.model.AdminApi
import app.model.EmbedTokenResponse
import app.network.HttpClientHolder
import app.support.SuspendHelper

/**
 * Client of the public (visitor) chat endpoints of one service address: it gets an embed token for
 * the site's public key and registers the visitor, each call run through [SuspendHelper] on
 * [runner]. [baseUrl] is the address the api was built for.
 */
class APIManager(val baseUrl: String, val api: AdminApi, private val runner: HttpClientHolder) {
    @JvmName("fetchEmbedToken")
    suspend fun fetchEmbedToken(embedKey: String, visitorId: String, sourceUrl: String, userAgent: String): Result<EmbedTokenResponse> =
        SuspendHelper.call(runner, fetchEmbedTokenCall(this, embedKey, visitorId, sourceUrl, userAgent))

    @JvmName("initVisitor")
    suspend fun initVisitor(embedToken: String, visitorId: String, currentPageUrl: String, userAgent: String): Result<Unit> =
        SuspendHelper.call(runner, initVisitorCall(this, embedToken, visitorId, currentPageUrl, userAgent))
}

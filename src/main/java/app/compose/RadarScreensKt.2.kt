package app.compose

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.business.BusinessTopBarActionRequest
import app.common.BottomActionRow
import app.common.DeleteIcon
import app.common.PinIcon
import app.common.label
import app.components.ActionItem
import app.model.ClawbotChannelAccountRecord
import app.model.CustomerAttachmentRecord
import app.model.CustomerProfileRecord
import app.model.WechatConnectionRecord
import app.qrcode.encodeQrMatrix
import app.resources.ResourceProvider
import app.resources.currentStringResources
import app.state.BusinessFeature
import app.state.BusinessUiState
import app.state.WaicUiState

import com.ralmelor.waic.android.R

import java.util.Locale

import kotlinx.coroutines.launch

@Composable
fun AttachmentRow(attachment: CustomerAttachmentRecord, selected: Boolean, onClick: () -> Unit) {
    val resources = currentStringResources()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 2.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox routes through the same onClick as the row, so either one toggles the
        // selection.
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                attachment.name.ifBlank { resources.getString(R.string.waic_unnamed_attachment) },
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            Text(
                listOf(attachment.kind, attachment.summary.ifBlank { attachment.fallbackSummary }).filter { it.isNotBlank() }.joinToString(" / ").ifBlank { resources.getString(R.string.waic_empty_attachment_summary) },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}

@Composable
fun StateContent(state: WaicUiState, request: BusinessTopBarActionRequest, onConsumeTopBarAction: () -> Unit, callbacks: BusinessFeatureCallbacks) {
    val resources = currentStringResources()
    // The session id from the session state overrides the one carried in the business state, so
    // every screen below sees the current session.
    val business = state.business.copy(sessionId = state.session.sessionId)
    // With no feature selected, this shows a prompt and returns early instead of choosing a
    // screen.
    when (business.businessFeature ?: return showSubtitleSection(resources.getString(R.string.waic_business_feature), resources.getString(R.string.waic_select_business_feature_prompt))) {
        BusinessFeature.AutoRemind -> radarScreen(business, callbacks.onRemindSelectCustomer, callbacks.onRemindSelectForecast, callbacks.onRemindDraftFollowUp, callbacks.onRemindQuoteResponse, callbacks.onRemindCompensationGuide, callbacks.onRemindConfirmTasks, request, onConsumeTopBarAction)
        BusinessFeature.CustomerSentiment -> CustomerSentimentScreen(business, callbacks.onSentimentSelectCustomer, callbacks.onSentimentSelectOpinion, callbacks.onSentimentSelectForecast, callbacks.onSentimentGenerate, request, onConsumeTopBarAction)
        BusinessFeature.BidAnalysis -> BidAnalysisScreen(business, callbacks.onBidSelectFile, callbacks.onBidRemoveFile, callbacks.onBidSelectCustomer, callbacks.onBidAnalyze, callbacks.onBidSave, request, onConsumeTopBarAction)
        BusinessFeature.Report -> MonthlyReportSection(business, callbacks.onReportSelectPeriod, callbacks.onReportSelectCustomer, callbacks.onReportGenerate, callbacks.onReportEdit, callbacks.onReportSave, callbacks.onReportShare, request, onConsumeTopBarAction)
        BusinessFeature.GrowthTransmission -> showGrowthScreen(request, onConsumeTopBarAction)
        BusinessFeature.ClawbotLogin -> ClawbotLoginPrompt(business, callbacks.onStartClawbotLogin)
        BusinessFeature.WorkWechat -> WorkWechatBinding(business, callbacks.onRefreshTicket, callbacks.onCreateTicket, callbacks.onOpenAuthLink, callbacks.onBindWorkWechat)
        BusinessFeature.AutoFollowUp -> showSubtitleSection(
            BusinessFeature.AutoFollowUp.label(resources), resources.getString(R.string.waic_auto_follow_up_placeholder)
        )
        BusinessFeature.ReportEditor -> ReportEditorScreen(business, callbacks.onEditorSelectDraft, callbacks.onEditorContentChange, callbacks.onEditorSave, callbacks.onEditorDelete, callbacks.onEditorEdit, callbacks.onEditorCopy, callbacks.onEditorSelectTab, callbacks.onEditorAddBlock, callbacks.onEditorRemoveBlock)
        BusinessFeature.CustomerSentimentContent -> CustomerSentimentContent(business, callbacks.onContentGenerate, callbacks.onContentSelectCustomer, callbacks.onContentSelectForecast)
    }
}

/**
 * Both sides are compared after normalizeChannel, so spellings such as "WeCom" or "work-weixin"
 * match WorkWechat.
 */
fun WechatConnectionRecord.matchesChannel(channel: ChannelType): Boolean =
    when (channel) {
        // Both listed keys are checked, but normalizeChannel already maps "wechatpro" to
        // "wechatpadpro".
        ChannelType.Clawbot -> normalizeChannel(platform) in listOf(
            "wechatpadpro", "wechatpro"
        )
        ChannelType.WorkWechat -> normalizeChannel(platform) == "work_wechat"
    }

// Maps the various spellings of a channel name onto one canonical key.
fun normalizeChannel(value: String): String =
    when (val normalized = value.trim().lowercase(Locale.ROOT).replace("-", "_")) {
        "enterprise_wechat", "qy_wechat", "work_weixin", "wecom", "workwechat" -> "work_wechat"
        "we_chat_pro", "wechatpro", "wechat_padpro" -> "wechatpadpro"
        else -> normalized
    }

/**
 * Any unrecognised stage, including an empty one, is labelled as a new lead.
 */
fun stageLabel(stage: String, resources: ResourceProvider): String =
    when (stage) {
        "proposal" -> resources.getString(R.string.waic_stage_proposal)
        "contacted" -> resources.getString(R.string.waic_stage_contacted)
        "risk" -> resources.getString(R.string.waic_stage_risk)
        "closing" -> resources.getString(R.string.waic_stage_closing)
        else -> resources.getString(R.string.waic_stage_new_lead)
    }

/**
 * Toggles membership: an id already in the set is removed, otherwise it is added. A new set is
 * returned and the receiver is left unchanged.
 */
fun Set<String>.withId(id: String): Set<String> =
    if (id in this) this - id else this + id

@Composable
fun PinMenu(pinned: Boolean, onTogglePinned: () -> Unit, onDelete: (() -> Unit)?, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val resources = currentStringResources()
    BottomActionRow(
        buildList {
            add(ActionItem(if (pinned) resources.unpinLabel() else resources.getString(R.string.waic_pin), PinIcon, MaterialTheme.colorScheme.primaryContainer, MaterialTheme.colorScheme.onPrimaryContainer, onTogglePinned))
            // The delete action is only offered when a delete callback is given. The pin action is
            // always present.
            onDelete?.let {
                add(
                    ActionItem(resources.deleteLabel(), DeleteIcon, MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer, it)
                )
            }
        }, modifier, content = content
    )
}

@Composable
fun CustomerProfileRecord.customerDisplayName(): String {
    val resources = currentStringResources()
    // The first non-null name wins, in this order of preference. A blank but non-null name is
    // still chosen and shown as blank.
    return preferredName ?: nickname ?: fullName ?: accountName ?: resources.getString(R.string.waic_unnamed_customer)
}

/**
 * Returns null on any failure, whether in encoding or in bitmap creation, so callers can simply
 * leave the image out.
 */
fun qrCodeBitmap(value: String): Bitmap? = runCatching {
    val size = 640
    val matrix = encodeQrMatrix(value)
    // The image is always 640 by 640 pixels and is sampled straight from the matrix with no
    // scaling. If the matrix is narrower than that, the row and word lookups go past its real
    // modules. An out-of-range index throws, and runCatching turns that into a null bitmap.
    val pixels = IntArray(size * size) { index ->
        val x = index % size
        val y = index / size
        // Each matrix row is packed into 32-bit words; a set bit is a dark module.
        val dark = ((matrix.bits[y * matrix.rowSize + x / 32] ushr (x and 0x1f)) and 1) != 0
        // Pixels are opaque ARGB: black for a dark module and white otherwise. No transparent
        // pixels are produced.
        if (dark) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
    Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, size, 0, 0, size, size) }
}.getOrNull()

fun decodeBase64Bitmap(value: String): Bitmap? {
    // Accepts both plain base64 and data URIs ("data:image/png;base64,...").
    val encoded = value.substringAfter(',').trim()
    if (encoded.isBlank()) return null
    return runCatching {
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        // If the bytes are not an image this yields null rather than throwing. A base64 error is
        // caught by runCatching.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}

@Composable
fun AvatarHeader(record: ClawbotChannelAccountRecord, enabled: Boolean, resources: ResourceProvider, onClick: () -> Unit) {
    // Keyed on the record id and both QR fields, so decoding only runs again when one of them
    // changes.
    val bitmap = remember(record.id, record.qrCodeImage, record.qrCodeText) {
        // A non-blank qrCodeImage takes priority. qrCodeText is rendered only if the image field
        // is blank or fails to decode to a bitmap.
        record.qrCodeImage.takeIf { it.isNotBlank() }?.let(::decodeBase64Bitmap) ?: record.qrCodeText.takeIf { it.isNotBlank() }?.let(::qrCodeBitmap)
    }
    Surface(
        Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    ) {
        Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // If neither source produces a bitmap, the row is empty but is still clickable when
            // enabled.
            bitmap?.let { Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(160.dp)) }
        }
    }
}

@Composable
fun DraftDetails(state: BusinessUiState, resources: ResourceProvider, onBlockClick: (String) -> Unit, onEdit: () -> Unit, onSave: () -> Unit, onDelete: () -> Unit) {
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    showSurfaceSection(
        resources.getString(R.string.waic_draft_details), {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                val draft = state.draft
                if (draft == null) {
                    Text(
                        resources.getString(R.string.waic_empty_draft_prompt), modifier = Modifier.fillMaxWidth().padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else {
                    Row(
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        TextButton(onClick = onEdit) { Text(resources.getString(R.string.waic_edit)) }
                        TextButton(onClick = onSave) { Text(resources.getString(R.string.waic_save)) }
                        TextButton(onClick = onDelete) { Text(resources.getString(R.string.waic_delete)) }
                        TextButton(onClick = {
                            scope.launch {
                                // The clipboard call runs in a coroutine. Blocks are copied as
                                // plain text with a blank line between them, and labels are left
                                // out.
                                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(null, draft.content.joinToString("\n\n") { it.content })))
                            }
                        }) { Text(resources.getString(R.string.waic_copy_plain)) }
                    }
                    draft.content.forEach { block ->
                        Card(Modifier.fillMaxWidth().clickable { onBlockClick(block.id) }) {
                            Column(Modifier.fillMaxWidth().padding(12.dp)) {
                                Text(block.label, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(bottom = 4.dp))
                                Text(block.content)
                            }
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun DraftList(state: BusinessUiState, onSelect: (String) -> Unit) {
    val resources = currentStringResources()
    showSurfaceSection(
        resources.getString(R.string.waic_draft_list), {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                state.drafts.forEach { draft ->
                    Card(onClick = {
                        onSelect(draft.id)
                    }, modifier = Modifier.fillMaxWidth()) {
                        // The selected draft is shown in semibold. No draft is highlighted if none
                        // has the selected id.
                        Text(draft.title, modifier = Modifier.padding(12.dp), fontWeight = if (draft.id == state.selectedDraftId) FontWeight.SemiBold else FontWeight.Normal)
                    }
                }
                // The placeholder is shown only when there are no drafts at all.
                if (state.drafts.isEmpty()) Text(resources.getString(R.string.waic_empty_drafts))
            }
        }
    )
}

@Composable
fun ContentGeneration(state: BusinessUiState, onGenerate: () -> Unit, onSelectCustomer: (String) -> Unit, onSelectForecast: (String) -> Unit, onSelectOpinion: (String) -> Unit) {
    val resources = currentStringResources()
    showSurfaceSection(
        resources.getString(R.string.waic_content_generation), {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(resources.getString(R.string.waic_shared_customers), style = MaterialTheme.typography.titleSmall)
                state.customers.forEach { customer ->
                    TextButton(onClick = { onSelectCustomer(customer.id) }) { Text(customer.customerDisplayName()) }
                }
                Text(resources.getString(R.string.waic_shared_opinions), style = MaterialTheme.typography.titleSmall)
                state.opinions.forEach { opinion ->
                    TextButton(onClick = { onSelectOpinion(opinion.id) }) { Text(opinion.title) }
                }
                Text(resources.getString(R.string.waic_shared_forecasts), style = MaterialTheme.typography.titleSmall)
                state.forecasts.forEach { forecast ->
                    TextButton(onClick = { onSelectForecast(forecast.id) }) { Text(forecast.title) }
                }
                Row(
                    Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End
                ) {
                    Button(onClick = onGenerate) {
                        Text(resources.getString(R.string.waic_start_to_generate))
                    }
                }
            }
        }
    )
}

/*
 * Composable building blocks for the business feature screens, plus a few plain helpers they rely
 * on. StateContent reads the active feature from the UI state and hands that feature's screen only
 * the callbacks it needs, along with any pending top bar request. The content draft sections
 * (generation, list, details) show fields taken from BusinessUiState and report every edit or
 * action back through callbacks, so no screen state is kept here. The only local state is each
 * PinMenu's open flag and the clipboard coroutine scope in DraftDetails. The channel helpers and
 * bitmap decoders are pure functions: the channel helpers map platform strings onto keys, and the
 * decoders return null when they fail.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.business.BusinessTopBarActionRequest
import app.model.ClawbotChannelAccountRecord
import app.model.CustomerAttachmentRecord
import app.model.CustomerProfileRecord
import app.model.WechatConnectionRecord
import app.qrcode.encodeQrMatrix
import app.resources.ResourceProvider
import app.strings.rememberStringResources as currentStringResources
import app.state.BusinessFeature
import app.state.BusinessUiState
import app.state.WaicUiState

import com.ralmelor.waic.android.R

import java.util.Locale

import kotlinx.coroutines.launch

/**
 * Both the row and its checkbox call onClick, so the caller decides what a tap changes; selected
 * only sets the checkbox. A blank name is shown as the unnamed-attachment string.
 */
@Composable
fun AttachmentRow(attachment: CustomerAttachmentRecord, selected: Boolean, onClick: () -> Unit) {
    val resources = currentStringResources()
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(start = 2.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = selected, onCheckedChange = { onClick() })
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                attachment.name.ifBlank { resources.getString(R.string.waic_unnamed_attachment) },
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge
            )
            // The second line joins kind and summary with " / ", using fallbackSummary when
            // summary is blank and dropping blank parts; for example kind "pdf", summary "" and
            // fallback "3 pages" give "pdf / 3 pages", and if everything is blank the
            // empty-summary string is shown instead.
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

/**
 * Picks the screen for the active business feature and passes along only the callbacks that screen
 * uses.
 */
@Composable
fun StateContent(state: WaicUiState, request: BusinessTopBarActionRequest?, onConsumeTopBarAction: () -> Unit, callbacks: BusinessFeatureCallbacks) {
    val resources = currentStringResources()
    val business = state.businessState
    // With no active feature, a prompt to pick one is shown and the function returns before any
    // feature screen is built.
    val feature = business.activeBusinessFeature ?: return showSubtitleSection(resources.getString(R.string.waic_business_feature), resources.getString(R.string.waic_select_business_feature_prompt))
    // A top bar request is meant for the feature that was open when it was made.
    val featureRequest = request?.takeIf { it.feature == feature }
    // featureRequest is null when the request belongs to another feature, so a screen never acts
    // on a request it did not start. Only the radar, sentiment, bid analysis, monthly report and
    // growth screens get onConsumeTopBarAction.
    when (feature) {
        BusinessFeature.OpportunityRadar -> radarScreen(business, callbacks.onCreateRadar, callbacks.onUpdateRadar, callbacks.onDeleteRadar, callbacks.onRunSelectedRadar, callbacks.onSelectRadar, callbacks.onSelectRadarReport, featureRequest, onConsumeTopBarAction, currentComposer, 0)
        BusinessFeature.CustomerSentiment -> CustomerSentimentScreen(business, callbacks.onGenerateCustomerOpinion, callbacks.onDeleteCustomerOpinion, callbacks.onSelectCustomerOpinion, callbacks.onCloseCustomerOpinionDetail, featureRequest, onConsumeTopBarAction)
        BusinessFeature.BidAnalysis -> BidAnalysisScreen(business, callbacks.onCreateBidAnalysis, callbacks.onSelectBidAnalysisCustomer, callbacks.onToggleBidAnalysisAttachment, callbacks.onBidAnalysisNoteChange, callbacks.onSelectBidAnalysis, featureRequest, onConsumeTopBarAction)
        // The list hands back a report record, and this adapter forwards only its id; the deal
        // forecast branch below does the same.
        BusinessFeature.MonthlyReport -> MonthlyReportSection(business, callbacks.onGenerateVisitMonthlyReport, { callbacks.onSelectVisitMonthlyReport(it.id) }, callbacks.onMonthlyReportDraftChange, callbacks.onStartEditVisitMonthlyReport, callbacks.onCancelEditVisitMonthlyReport, callbacks.onSaveVisitMonthlyReport, featureRequest, onConsumeTopBarAction)
        BusinessFeature.GrowthInsight -> showGrowthScreen(featureRequest, onConsumeTopBarAction)
        BusinessFeature.SmartAssistant -> ClawbotLoginPrompt(business, callbacks.onStartClawbotLogin)
        BusinessFeature.CustomerChannel -> WorkWechatBinding(business, callbacks.onRefreshWechatAuthTicket, callbacks.onCreateWechatAuthTicket, callbacks.onOpenWechatAuthLink, callbacks.onBindWorkWechatConnection)
        BusinessFeature.ContentDraft -> ReportEditorScreen(business, callbacks.onGenerateContentDraft, callbacks.onSelectContentDraftCustomer, callbacks.onSelectContentDraft, callbacks.onContentDraftTextChange, callbacks.onContentDraftTopicChange, callbacks.onContentDraftExtraPromptChange, callbacks.onSaveContentDraft, callbacks.onApproveContentDraft, callbacks.onDiscardContentDraft)
        // Auto follow-up has no screen of its own and only shows a placeholder section.
        BusinessFeature.AutoFollowUp -> showSubtitleSection(resources.getString(R.string.waic_feature_auto_follow_up), resources.getString(R.string.waic_auto_follow_up_placeholder))
        BusinessFeature.DealForecast -> CustomerSentimentContent(business, callbacks.onGenerateDealForecast, callbacks.onSelectDealForecastCustomer) { callbacks.onSelectDealForecast(it.id) }
    }
}

/**
 * Compares the platform after normalizeChannel, so spelling, case, hyphens and surrounding spaces
 * do not matter; e.g. " Enterprise-WeChat " becomes "enterprise_wechat", then "work_wechat", and
 * matches WorkWechat. A name not listed comes back trimmed, lowercased and with hyphens turned
 * into underscores, so it matches neither channel.
 */
fun WechatConnectionRecord.matchesChannel(channel: ChannelType): Boolean =
    when (channel) {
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
 * The match is exact and case-sensitive; any other value, the empty string included, gets the
 * new-lead label.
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
 * Toggles id and returns a new set without changing the receiver: {"a","b"}.withId("a") gives
 * {"b"}, and withId("c") gives {"a","b","c"}.
 */
fun Set<String>.withId(id: String): Set<String> =
    if (id in this) this - id else this + id

/**
 * A list row with a menu of its actions (pin or unpin, and delete when [onDelete] is given),
 * opened from the button at its end. [content] draws the row; it is told whether the menu is open
 * and gets a way to close it, so a tap on the row can close an open menu.
 */
@Composable
fun PinMenu(pinned: Boolean, onTogglePinned: () -> Unit, onDelete: (() -> Unit)?, modifier: Modifier?, content: @Composable (Modifier, Boolean, () -> Unit) -> Unit) {
    val resources = currentStringResources()
    // Remembered for each PinMenu call site, so every row keeps its own open flag.
    var menuOpen by remember { mutableStateOf(false) }
    // A null modifier falls back to a plain Modifier.
    Row(modifier ?: Modifier, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f)) {
            // The row content fills the space left of the menu button, and the lambda it gets
            // closes the menu.
            content(Modifier.fillMaxWidth(), menuOpen) { menuOpen = false }
        }
        Box {
            IconButton(onClick = { menuOpen = true }) {
                Icon(Icons.Filled.MoreVert, contentDescription = null)
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // A pinned row shows a check beside the pin action, which then unpins it.
                DropdownMenuItem(
                    text = { Text(resources.getString(R.string.waic_pin)) },
                    trailingIcon = if (pinned) {
                        { Icon(Icons.Filled.Check, contentDescription = null) }
                    } else {
                        // An unpinned row shows the pin action with no trailing icon.
                        null
                    },
                    onClick = {
                        menuOpen = false
                        onTogglePinned()
                    },
                )
                // The delete item appears only when onDelete is given. Like the pin item, it
                // closes the menu before calling its callback.
                onDelete?.let {
                    DropdownMenuItem(
                        text = { Text(resources.getString(R.string.waic_delete), color = MaterialTheme.colorScheme.error) },
                        onClick = {
                            menuOpen = false
                            it()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Returns the first non-null value of name, companyName, phone and wechat. The elvis operator
 * skips only nulls, so an empty name is still returned as it is.
 */
@Composable
fun CustomerProfileRecord.customerDisplayName(): String {
    val resources = currentStringResources()
    return name ?: companyName ?: phone ?: wechat ?: resources.getString(R.string.waic_unnamed_customer)
}

/**
 * Builds a 640 by 640 black and white bitmap from the encoded matrix. Any exception thrown while
 * encoding or filling pixels turns into null.
 */
fun qrCodeBitmap(value: String): Bitmap? = runCatching {
    val size = 640
    val matrix = encodeQrMatrix(value)
    // Pixels are laid out row by row: index 1283 gives x = 3 and y = 2, because 1283 = 2 * 640 +
    // 3. Pixel x reads word x / 32 of row y, at bit x & 31; for example x = 37 reads bit 5 of word
    // 1.
    val pixels = IntArray(size * size) { index ->
        val x = index % size
        val y = index / size
        // Each matrix row is packed into 32-bit words; a set bit is a dark module.
        val dark = ((matrix.bits[y * matrix.rowSize + x / 32] ushr (x and 0x1f)) and 1) != 0
        // Opaque black for dark modules and opaque white for light ones, packed as ARGB ints.
        if (dark) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
    }
    // The bitmap is created empty and then filled from the pixel array in a single setPixels call.
    Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, size, 0, 0, size, size) }
}.getOrNull()

/**
 * Returns null for blank input, invalid base64, or bytes that BitmapFactory cannot decode.
 */
fun decodeBase64Bitmap(value: String): Bitmap? {
    // Accepts both plain base64 and data URIs ("data:image/png;base64,...").
    val encoded = value.substringAfter(',').trim()
    if (encoded.isBlank()) return null
    // Base64.decode throws on malformed input, which runCatching turns into null; decodeByteArray
    // itself returns null for bytes that are not an image.
    return runCatching {
        val bytes = Base64.decode(encoded, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}

@Composable
fun AvatarHeader(record: ClawbotChannelAccountRecord, enabled: Boolean, resources: ResourceProvider, onClick: () -> Unit) {
    // Decoded again only when the id or either QR field changes. A non-blank image is used first,
    // then the QR text is rendered; if both are blank, the bitmap is null.
    val bitmap = remember(record.id, record.qrCodeImage, record.qrCodeText) {
        record.qrCodeImage.takeIf { it.isNotBlank() }?.let(::decodeBase64Bitmap) ?: record.qrCodeText.takeIf { it.isNotBlank() }?.let(::qrCodeBitmap)
    }
    Surface(
        Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant)
    ) {
        // When enabled is false, taps do nothing and the header is only displayed.
        Row(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Without a bitmap the row stays empty apart from its padding.
            bitmap?.let { Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = Modifier.size(160.dp)) }
        }
    }
}

/**
 * The open draft: its text to edit, then save, approve, discard and copy. Without an open draft a
 * prompt is shown.
 */
@Composable
fun DraftDetails(state: BusinessUiState, resources: ResourceProvider, onTextChange: (String) -> Unit, onSave: () -> Unit, onApprove: () -> Unit, onDiscard: () -> Unit) {
    val clipboard = LocalClipboard.current
    // Tied to this composition, so a copy that is still running is cancelled when the section
    // leaves the screen.
    val scope = rememberCoroutineScope()
    showSurfaceSection(
        resources.getString(R.string.waic_draft_details), {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The draft only decides whether the editor is shown. The editor text comes from
                // state.contentDraftText, not from the draft record.
                val draft = state.selectedContentDraft
                if (draft == null) {
                    Text(
                        resources.getString(R.string.waic_empty_draft_prompt), modifier = Modifier.fillMaxWidth().padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                } else {
                    LabelValueRow(resources.getString(R.string.waic_topic), draft.topic)
                    // The stored status is shown through approvalStatusLabel, not as raw text.
                    LabelValueRow(resources.getString(R.string.waic_status), approvalStatusLabel(draft.status, resources))
                    OutlinedTextField(
                        value = state.contentDraftText,
                        onValueChange = onTextChange,
                        modifier = Modifier.fillMaxWidth(),
                        minLines = 6,
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Save, approve and discard take no arguments; whatever they act on must
                        // come from the state the callers hold.
                        TextButton(onClick = onSave) { Text(resources.getString(R.string.waic_save)) }
                        TextButton(onClick = onApprove) { Text(resources.getString(R.string.waic_approve)) }
                        TextButton(onClick = onDiscard) { Text(resources.getString(R.string.waic_discard)) }
                        // The copied text is the contentDraftText of the state this lambda
                        // captured at its latest recomposition.
                        TextButton(onClick = {
                            scope.launch {
                                // The clipboard call runs in a coroutine; the text being edited is
                                // copied as plain text.
                                clipboard.setClipEntry(ClipEntry(ClipData.newPlainText(resources.getString(R.string.waic_content_draft_clip_label), state.contentDraftText)))
                            }
                        }) { Text(resources.getString(R.string.waic_copy_plain)) }
                    }
                }
            }
        }
    )
}

/**
 * Lists the drafts to choose from; picking one passes only its id to onSelect.
 */
@Composable
fun DraftList(state: BusinessUiState, onSelect: (String) -> Unit) {
    val resources = currentStringResources()
    showSurfaceSection(
        resources.getString(R.string.waic_draft_list), {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ContentDraftSelectionSection(state, resources) { onSelect(it.id) }
            }
        }
    )
}

/**
 * The draft request: the customer it is written for (none for general content), its topic and an
 * extra prompt, and the generate button.
 */
@Composable
fun ContentGeneration(state: BusinessUiState, onGenerate: () -> Unit, onSelectCustomer: (String) -> Unit, onTopicChange: (String) -> Unit, onExtraPromptChange: (String) -> Unit) {
    val resources = currentStringResources()
    showSurfaceSection(
        resources.getString(R.string.waic_content_generation), {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(resources.getString(R.string.waic_shared_customers), style = MaterialTheme.typography.titleSmall)
                // With no customers, a note is shown; the selector is still composed, with an
                // empty list.
                if (state.customers.isEmpty()) {
                    Text(resources.getString(R.string.waic_no_customers_generate_general_content), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // Choosing the chosen customer again clears the choice, back to general content.
                CustomerSelectorContent(state.customers, state.contentDraftCustomerId, resources) { customer ->
                    onSelectCustomer(if (customer.id == state.contentDraftCustomerId) "" else customer.id)
                }
                // The field is controlled: it shows state.contentDraftTopic, so typing appears
                // only after onTopicChange updates the state. The extra prompt field below works
                // the same way.
                OutlinedTextField(
                    value = state.contentDraftTopic,
                    onValueChange = onTopicChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(resources.getString(R.string.waic_topic)) },
                )
                OutlinedTextField(
                    value = state.contentDraftExtraPrompt,
                    onValueChange = onExtraPromptChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(resources.getString(R.string.waic_edit_prompt)) },
                    minLines = 2,
                )
                Row(
                    Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.End
                ) {
                    // onGenerate takes no arguments, so it works from whatever customer, topic and
                    // prompt the state holds at the time of the tap.
                    Button(onClick = onGenerate) {
                        Text(resources.getString(R.string.waic_generate_draft))
                    }
                }
            }
        }
    )
}

/*
 * Serves as one FlowCollector for nine collection roles, picked by caseIndex, where first and
 * second carry whatever state or downstream each role needs. Cases 1 to 3 act as flow operators:
 * passing on only changed values, forwarding while a predicate holds, and capturing the first
 * match. The last two stop upstream collection by throwing AbortFlowException owned by this
 * collector. Cases 0 and 4 to 7 react to UI events: offsets, ripple and thumb interactions, focus
 * tracking and picker scrolling. Any other index maps a preferences snapshot to AppSettings,
 * filling defaults for missing keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ripple.DefaultTweenSpec
import androidx.compose.material.ripple.RippleNode
import androidx.compose.material.ripple.StateLayer
import androidx.compose.material3.ThumbNode
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateMeasurement
import app.locale.LocaleHelper
import app.model.UserSummary
import app.settings.AppSettings
import app.settings.Language
import app.settings.SettingsRepository
import androidx.datastore.preferences.core.Preferences as Mapping
import app.util.StringListCodec
import app.calendar.PickerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlin.jvm.internal.Ref
import java.util.UUID

/**
 * caseIndex fixes the role for the collector's whole life. first and second are cast again on
 * every emit, so objects that do not match the index fail with ClassCastException on the first
 * value.
 */
class MultiModeCollector(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val targetValue = value as Offset
                val animatable = first as Animatable<Offset, AnimationVector2D>

                // Animate only when both offsets are specified and the vertical position changed
                if (animatable.value.isSpecified && targetValue.isSpecified &&
                    animatable.value.y != targetValue.y
                ) {
                    (second as CoroutineScope).launch(
                        block = DelayedEmitLambda(0, targetValue.packedValue, animatable)
                    )
                } else {
                    // Any other case jumps straight to the target without animating. For example,
                    // if either offset is Unspecified, or only x changed, the animatable snaps.
                    animatable.snapTo(targetValue)
                }
            }
            1 -> {
                // The Ref keeps the last forwarded value across emits. While it still holds the
                // NULL sentinel, the first value passes regardless of equality. For example,
                // values 1, 1, 2 forward only 1 and 2.
                val previousPaths = first as Ref.ObjectRef<Any?>
                val previous = previousPaths.element
                if (previous === NULL || previous != value) {
                    previousPaths.element = value
                    (second as FlowCollector<Any?>).emit(value)
                }
            }
            2 -> {
                val predicate = first as suspend (Any?) -> Boolean
                // Values are forwarded while the predicate holds. The first failing value is
                // dropped, and the exception tagged with this collector ends collection.
                if (!predicate(value)) throw AbortFlowException(this)
                (second as FlowCollector<Any?>).emit(value)
            }
            3 -> {
                val predicate = first as suspend (Any?) -> Boolean
                // Nothing is forwarded downstream here. The first matching value is stored in the
                // Ref and collection aborts, so later values are never tested. If nothing matches,
                // the Ref keeps its earlier content.
                if (predicate(value)) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }
            4 -> {
                val interaction = value as Interaction
                val node = first as RippleNode
                // A press is handled by the node at once only when its size is valid; otherwise it
                // is queued in pendingInteractions. Every other interaction type drives the state
                // layer below.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    val scope = second as CoroutineScope
                    var stateLayer = node.stateLayer
                    // The state layer is created on the first non-press interaction, and the draw
                    // is invalidated so the new layer gets drawn.
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.bounded, node.rippleAlpha)
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }
                    val interactions = stateLayer.interactions
                    // Each start event is added and each end event removes its matching start, so
                    // the list holds only ongoing hover, focus and drag interactions. Other types
                    // return early and leave the animation alone.
                    when (interaction) {
                        is HoverInteraction.Enter -> interactions.add(interaction)
                        is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                        is FocusInteraction.Focus -> interactions.add(interaction)
                        is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        is DragInteraction.Start -> interactions.add(interaction)
                        is DragInteraction.Stop -> interactions.remove(interaction.start)
                        is DragInteraction.Cancel -> interactions.remove(interaction.start)
                        else -> return
                    }
                    // The newest ongoing interaction decides the alpha. For example, hover then
                    // focus gives 0.1. Ending the focus falls back to hover and animates to 0.08.
                    val newInteraction = interactions.lastOrNull()
                    // The animation restarts only when the top interaction changes, so an event
                    // that leaves the same one on top does nothing.
                    if (stateLayer.currentInteraction != newInteraction) {
                        if (newInteraction != null) {
                            stateLayer.rippleAlpha.invoke()
                            val targetAlpha = when (newInteraction) {
                                is HoverInteraction.Enter -> 0.08f
                                is FocusInteraction.Focus -> 0.1f
                                is DragInteraction.Start -> 0.16f
                                else -> 0f
                            }
                            val incomingSpec: AnimationSpec<Float> = when (newInteraction) {
                                is HoverInteraction.Enter -> DefaultTweenSpec
                                is FocusInteraction.Focus -> TweenSpec(45, 0, LinearEasing)
                                is DragInteraction.Start -> TweenSpec(45, 0, LinearEasing)
                                else -> DefaultTweenSpec
                            }
                            val layer = stateLayer
                            // The animation runs in its own coroutine, so emit returns at once and
                            // the next interaction can be collected meanwhile.
                            scope.launch { layer.animatedAlpha.animateTo(targetAlpha, incomingSpec) }
                        } else {
                            // With no ongoing interaction left, alpha fades to 0. The fade uses a
                            // 150 ms linear tween only when the last shown interaction was a drag.
                            val previous = stateLayer.currentInteraction
                            val outgoingSpec: AnimationSpec<Float> =
                                if (previous is DragInteraction.Start) TweenSpec(150, 0, LinearEasing)
                                else DefaultTweenSpec
                            val layer = stateLayer
                            scope.launch { layer.animatedAlpha.animateTo(0f, outgoingSpec) }
                        }
                        // Storing the new top interaction is what later events compare against in
                        // the check above.
                        stateLayer.currentInteraction = newInteraction
                    }
                }
            }
            5 -> {
                val interaction = value as Interaction
                val pressCount = first as Ref.IntRef
                // This counts presses still down: Press adds one, and Release or Cancel subtracts
                // one. So two overlapping presses keep the thumb pressed until both end.
                when (interaction) {
                    is PressInteraction.Press -> pressCount.element++
                    is PressInteraction.Release -> pressCount.element--
                    is PressInteraction.Cancel -> pressCount.element--
                }
                val pressed = pressCount.element > 0
                val thumb = second as ThumbNode
                // The node is written and remeasured only when the pressed state flips, not on
                // every event.
                if (thumb.isPressed != pressed) {
                    thumb.isPressed = pressed
                    thumb.invalidateMeasurement()
                }
            }
            6 -> {
                val interaction = value as Interaction
                val focusInteractions = first as ArrayList<Interaction>
                // Each Focus is kept until its matching Unfocus arrives. The state is rewritten on
                // every value, including other interaction types, and stays true while any focus
                // is still open.
                if (interaction is FocusInteraction.Focus) {
                    focusInteractions.add(interaction)
                } else if (interaction is FocusInteraction.Unfocus) {
                    focusInteractions.remove(interaction.focus)
                }
                (second as MutableState<Boolean>).value = focusInteractions.isNotEmpty()
            }
            7 -> {
                value as Boolean
                val targetIndexFor = first as (Int) -> Int?
                val listState = second as LazyListState
                // The target is computed from the list's current index on every emission. A null
                // result means the list stays where it is.
                val target = targetIndexFor(PickerUtils.currentIndex(listState))
                if (target != null) {
                    // scrollToItem jumps to the item without animating.
                    listState.scrollToItem(target)
                }
            }
            else -> {
                // Every index above 7 lands here. One preferences snapshot becomes one
                // AppSettings, which is emitted to the collector held in first.
                val repo = second as SettingsRepository
                val prefs = value as Mapping
                val fallbackUrl = prefs[SettingsRepository.baseUrlKey] as String? ?: ""
                // When the stored history splits to empty, it falls back to a one-item list
                // holding the current value, or to an empty list if that value is missing or
                // blank. For example, no history and base URL "x" give ["x"].
                val activeHistory = StringListCodec
                    .split(prefs[SettingsRepository.baseUrlHistoryKey] as String?)
                    .ifEmpty {
                        (prefs[SettingsRepository.baseUrlKey] as String?)
                            ?.takeIf { it.isNotBlank() }?.let { listOf(it) }
                            ?: emptyList()
                    }
                val sLoginName = (prefs[SettingsRepository.lastLoginNameKey] as String?) ?: ""
                val sLoginHistory = StringListCodec
                    .split(prefs[SettingsRepository.loginNameHistoryKey] as String?)
                    .ifEmpty {
                        (prefs[SettingsRepository.lastLoginNameKey] as String?)
                            ?.takeIf { it.isNotBlank() }?.let { listOf(it) }
                            ?: emptyList()
                    }
                // Phone history has no such fallback; it is only what the stored string splits
                // into.
                val savedList = StringListCodec
                    .split(prefs[SettingsRepository.loginPhoneHistoryKey] as String?)
                val tenantKey = prefs[SettingsRepository.publicEmbedKeyKey] as String? ?: ""
                val sourceUrl = prefs[SettingsRepository.sourceUrlKey] as String? ?: "https://localhost"
                // A missing visitor id gets a new random id on each emission, because nothing in
                // this branch stores it back.
                val visitorId = prefs[SettingsRepository.visitorIdKey] as String?
                    ?: ("android_" + UUID.randomUUID().toString())
                val selectedTenant = prefs[SettingsRepository.selectedProjectIdKey] as String? ?: ""
                val centered = prefs[SettingsRepository.timelineCenteredKey] as Boolean? ?: false
                val devMode = prefs[SettingsRepository.developerModeEnabledKey] as Boolean? ?: false
                // Unset flags default differently: personalization, push, AI reply, lead and exit
                // confirmation default to true, while timeline centering, developer mode,
                // diagnostics and biometric unlock default to false.
                val personalized = prefs[SettingsRepository.privacyPersonalizedExperienceKey] as Boolean? ?: true
                val diagnostics = prefs[SettingsRepository.privacyUsageDiagnosticsKey] as Boolean? ?: false
                val pushOn = prefs[SettingsRepository.notificationPushEnabledKey] as Boolean? ?: true
                val aiReplyOn = prefs[SettingsRepository.notificationAiReplyEnabledKey] as Boolean? ?: true
                val leadOn = prefs[SettingsRepository.notificationLeadEnabledKey] as Boolean? ?: true
                val confirmExit = prefs[SettingsRepository.generalExitConfirmationEnabledKey] as Boolean? ?: true
                val biometric = prefs[SettingsRepository.biometricUnlockEnabledKey] as Boolean? ?: false
                val appLock = prefs[SettingsRepository.appLockPinHashKey] as String? ?: ""
                // Without a stored tag, the language comes from LocaleHelper using the
                // repository's context.
                val languageTag = prefs[SettingsRepository.appLanguageKey] as String?
                    ?: LocaleHelper.loadAppLanguage(repo.appContext).tag
                val languageRaw = Language.fromTag(languageTag)
                val quickOrderValue = prefs[SettingsRepository.quickFeatureOrderKey] as String? ?: ""
                // The order is comma-separated, with entries trimmed and empty ones dropped. For
                // example, " a, ,b" gives [a, b], and an unset key gives an empty list.
                val quickFeatureOrder = quickOrderValue.split(',').asSequence()
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                    .toList()
                // The cached user is null when the key is missing or blank, when decoding throws,
                // or when the decoded user has both loginName and tenantId blank.
                val parsedUser =
                    (prefs[SettingsRepository.cachedUserKey] as String?)?.takeIf { it.isNotBlank() }
                        ?.let { rawUser ->
                            runCatching {
                                repo.json.decodeFromString(UserSummary.serializer(), rawUser)
                            }.getOrNull()
                                ?.takeIf { it.loginName.isNotBlank() || it.tenantId.isNotBlank() }
                        }

                val appSettings = AppSettings(
                    baseUrl = fallbackUrl,
                    baseUrlHistory = activeHistory,
                    lastLoginName = sLoginName,
                    loginNameHistory = sLoginHistory,
                    loginPhoneHistory = savedList,
                    publicEmbedKey = tenantKey,
                    sourceUrl = sourceUrl,
                    visitorId = visitorId,
                    selectedProjectId = selectedTenant,
                    timelineCentered = centered,
                    developerModeEnabled = devMode,
                    privacyPersonalizedExperience = personalized,
                    privacyUsageDiagnostics = diagnostics,
                    notificationPushEnabled = pushOn,
                    notificationAiReplyEnabled = aiReplyOn,
                    notificationLeadEnabled = leadOn,
                    generalExitConfirmationEnabled = confirmExit,
                    biometricUnlockEnabled = biometric,
                    appLockPinHash = appLock,
                    appLanguage = languageRaw,
                    businessFeatureOrder = quickFeatureOrder,
                    cachedUser = parsedUser,
                )
                (first as FlowCollector<AppSettings>).emit(appSettings)
            }
        }
    }
}

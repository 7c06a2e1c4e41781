/*
 * Shows the user-profile ("mine") area, picking one sub-screen from the current page in the UI
 * state and wiring its callbacks to the workspace view model. It also runs a two-step PIN prompt
 * for turning the app lock on or off. The prompt's progress lives in remembered states local to
 * MineScreen, not in the view model. A switch change opens the prompt, two matching complete
 * entries hand the PIN to the view model, and cancel or back clears every prompt state through
 * resetInputState.
 */
package app.mine

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.icons.BackPressHandler
import app.resources.ResourceProvider
import app.resources.rememberResourceProvider
import app.state.MinePage
import app.state.MineUiState
import app.state.WaicUiState
import app.state.WorkspaceViewModel

/**
 * Three-stop linear gradient, from a pale blue-grey to white, painted behind the PIN prompt by
 * InputBar.
 */
val AvatarGradient = Brush.linearGradient(
    listOf(Color(0xFFF2F6FA), Color(0xFFF8FAFC), Color(0xFFFFFFFF)),
)

/**
 * Stateless PIN prompt: every value it shows comes in as a parameter and every edit or tap goes
 * out through a callback, so the caller owns the entry flow.
 */
@Composable
fun InputBar(
    resources: ResourceProvider,
    stage: InputStage,
    value: String,
    hint: String?,
    onValueChange: (String) -> Unit,
    onSend: () -> Unit,
    onBack: () -> Unit,
) {
    // Fills the whole screen with the gradient, so anything drawn behind it is hidden. The
    // system-bar and IME paddings keep the card clear of the status bar and the on-screen
    // keyboard.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AvatarGradient)
            .systemBarsPadding()
            .imePadding()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The card is capped at 420dp wide so it stays compact on tablets and landscape, and on
        // narrower screens it fills the width.
        Surface(
            modifier = Modifier
                .widthIn(max = 420.dp)
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            color = Color.White,
            shadowElevation = 10.dp,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The title comes from the stage, so the same card can ask for the first entry and
                // then for the confirmation.
                Text(
                    text = resources.pinTitle(stage),
                    style = MaterialTheme.typography.titleMedium,
                )
                // Every keystroke goes straight to onValueChange, and the caller decides when the
                // entry counts as complete. There is no keyboard submit action.
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    trailingIcon = {
                        TextButton(onClick = onSend) {
                            // The trailing button is labelled with the "clear" string but calls
                            // onSend. In MineScreen, onSend empties the field and drops the error.
                            Text(text = resources.clear)
                        }
                    },
                )
                // The hint only appears when the caller passes a non-null message, and it uses the
                // error colour. MineScreen passes null again on the next keystroke, so a mismatch
                // message lasts until the user types.
                if (hint != null) {
                    Text(
                        text = hint,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Cancel sits at the end of the column and leaves all cleanup to the caller's
                // onBack.
                TextButton(
                    onClick = onBack,
                    modifier = Modifier.align(Alignment.End),
                ) {
                    Text(text = resources.cancel)
                }
            }
        }
    }
}

/**
 * Routes each MinePage value to its screen, usually passing view-model methods straight through as
 * callbacks, and overlays the PIN prompt while showPinDialog is true.
 */
@Composable
internal fun MineScreen(
    state: WaicUiState,
    viewModel: WorkspaceViewModel,
) {
    // Gives access to the title, button and error strings used by the prompt and the lock
    // messages.
    val resources = rememberResourceProvider()
    val context = LocalContext.current
    // Remembers the lock value the user asked for while the PIN is being entered, so it can be
    // applied once both entries match.
    val pendingLockEnabled = remember { mutableStateOf(false) }
    val showPinDialog = remember { mutableStateOf(false) }
    // Enter means the first entry is expected and Confirm means the repeat is expected.
    val inputStage = remember { mutableStateOf(InputStage.Enter) }
    // Keeps the first complete entry so the confirmation entry can be compared against it.
    val firstPin = remember { mutableStateOf("") }
    val pinValue = remember { mutableStateOf("") }
    // Null means no hint is shown. Otherwise it holds the message displayed under the field.
    val pinError = remember { mutableStateOf<String?>(null) }

    // Opens the PIN dialog so the app lock change can be confirmed
    val onAppLockChange: (Boolean) -> Unit = { enabled ->
        if (viewModel.isAppLockEnabled(state) == enabled) {
            // If the requested state equals the current one, no PIN is asked for and only a
            // message is shown.
            viewModel.showMessage(resources.appLockUnchanged)
        } else {
            // Every prompt state is reset before the prompt opens, so leftovers from an earlier
            // attempt, such as an old first PIN, never carry over.
            pendingLockEnabled.value = enabled
            firstPin.value = ""
            pinValue.value = ""
            inputStage.value = InputStage.Enter
            pinError.value = null
            showPinDialog.value = true
        }
    }

    // Back press closes the PIN dialog and clears its input
    BackPressHandler(showPinDialog.value) {
        // Shares the same reset used by the Cancel button, so back and cancel leave identical
        // state.
        resetInputState(showPinDialog, inputStage, firstPin, pinValue, pinError)
    }

    // The Box stacks its children. The prompt is declared after the page, so it is drawn on top of
    // whichever page is active.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Exactly one page composes at a time. Navigation only changes state.minePage through the
        // view model, and this screen recomposes from the new state.
        when (state.minePage) {
            MinePage.Home -> {
                // MineUiState.from builds the home drawer's own state from the full UI state. Each
                // drawer entry opens its page by name.
                DrawerNavigation(
                    uiState = MineUiState.from(state),
                    onCurrentProject = { viewModel.openMinePage(MinePage.CurrentProject) },
                    onProjectSettings = { viewModel.openMinePage(MinePage.ProjectSettings) },
                    onSwitchAccount = { viewModel.openMinePage(MinePage.AccountManagement) },
                    onQuota = { viewModel.openMinePage(MinePage.QuotaManagement) },
                    onOrganization = { viewModel.openMinePage(MinePage.Organization) },
                    onSettings = { viewModel.openMinePage(MinePage.Settings) },
                )
            }

            MinePage.AccountInfo -> {
                UserInfoScreen(
                    state = state,
                    onSave = viewModel::updateMineUserInfo,
                )
            }

            MinePage.AccountManagement -> {
                AccountCenterScreen(
                    state = state,
                    onBack = { viewModel.openPreviousOrMine() },
                    onOpenUserInfo = { viewModel.openMinePage(MinePage.AccountInfo) },
                    onOpenSavedAccount = { viewModel.openMineSavedAccount(it) },
                    onAddAccount = { viewModel.addSavedAccount() },
                    onRemoveSavedAccount = { viewModel.removeLoginNameHistory(it) },
                )
            }

            MinePage.SavedAccount -> {
                SavedAccountScreen(
                    state = state,
                    onSwitch = { viewModel.switchSavedAccount() },
                    onRemove = { viewModel.removeLoginNameHistory(state.selectedSavedLoginName) },
                    onBack = { viewModel.openPreviousMineSection() },
                )
            }

            MinePage.CurrentProject -> {
                CurrentProjectScreen(
                    state = state,
                    onSelectProject = { viewModel.selectProject(it) },
                )
            }

            MinePage.ProjectSettings -> {
                ProjectScreen(
                    state = state,
                    actions = ProjectActions(
                        onSelectProject = { viewModel.selectProject(it) },
                        onUpdateProject = viewModel::updateCurrentProject,
                        onCreateKbItem = viewModel::createKbItem,
                        onUpdateKbItem = viewModel::updateKbItem,
                        onToggleKbItem = viewModel::toggleKbItem,
                        onDeleteKbItem = viewModel::deleteKbItem,
                        onUpdatePrompt = { text ->
                            val prompt = state.prompt ?: app.model.PromptProfile()
                            viewModel.updatePrompt(text, prompt.answerRules, prompt.fallbackText, prompt.visitReportPrompt, prompt.modelConfigJson, prompt.askCustomerSalutation)
                        },
                    ),
                )
            }

            MinePage.QuotaManagement -> {
                QuotaScreen(
                    state = state,
                    onRecharge = { viewModel.openMinePage(MinePage.RechargePayment) },
                )
            }

            MinePage.RechargePayment -> {
                RechargeScreen(
                    state = state,
                    onPayment = viewModel::startQuotaPayment,
                )
            }

            MinePage.HelpAbout -> {
                HelpAboutScreen(
                    state = state,
                    callbacks = MineHelpAboutCallbacks(
                        onShowDeveloperModeEnabled = { viewModel.showDeveloperModeEnabled() },
                        onEnableDeveloperMode = { viewModel.enableDeveloperMode() },
                        onShowDeveloperModeCountdown = { viewModel.showDeveloperModeCountdown(it) },
                    ),
                )
            }

            // This is the only page that gets onAppLockChange, so the PIN prompt can only be
            // opened from the security settings.
            MinePage.SecuritySettings -> {
                SecurityManagementScreen(
                    state = state,
                    onOpenLoginDevices = { viewModel.openMinePage(MinePage.LoginDevices) },
                    onBack = { viewModel.openPreviousMineSection() },
                    onAppLockChange = onAppLockChange,
                )
            }

            MinePage.PrivacySettings -> {
                PrivacySettingsScreen(
                    state = state,
                    onPrivacyPersonalizedExperienceChange = viewModel::updatePrivacyPersonalizedExperience,
                    onPrivacyUsageDiagnosticsChange = { viewModel.updatePrivacyUsageDiagnostics(it) },
                    onBack = { viewModel.openPreviousMineSection() },
                )
            }

            MinePage.LoginDevices -> {
                LoginDevicesScreen(
                    state = state,
                    onLogout = viewModel::logout,
                )
            }

            MinePage.NotificationSettings -> {
                NotificationSettingsScreen(
                    state = state,
                    onInnerPushChange = viewModel::updateNotificationPushEnabled,
                    onLeadChange = viewModel::updateNotificationLeadEnabled,
                    onAiReplyChange = viewModel::updateNotificationAiReplyEnabled,
                )
            }

            MinePage.GeneralSettings -> {
                GeneralSettingsScreen(
                    state = state,
                    onTaskLeadChange = viewModel::updateTimelineCentered,
                    onGeneralExitConfirmationChange = viewModel::updateGeneralExitConfirmationEnabled,
                    onAttendanceMoveBusinessFeatureChange = viewModel::moveBusinessFeature,
                )
            }

            MinePage.LanguageSettings -> {
                LanguageSettingsScreen(
                    state = state,
                    onLanguageLocaleChange = viewModel::updateAppLanguage,
                )
            }

            MinePage.Storage -> {
                StorageManagementScreen(
                    state = state,
                    onRefreshStorage = viewModel::refreshStorageUsage,
                    onClearCache = viewModel::clearAppCache,
                )
            }

            // Organization and OrganizationMember get equivalent actions, so opening, calling or
            // messaging a user behaves the same from either list.
            MinePage.Organization -> {
                OrganizationScreen(
                    state = state,
                    actions = OrganizationUserActions(
                        onOpenUser = viewModel::selectOrganizationUser,
                        onVoiceCall = viewModel::startOrganizationVoiceCall,
                        onPrivateChat = viewModel::showPrivateChatPending,
                    ),
                )
            }

            MinePage.OrganizationMember -> {
                OrganizationMembersScreen(
                    state = state,
                    actions = OrganizationUserActions(
                        onOpenUser = viewModel::selectOrganizationUser,
                        onVoiceCall = viewModel::startOrganizationVoiceCall,
                        onPrivateChat = viewModel::showPrivateChatPending,
                    ),
                )
            }

            // Every settings action is a direct view-model method reference, and none of them
            // touches the local prompt state.
            MinePage.Settings -> {
                MineSettingsScreen(
                    state = state,
                    actions = MineSettingsCallbacks(
                        onOpenAccountManagement = viewModel::openMineAccountManagement,
                        onOpenSecurity = viewModel::openMineSecurity,
                        onOpenPrivacy = viewModel::openMinePrivacy,
                        onOpenNotificationSettings = viewModel::openMineNotificationSettings,
                        onOpenGeneralSettings = viewModel::openMineGeneralSettings,
                        onOpenLanguageSettings = viewModel::openMineLanguageSettings,
                        onOpenStorage = viewModel::openMineStorage,
                        onDisableDeveloperMode = viewModel::disableDeveloperMode,
                        onBaseUrlChange = viewModel::updateBaseUrl,
                        onSaveBaseUrl = viewModel::saveBaseUrl,
                        onSelectBaseUrlHistory = viewModel::selectBaseUrlHistory,
                        onRemoveBaseUrlHistory = viewModel::removeBaseUrlHistory,
                        onPublicEmbedKeyChange = viewModel::updatePublicEmbedKey,
                        onSavePublicChatSettings = viewModel::savePublicChatSettings,
                        onSourceUrlChange = viewModel::updateSourceUrl,
                        onVisitorIdChange = viewModel::updateVisitorId,
                        onOpenHelpAbout = viewModel::openMineHelpAbout,
                        onLogout = viewModel::logout,
                    ),
                )
            }
        }

        // Shown only while the flag is set. onAppLockChange sets it, and a successful
        // confirmation, cancel or back clears it.
        if (showPinDialog.value) {
            InputBar(
                resources = resources,
                stage = inputStage.value,
                value = pinValue.value,
                hint = pinError.value,
                onValueChange = { input ->
                    pinValue.value = input
                    pinError.value = null
                    if (viewModel.isPinComplete(input)) {
                        // Runs only once isPinComplete accepts the input. Shorter input just
                        // updates the field. The error was already cleared above, so a mismatch
                        // set below is what gets shown.
                        when {
                            // Trace: a first complete entry such as 1234 is saved in firstPin, the
                            // field empties and the stage moves to Confirm without applying
                            // anything.
                            inputStage.value == InputStage.Enter -> {
                                firstPin.value = input
                                pinValue.value = ""
                                inputStage.value = InputStage.Confirm
                            }

                            // Trace: entering 1243 in Confirm empties the field and shows the
                            // mismatch message. The stage stays Confirm and firstPin stays 1234,
                            // so the user retries only the confirmation. Only cancel or back
                            // returns to the first entry.
                            input != firstPin.value -> {
                                pinValue.value = ""
                                pinError.value = resources.pinMismatch
                            }

                            else -> {
                                // On a match the prompt is hidden before updateAppLock receives
                                // the pending on/off value and the confirmed PIN. The other prompt
                                // states are not reset here, because onAppLockChange resets them
                                // before the next opening.
                                showPinDialog.value = false
                                viewModel.updateAppLock(context, pendingLockEnabled.value, input)
                            }
                        }
                    }
                },
                onSend = {
                    pinValue.value = ""
                    pinError.value = null
                },
                onBack = {
                    resetInputState(showPinDialog, inputStage, firstPin, pinValue, pinError)
                },
            )
        }
    }
}

/**
 * Returns every prompt state to its starting value: hidden, first-entry stage, no saved first PIN,
 * empty field and no hint. Both exit paths call it with the same five states.
 */
fun resetInputState(
    showDialog: MutableState<Boolean>,
    stage: MutableState<InputStage>,
    firstInput: MutableState<String>,
    value: MutableState<String>,
    error: MutableState<String?>,
) {
    // Hiding the prompt and moving back to Enter together means a later opening always starts from
    // the first entry.
    showDialog.value = false
    stage.value = InputStage.Enter
    firstInput.value = ""
    value.value = ""
    error.value = null
}

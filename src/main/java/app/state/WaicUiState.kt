/*
 * Holds the app's screen state as one immutable value. Every property has a default, so the
 * no-argument constructor yields a complete starting state. Nested holders group session, message,
 * records and business data, while the flat properties cover project data, navigation, settings
 * switches and the lock and biometric flags. Being a data class, a change is made through copy
 * with only the altered properties, and equality compares every property, so two states with the
 * same values are equal. Each selected item, such as selectedProject, is stored beside its list,
 * and nothing here requires it to be one of that list's entries.
 */
package app.state

import app.model.ChatSessionRecord
import app.model.KbItem
import app.model.ProjectStats
import app.model.ProjectSummary
import app.model.PromptProfile
import app.model.UserSummary
import app.security.BiometricUnlockStatus
import app.settings.Language

/**
 * The class checks nothing across properties: the rule that minePageHistory starts with Home, and
 * that minePage fits that history, holds only if each copy keeps it. Lists default to empty and
 * the nullable properties default to null.
 */
data class WaicUiState(
    val session: SessionUiState = SessionUiState(),
    val loginVisible: Boolean = false,
    val user: UserSummary? = null,
    val loading: Boolean = false,
    val refreshing: Boolean = false,
    val error: String? = null,
    val feedbackKind: MessageLevel = MessageLevel.Info,
    val messageVersion: Long = 0L,
    val messageState: MessageUiState = MessageUiState(),
    val recordsState: RecordsUiState = RecordsUiState(),
    val businessState: BusinessUiState = BusinessUiState(),
    val projects: List<ProjectSummary> = emptyList(),
    val selectedProject: ProjectSummary? = null,
    val stats: ProjectStats? = null,
    val kbItems: List<KbItem> = emptyList(),
    val prompt: PromptProfile? = null,
    val sessions: List<ChatSessionRecord> = emptyList(),
    val selectedTab: MainTab = MainTab.Overview,
    val minePage: MinePage = MinePage.Home,
    /** The Mine pages the shown one was reached through, Home first; back returns to the last. */
    val minePageHistory: List<MinePage> = emptyList(),
    val appForeground: Boolean = true,
    val overviewSwitcherVisible: Boolean = false,
    val overviewPanel: OverviewPanel = OverviewPanel.Timeline,
    val scheduleDisplayMode: ScheduleDisplayMode = ScheduleDisplayMode.Timeline,
    val publicEmbedKey: String = "",
    val sourceUrl: String = "https://localhost",
    val visitorId: String = "android",
    val chatSessionId: String? = null,
    val timelineCentered: Boolean = false,
    val developerModeEnabled: Boolean = false,
    val privacyPersonalizedExperience: Boolean = true,
    val privacyUsageDiagnostics: Boolean = false,
    val notificationPushEnabled: Boolean = true,
    val notificationAiReplyEnabled: Boolean = true,
    val notificationLeadEnabled: Boolean = true,
    val generalExitConfirmationEnabled: Boolean = true,
    val appLanguage: Language = Language.Chinese,
    val biometricUnlockEnabled: Boolean = false,
    val biometricUnlockAvailable: Boolean = false,
    val biometricUnlockStatus: BiometricUnlockStatus = BiometricUnlockStatus.NotChecked,
    val biometricUnlockRequired: Boolean = false,
    val appLockPinConfigured: Boolean = false,
    val storageCacheBytes: Long = 0L,
    val organizationUsers: List<UserSummary> = emptyList(),
    val selectedOrganizationUser: UserSummary? = null,
    val selectedSavedLoginName: String = "",
    val organizationVoiceCall: OrganizationVoiceCallState? = null,
    /** The logout confirmation is showing. */
    val logoutConfirmVisible: Boolean = false,
)

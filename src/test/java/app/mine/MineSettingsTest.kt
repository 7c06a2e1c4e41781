/*
 * Drives a signed-in WorkspaceViewModel against a BackendStub server and checks what the Mine
 * settings pages leave behind. Each test waits with runMainUntil until the view model's
 * asynchronous work shows in uiState, and only then asserts. The restart test changes every
 * toggle, turns on developer mode, moves a business feature and saves the public chat settings. It
 * then builds a second WorkspaceViewModel on the same Application and expects to read the same
 * values back from storage. The other tests measure and clear a cache file, list the tenant's
 * members, and save a project's enterprise fields.
 */
package app.mine

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import app.state.BusinessFeature
import app.state.MinePage
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.BackendStub

/**
 * The settings pages' choices kept across a restart; the storage page's cache: measured, then
 * cleared; the organization page's members; the project settings' enterprise fields saved.
 */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    /**
     * Port 0 asks for any free port. JUnit builds a new instance for each test, so each test gets
     * its own server, and stopBackend stops it afterwards.
     */
    private val backend = BackendStub().start(0)
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun logIn() {
        // Runs before every test, so each test starts signed in against the server that the field
        // initializer already started.
        viewModel = signedInViewModel(app, backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun everySettingIsKeptWhenTheAppStartsAgain() {
        // The service address is stored too, as the login sheet's Save does, so the next start
        // talks to the same backend.
        viewModel.saveBaseUrl()
        // Snapshot taken before any change. Each setting is flipped from its current value, so the
        // test holds whatever the defaults are.
        val before = viewModel.uiState.value
        viewModel.updatePrivacyPersonalizedExperience(!before.privacyPersonalizedExperience)
        viewModel.updatePrivacyUsageDiagnostics(!before.privacyUsageDiagnostics)
        viewModel.updateNotificationPushEnabled(!before.notificationPushEnabled)
        viewModel.updateNotificationLeadEnabled(!before.notificationLeadEnabled)
        viewModel.updateNotificationAiReplyEnabled(!before.notificationAiReplyEnabled)
        viewModel.updateGeneralExitConfirmationEnabled(!before.generalExitConfirmationEnabled)
        viewModel.updateTimelineCentered(!before.timelineCentered)
        viewModel.enableDeveloperMode()
        // The first feature is moved to index 1, and order is read right after the move so the
        // restarted state can be compared with exactly that list.
        val first = before.businessState.businessFeatures.first()
        viewModel.moveBusinessFeature(first, 1)
        val order = viewModel.uiState.value.businessState.businessFeatures
        viewModel.updatePublicEmbedKey("pk_sample_site")
        viewModel.updateSourceUrl("https://www.example.com/contact")
        // The visitor id is given with spaces around it, and the assertion below expects it stored
        // trimmed as android_tester_1.
        viewModel.updateVisitorId(" android_tester_1 ")
        viewModel.savePublicChatSettings()
        // The saved-config text in uiState.error is the sign that savePublicChatSettings finished;
        // a restart before it could read the old values.
        runMainUntil { viewModel.uiState.value.error == viewModel.strings().getString(R.string.waic_public_chat_config_saved) }

        // A second view model on the same Application reads what the first one stored. Its user is
        // filled only once its own start-up work is done, hence the wait.
        val restarted = WorkspaceViewModel(app)
        runMainUntil { restarted.uiState.value.user != null }
        val after = restarted.uiState.value
        assertEquals(!before.privacyPersonalizedExperience, after.privacyPersonalizedExperience)
        assertEquals(!before.privacyUsageDiagnostics, after.privacyUsageDiagnostics)
        assertEquals(!before.notificationPushEnabled, after.notificationPushEnabled)
        assertEquals(!before.notificationLeadEnabled, after.notificationLeadEnabled)
        assertEquals(!before.notificationAiReplyEnabled, after.notificationAiReplyEnabled)
        assertEquals(!before.generalExitConfirmationEnabled, after.generalExitConfirmationEnabled)
        assertEquals(!before.timelineCentered, after.timelineCentered)
        assertTrue(after.developerModeEnabled)
        assertEquals(first, order[1])
        // The restored list must equal the moved order in full, not just at index 1.
        assertEquals(order, after.businessState.businessFeatures)
        assertEquals(listOf("pk_sample_site", "https://www.example.com/contact", "android_tester_1"), listOf(after.publicEmbedKey, after.sourceUrl, after.visitorId))
    }

    @Test
    fun theCacheIsMeasuredAndCleared() {
        // The file sits in a subfolder, so the measurement must count nested files. The check uses
        // at least 4096 because other cache files may exist too.
        java.io.File(app.cacheDir, "pictures").mkdirs()
        java.io.File(app.cacheDir, "pictures/shot.jpg").writeBytes(ByteArray(4096))
        viewModel.refreshStorageUsage()
        runMainUntil { viewModel.uiState.value.storageCacheBytes >= 4096 }

        // Clearing must bring the measured size to zero while leaving the cache directory itself
        // in place, as the last assertion checks.
        viewModel.clearAppCache()
        runMainUntil { viewModel.uiState.value.storageCacheBytes == 0L }
        assertTrue(app.cacheDir.exists())
    }

    @Test
    fun theOrganizationPageListsTheTenantsMembers() {
        viewModel.openMinePage(MinePage.Organization)
        // The wait ends only when exactly demo and sales are listed, in that order, as the
        // BackendStub's tenant returns them.
        runMainUntil { viewModel.uiState.value.organizationUsers.map { it.loginName } == listOf("demo", "sales") }
    }

    @Test
    fun theProjectSettingsSaveIndustryDomainsThemeAndLimit() {
        // As MineScreen binds the project page's save: onUpdateProject = viewModel::updateCurrentProject.
        viewModel.updateCurrentProject("Sample Trading Ltd", "Pumps", "pumps.example.com", "pumps.example.com,shop.example.com", "Ada", "green", "{}", 1500)
        // The monthly limit reaching 1500 marks the server's reply as applied to the selected
        // project.
        runMainUntil { viewModel.uiState.value.selectedProject?.monthlyLimit == 1500 }

        val project = viewModel.uiState.value.selectedProject!!
        assertEquals(listOf("Pumps", "pumps.example.com", "pumps.example.com,shop.example.com", "green"), listOf(project.industry, project.domain, project.allowedDomains, project.widgetThemeCode))
        // The selected project must equal its entry in projects, so the save updates both copies
        // in the state.
        assertEquals(project, viewModel.uiState.value.projects.first { it.id == project.id })
    }
}

package app.mine

import android.app.Application
import app.account.runMainUntil
import app.account.signedInViewModel
import app.state.MinePage
import app.state.WorkspaceViewModel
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
 * The storage page's cache: measured, then cleared; the organization page's members; the project
 * settings' enterprise fields saved.
 */
@RunWith(RobolectricTestRunner::class)
class MineSettingsTest {
    private val app = RuntimeEnvironment.getApplication() as Application
    private val backend = BackendStub().start(0)
    private lateinit var viewModel: WorkspaceViewModel

    @Before
    fun logIn() {
        viewModel = signedInViewModel(app, backend)
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun theCacheIsMeasuredAndCleared() {
        java.io.File(app.cacheDir, "pictures").mkdirs()
        java.io.File(app.cacheDir, "pictures/shot.jpg").writeBytes(ByteArray(4096))
        viewModel.refreshStorageUsage()
        runMainUntil { viewModel.uiState.value.storageCacheBytes >= 4096 }

        viewModel.clearAppCache()
        runMainUntil { viewModel.uiState.value.storageCacheBytes == 0L }
        assertTrue(app.cacheDir.exists())
    }

    @Test
    fun theOrganizationPageListsTheTenantsMembers() {
        viewModel.openMinePage(MinePage.Organization)
        runMainUntil { viewModel.uiState.value.organizationUsers.map { it.loginName } == listOf("demo", "sales") }
    }

    @Test
    fun theProjectSettingsSaveIndustryDomainsThemeAndLimit() {
        // As MineScreen binds the project page's save: onUpdateProject = viewModel::updateCurrentProject.
        viewModel.updateCurrentProject("Sample Trading Ltd", "Pumps", "pumps.example.com", "pumps.example.com,shop.example.com", "Ada", "green", "{}", 1500)
        runMainUntil { viewModel.uiState.value.selectedProject?.monthlyLimit == 1500 }

        val project = viewModel.uiState.value.selectedProject!!
        assertEquals(listOf("Pumps", "pumps.example.com", "pumps.example.com,shop.example.com", "green"), listOf(project.industry, project.domain, project.allowedDomains, project.widgetThemeCode))
        assertEquals(project, viewModel.uiState.value.projects.first { it.id == project.id })
    }
}

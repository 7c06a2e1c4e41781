/*
 * Builds the security part of a list: a highlighted card item and a notes section. The notes item
 * wraps its content in a titled section and passes the column receiver along. The content shows a
 * fixed policy row, a divider, and a fingerprint row derived from three biometric fields of the UI
 * state. Both items read the same state object.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralmelor.waic.android.R
import components.SecurityCardContent
import locale.ResourceProvider
import locale.biometricStatusText
import app.state.WaicUiState

class SecurityCardItem(private val strings: ResourceProvider, private val state: WaicUiState) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		Surface(modifier = Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.primaryContainer) {
			SecurityCardContent(strings, 14, state)()
		}
	}
}

class SecurityNotesItem(private val strings: ResourceProvider, private val state: WaicUiState) {
	@Composable
	operator fun invoke(scope: LazyItemScope) {
		SettingsSection(strings.resources.getString(arrayOf(), R.string.waic_security_notes)) {
			SecuritySectionContent(strings, state)(this)
		}
	}
}

class SecuritySectionContent(private val strings: ResourceProvider, private val state: WaicUiState) {
	@Composable
	operator fun invoke(scope: ColumnScope) {
		LabeledValue(strings.resources.getString(arrayOf(), R.string.waic_current_policy), strings.resources.getString(arrayOf(), R.string.waic_security_policy_subtitle))
		SectionDivider()
		// Availability is checked first, and when it is false the enabled flag is ignored in
		// favour of the unavailable label. When available, enabled gives enabledText() and not
		// enabled gives disabledText().
		val statusText = if (state.biometricUnlockAvailable) if (state.biometricUnlockEnabled) strings.enabledText() else strings.disabledText() else strings.resources.getString(arrayOf(), R.string.waic_biometric_status_unavailable)
		// The detail text from biometricStatus is always appended after a middle dot, even when
		// the first part says unavailable, so the row reads "status · detail".
		LabeledValue(strings.resources.getString(arrayOf(), R.string.waic_fingerprint_status), statusText + " · " + biometricStatusText(state.biometricUnlockStatus, strings))
	}
}

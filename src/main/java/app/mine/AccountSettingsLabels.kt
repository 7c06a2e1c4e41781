package app.mine

import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/* Labels of the account settings slots (AccountSettingsContent) that are read by name. */

/** The label of the delete button. */
fun ResourceProvider.fallbackText(): String = getString(R.string.waic_delete)

/** The label of the cancel button of the editors. */
fun ResourceProvider.emptyText(): String = cancelLabel()

/** The heading shown while no project is selected. */
fun ResourceProvider.placeholderText(): String = noProjectMessage()

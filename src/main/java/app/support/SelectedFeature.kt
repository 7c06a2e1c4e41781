@file:JvmName("SelectedFeatureKt")

package app.support

import app.state.BusinessFeature
import app.state.WaicUiState

/** The state with [feature] as the business feature shown; every other field is kept. */
fun WaicUiState.withSelectedFeature(feature: BusinessFeature): WaicUiState =
    updateBusinessState { it.copy(activeBusinessFeature = feature) }

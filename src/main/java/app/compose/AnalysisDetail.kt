package app.compose

import app.model.BidAnalysisRecord
import app.state.BusinessUiState

/** The bid analysis whose report the overview list shows in full: the one selected, if any. */
val BusinessUiState.analysisDetail: BidAnalysisRecord?
    get() = selectedBidAnalysis

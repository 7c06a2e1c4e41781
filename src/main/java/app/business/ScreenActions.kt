package app.business

import app.state.BusinessFeature

/** The actions the screen's top bar slots run, handed down from the route. */
class ScreenActions(
    /** Runs the active feature's top-bar action (new radar, start analysis …). */
    @JvmField val requestFeatureAction: (BusinessFeature) -> Unit,
)

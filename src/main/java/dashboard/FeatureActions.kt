package dashboard

/** The screen's top-bar actions ([app.business.ScreenActions]) under the name the feature row's lambda gives them. */
typealias FeatureActions = app.business.ScreenActions

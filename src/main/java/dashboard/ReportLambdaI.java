/*
 * A no-argument click handler that passes one fixed feature to the screen actions' feature request
 * callback.
 */
package dashboard;

import app.business.ScreenActions;
import app.state.BusinessFeature;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click of the top bar's feature action: runs the active feature's action. */
public final class ReportLambdaI implements Function0<Unit> {
    private final ScreenActions actions;
    private final int kind;
    /**
     * The feature is fixed at construction, so every click requests the same feature.
     */
    private final BusinessFeature feature;

    public ReportLambdaI(ScreenActions actions, int kind, BusinessFeature feature) {
        this.actions = actions;
        this.kind = kind;
        this.feature = feature;
    }

    @Override
    public Unit invoke() {
        actions.requestFeatureAction.invoke(feature);
        // Function0<Unit> requires a Unit result, so the callback's own return value is dropped.
        return Unit.INSTANCE;
    }
}

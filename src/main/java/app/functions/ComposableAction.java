package app.functions;

import app.model.OpportunityRadarRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

/** The radar screen's update action: (radar, name, address, tax id, active or null) as RadarScreensKt.radarScreen takes it. */
public interface ComposableAction extends Function5<OpportunityRadarRecord, String, String, String, Boolean, Unit> {
}

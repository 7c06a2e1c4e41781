package app.functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The radar screen's create action: (name, address, tax id, active) as RadarScreensKt.radarScreen takes it. */
public interface CreateRadarAction extends Function4<String, String, String, Boolean, Unit> {
}

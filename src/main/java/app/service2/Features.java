/*
 * Defines two Play services Feature descriptors, each a name with a version, plus single-element
 * arrays wrapping them for APIs that take feature lists.
 */
package app.service2;

import com.google.android.gms.common.Feature;

public abstract class Features {
    public static final Feature telemetryFeature = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] telemetryFeatures = {telemetryFeature};

    public static final Feature moduleInstallFeature = new Feature("moduleinstall", 7L);
    public static final Feature[] moduleInstallFeatures = {moduleInstallFeature};
}

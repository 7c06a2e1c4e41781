package app.service2;

import app.feature.ApiFeature;

/**
 * Shared feature descriptors, each a name and a version, with single-element arrays for APIs that
 * take a feature list.
 */
public abstract class Features {
    public static final ApiFeature telemetryFeature = new ApiFeature("CLIENT_TELEMETRY", 1L);
    public static final ApiFeature[] telemetryFeatures = {telemetryFeature};

    public static final ApiFeature moduleInstallFeature = new ApiFeature("moduleinstall", 7L);
    public static final ApiFeature[] moduleInstallFeatures = {moduleInstallFeature};
}

/*
 * Static initialization creates the shared DeviceHolder instance and one SdkAwareProvider, once
 * per class load.
 */
package app.device;

public final class DeviceHolder {
    public static final DeviceHolder sInstance;
    public static final SdkAwareProvider sdkProvider;

    static {
        DeviceHolder deviceHolder = new DeviceHolder();
        sInstance = deviceHolder;
        sdkProvider = new SdkAwareProvider();
    }
}

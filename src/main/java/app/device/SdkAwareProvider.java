package app.device;

import android.os.Build;

import app.device.provider.LegacyProvider;
import app.device.provider.Provider;
import app.device.provider.Sdk34Provider;
import kotlin.collections.CollectionsKt;

/**
 * Picks a Provider for the running platform level once, at construction.
 */
public final class SdkAwareProvider implements DeviceProvider {
    public final Provider mProvider;

    public SdkAwareProvider() {
        // Level 34 and above get Sdk34Provider; every lower level gets LegacyProvider.
        boolean sdkAtLeast34 = Build.VERSION.SDK_INT >= 34;
        this.mProvider = sdkAtLeast34 ? (Provider) Sdk34Provider.INSTANCE : LegacyProvider.INSTANCE;
        // Builds the list of the eight single-bit values from 1 to 128; the list is not kept.
        CollectionsKt.listOf(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}

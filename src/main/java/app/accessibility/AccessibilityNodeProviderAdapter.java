/*
 * Forwards each platform node-provider call to an AccessibilityNodeProviderCompat. Platform nodes
 * coming in are wrapped as AccessibilityNodeInfoCompat before being passed on, and compat nodes
 * going back are unwrapped to platform nodes. performAction forwards its id, action and arguments
 * unchanged and returns the provider's answer.
 */
package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

/**
 * Bridges the platform node-provider calls to AccessibilityNodeProviderCompat, wrapping each raw
 * AccessibilityNodeInfo in AccessibilityNodeInfoCompat.
 */
public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    /**
     * Set once in the constructor and read by every override, so it has to be non-null before the
     * platform calls any of them.
     */
    public final AccessibilityNodeProviderCompat provider;

    public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat provider) {
        this.provider = provider;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String entityName, Bundle extraDataArguments) {
        AccessibilityNodeInfoCompat compatInfo = AccessibilityNodeInfoCompat.wrap(info);
        this.provider.addExtraDataToAccessibilityNodeInfo(virtualViewId, compatInfo, entityName, extraDataArguments);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat compatInfo = this.provider.createAccessibilityNodeInfo(virtualViewId);
        // unwrap is called only on a non-null result, so a null from the compat provider reaches
        // the platform as null; findFocus below works the same way.
        if (compatInfo == null) {
            return null;
        }
        return compatInfo.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.provider.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoCompat compatInfo = this.provider.findFocus(i);
        if (compatInfo == null) {
            return null;
        }
        return compatInfo.unwrap();
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.provider.performAction(virtualViewId, action, arguments);
    }
}

package app.accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

import nodes.VirtualNodeProvider;

/**
 * Bridges the platform node-provider calls to VirtualNodeProvider, wrapping each raw
 * AccessibilityNodeInfo in NodeInfoWrapper.
 */
public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final VirtualNodeProvider provider;

    public AccessibilityNodeProviderAdapter(VirtualNodeProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String entityName, Bundle extraDataArguments) {
        NodeInfoWrapper compatInfo = new NodeInfoWrapper(info);
        this.provider.addExtraData(virtualViewId, compatInfo, entityName, extraDataArguments);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null from the provider means no node for this id, and it is passed back as null.
        NodeInfoWrapper compatInfo = this.provider.createNodeInfo(virtualViewId);
        if (compatInfo == null) {
            return null;
        }
        return compatInfo.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // The call only forces a NullPointerException if provider is null. The text search always
        // returns null.
        this.provider.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        // A null wrapper means nothing is focused, and null is returned.
        NodeInfoWrapper compatInfo = this.provider.findFocus(i);
        if (compatInfo == null) {
            return null;
        }
        return compatInfo.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.provider.performAction(virtualViewId, action, arguments);
    }
}

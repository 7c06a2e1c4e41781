/*
 * A clickable text span that, on click, makes its owner node perform a stored action and passes
 * the span's id along in a Bundle.
 */
package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int action;
    public final int spanId;
    public final AccessibilityNodeInfoCompat owner;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat owner, int action) {
        this.spanId = spanId;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle arguments = new Bundle();
        // The id goes under the key "ACCESSIBILITY_CLICKABLE_SPAN_ID", so whatever handles the
        // action receives the id of the span that was clicked.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        int i = this.action;
        AccessibilityNodeInfoCompat ownerInfo = this.owner;
        ownerInfo.unwrap().performAction(i, arguments);
    }
}

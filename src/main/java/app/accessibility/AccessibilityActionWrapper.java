/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with its int id, and at
 * class load builds wrappers for the standard actions, keeping eight of them in public constants.
 * A wrapper holds the platform action object it was given, or, when given null, a new
 * AccessibilityAction built from the id and label, so platformAction is set either way. Actions
 * the running SDK may not offer are passed as null below a version check, which sends them down
 * that second path. Equality and hashing go through platformAction alone, while toString turns
 * actionId into a symbolic name through androidx.
 */
package app.accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityActionWrapper {
    /**
     * Never null once a constructor returns: it is either the object passed in or an
     * AccessibilityAction built from actionId and label, and toString casts it to
     * AccessibilityAction.
     */
    public final Object platformAction;
    /**
     * Set from the constructor argument; equals and hashCode ignore it, and among the methods here
     * only toString reads it.
     */
    public final int actionId;

    public static final AccessibilityActionWrapper ACTION_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionWrapper ACTION_CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionWrapper ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionWrapper ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionWrapper ACTION_SCROLL_UP;
    public static final AccessibilityActionWrapper ACTION_SCROLL_LEFT;
    public static final AccessibilityActionWrapper ACTION_SCROLL_RIGHT;
    public static final AccessibilityActionWrapper ACTION_SCROLL_DOWN;

    static {
        // Ids in this first run are single bits, each double the last, from 1 up to 2097152, and
        // all pass a null platform action, so each wrapper gets an action built from its id with a
        // null label.
        new AccessibilityActionWrapper(null, 1, null, null);
        new AccessibilityActionWrapper(null, 2, null, null);
        new AccessibilityActionWrapper(null, 4, null, null);
        new AccessibilityActionWrapper(null, 8, null, null);
        new AccessibilityActionWrapper(null, 16, null, null);
        new AccessibilityActionWrapper(null, 32, null, null);

        ACTION_ACCESSIBILITY_FOCUS = new AccessibilityActionWrapper(null, 64, null, null);
        ACTION_CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionWrapper(null, 128, null, null);

        new AccessibilityActionWrapper(null, 256, null, MoveTextArguments.class);
        new AccessibilityActionWrapper(null, 512, null, MoveTextArguments.class);
        new AccessibilityActionWrapper(null, 1024, null, SelectTextArguments.class);
        new AccessibilityActionWrapper(null, 2048, null, SelectTextArguments.class);

        ACTION_SCROLL_FORWARD = new AccessibilityActionWrapper(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionWrapper(null, 8192, null, null);

        new AccessibilityActionWrapper(null, 16384, null, null);
        new AccessibilityActionWrapper(null, 32768, null, null);
        new AccessibilityActionWrapper(null, 65536, null, null);
        new AccessibilityActionWrapper(null, 131072, null, SetTextArguments.class);
        new AccessibilityActionWrapper(null, 262144, null, null);
        new AccessibilityActionWrapper(null, 524288, null, null);
        new AccessibilityActionWrapper(null, 1048576, null, null);
        new AccessibilityActionWrapper(null, 2097152, null, CustomActionArguments.class);

        // Read once and reused by every version check below.
        int sdkInt = Build.VERSION.SDK_INT;

        // From here on the id comes from android.R.id and a platform action constant is passed in,
        // so the constructor keeps that object instead of building a new one.
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollToPositionArguments.class);

        ACTION_SCROLL_UP = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);

        // Below SDK 29 the ternary yields null, so the constructor builds an action from the id
        // with a null label; on SDK 28, for example, all four page actions take that path.
        new AccessibilityActionWrapper(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionWrapper(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionWrapper(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionWrapper(sdkInt >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);

        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressArguments.class);
        new AccessibilityActionWrapper(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowArguments.class);

        // Same pattern gated at 28, so on SDK 27 both tooltip actions are built from their ids.
        new AccessibilityActionWrapper(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionWrapper(sdkInt >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null);

        // Gated at 30 here, at 32 for the three drag actions and at 33 for text suggestions; a
        // device one level below each gate gets id-built actions.
        new AccessibilityActionWrapper(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionWrapper(sdkInt >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);

        new AccessibilityActionWrapper(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionWrapper(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionWrapper(sdkInt >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);

        new AccessibilityActionWrapper(sdkInt >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        // Below SDK 34 the platform action is not read, and a plain action is built from the id.
        new AccessibilityActionWrapper(sdkInt >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : null, android.R.id.accessibilityActionScrollInDirection, null, null);
    }

    /**
     * Labelled action with no platform object: always takes the branch that builds a new
     * AccessibilityAction from actionId and label.
     */
    public AccessibilityActionWrapper(String label, int actionId) {
        this(null, actionId, label, null);
    }

    /**
     * label is read only when platformAction is null; a non-null platformAction is stored as
     * given, and actionId is not checked against its id.
     */
    public AccessibilityActionWrapper(Object platformAction, int actionId, CharSequence label, Class argumentsClass) {
        this.actionId = actionId;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionWrapper)) {
            return false;
        }
        // Only platformAction is compared, so two wrappers with different actionId values but
        // equal platform actions count as equal.
        Object otherAction = ((AccessibilityActionWrapper) o).platformAction;
        if (this.platformAction == null) {
            if (otherAction != null) return false;
        } else if (!this.platformAction.equals(otherAction)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same object that equals compares, so equal wrappers share a hash code.
        Object obj = this.platformAction;
        return obj != null ? obj.hashCode() : 0;
    }

    @Override
    public final String toString() {
        // The prefix is 27 characters long, and that length is the offset used below to cut the
        // action name out of AccessibilityActionCompat's string.
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        // androidx keeps getActionSymbolicName package-private; AccessibilityActionCompat's public
        // toString prints the same name after the prefix already in sb.
        String actionName = new AccessibilityNodeInfoCompat.AccessibilityActionCompat(this.actionId, null).toString().substring(sb.length());
        // When androidx has no name for the id, the platform action's label is used if it has one;
        // new AccessibilityActionWrapper("Share", id) with an unnamed id prints
        // "AccessibilityActionCompat: Share", while a null label keeps ACTION_UNKNOWN.
        if (actionName.equals("ACTION_UNKNOWN")) {
            Object obj = this.platformAction;
            // The cast needs platformAction to be an AccessibilityAction; any other object given
            // to the four-argument constructor makes this throw ClassCastException.
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                actionName = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        return sb.append(actionName).toString();
    }
}

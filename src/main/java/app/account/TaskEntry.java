/*
 * Immutable pair tying an ActionContext key to an ActionBinder value, both set once in the
 * constructor.
 */
package app.account;

import app.core.ActionBinder;

public final class TaskEntry {
    public final ActionContext key;
    public final ActionBinder value;

    public TaskEntry(ActionContext key, ActionBinder value) {
        this.key = key;
        this.value = value;
    }
}

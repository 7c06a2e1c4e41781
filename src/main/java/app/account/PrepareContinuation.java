/*
 * Continuation frame for ActionBinder.navigateToLead. Inbox and session keep its state across a
 * suspension, and invokeSuspend stores the result, sets label's sign bit and re-enters
 * navigateToLead with a null target and this frame.
 */
package app.account;

import app.core.ActionBinder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.navigation.NavigationTarget;

import app.model.ProjectSummary;

public final class PrepareContinuation extends ContinuationImpl {
    public NavigationTarget inbox;
    public Object result;
    public int label;
    public final ActionBinder owner;
    public ProjectSummary session;

    public PrepareContinuation(ActionBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.navigateToLead(null, this);
    }
}

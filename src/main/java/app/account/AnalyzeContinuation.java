/*
 * Continuation frame for AccountBinder.analyze. Content, format, tag and type keep its values
 * across a suspension, and label records where to resume. invokeSuspend stores the result, sets
 * label's sign bit and re-enters analyze with null arguments and this frame.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AnalyzeContinuation extends ContinuationImpl {
    public String content;

    public String format;

    public String tag;

    public String type;

    public Object result;
    public int label;
    public final AccountBinder owner;

    public AnalyzeContinuation(AccountBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.analyze(null, null, null, this);
    }
}

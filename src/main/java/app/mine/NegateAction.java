/*
 * Passes the negation of the captured flag to the action when invoked, so an action built with
 * true receives false. Each kind branch does the same thing.
 */
package app.mine;

import kotlin.Unit;
import rb.Callback;
import rb.Function1;

public final class NegateAction implements Callback {
  public final int kind;
  public final Function1 action;
  public final boolean flag;

  public NegateAction(Function1 action, boolean flag, int kind) {
    this.kind = kind;
    this.action = action;
    this.flag = flag;
  }

  @Override
  public Object invoke() {
    Boolean valueBool;
    switch (kind) {
      case 0:
        // Boolean.valueOf returns the shared TRUE or FALSE instance, so no new object is created
        // on each call.
        valueBool = Boolean.valueOf(!this.flag);
        this.action.invoke(valueBool);
        break;
      case 1:
        valueBool = Boolean.valueOf(!this.flag);
        this.action.invoke(valueBool);
        break;
      default:
        valueBool = Boolean.valueOf(!this.flag);
        this.action.invoke(valueBool);
        break;
    }
    return Unit.INSTANCE;
  }
}

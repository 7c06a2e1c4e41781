/*
 * Invokes one of the owner's three callbacks with the stored user summary, chosen by kind: 0 calls
 * onStartVoiceCall, 1 calls onStartPrivateChat, and any other value calls onOpenUser.
 */
package app.mine;

import app.model.UserSummary;
import kotlin.Unit;
import rb.Callback;

public final class CallbackRunner implements Callback {
  public final int kind;
  public final MineOrganizationCallbacks owner;
  public final UserSummary request;

  public CallbackRunner(MineOrganizationCallbacks owner, UserSummary request, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.request = request;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0:
        this.owner.onStartVoiceCall.invoke(this.request);
        break;
      case 1:
        this.owner.onStartPrivateChat.invoke(this.request);
        break;
      default:
        this.owner.onOpenUser.invoke(this.request);
        break;
    }
    // Returning Unit lets this object serve as a no-result Kotlin lambda.
    return Unit.INSTANCE;
  }
}

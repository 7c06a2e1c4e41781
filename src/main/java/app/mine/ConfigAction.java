/*
 * Holds every argument of a drawKnowledgeEditor call and replays that call when invoked with a
 * Composer and an Integer. The editor can then be recomposed later from the same resource
 * provider, text values, flag, five Function1 handlers and two Callback handlers. The fields are
 * final, so each replay uses identical arguments, and new values need a new instance.
 */
package app.mine;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.resources.ResourceProvider;
import kotlin.Unit;
import rb.Callback;
import rb.Function1;
import rb.SuspendFunction2;

public final class ConfigAction implements SuspendFunction2 {
  public final ResourceProvider provider;
  public final String name;
  public final String path;
  public final String key;
  public final boolean flag;
  public final String value;
  public final Function1 onStart;
  public final Function1 onStop;
  public final Function1 onPause;
  public final Function1 onResume;
  public final Function1 onReset;
  public final Callback onSuccess;
  public final Callback onFailure;
  
  public ConfigAction(ResourceProvider provider, String name, String path, String key, boolean flag, String value, Function1 onStart, Function1 onStop, Function1 onPause, Function1 onResume, Function1 onReset, Callback onSuccess, Callback onFailure, int changed) {
    this.provider = provider;
    this.name = name;
    this.path = path;
    this.key = key;
    this.flag = flag;
    this.value = value;
    this.onStart = onStart;
    this.onStop = onStop;
    this.onPause = onPause;
    this.onResume = onResume;
    this.onReset = onReset;
    this.onSuccess = onSuccess;
    this.onFailure = onFailure;
  }
  
  @Override
  public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // The flags always come from the constant 1, so every replay passes the same value to
    // drawKnowledgeEditor.
    int flags = ComposeHelpers.updateChangedFlags(1);
    // Arguments go out in constructor order. name, path, key and value share the String type, so
    // swapping two of them here would still compile but feed the editor the wrong text.
    AccountComposablesKt.drawKnowledgeEditor(this.provider, this.name, this.path, this.key, this.flag, this.value, this.onStart, this.onStop, this.onPause, this.onResume, this.onReset, this.onSuccess, this.onFailure, composer, flags);
    return Unit.INSTANCE;
  }
}

/*
 * Captures all twenty-one arguments of CompanySettingsForm and replays the call when invoked with
 * a Composer and an Integer. These are the project, an enabled flag, eight Strings, nine Function1
 * handlers and two Callbacks. The fields are final and set once, so every replay renders with
 * identical arguments, and showing new values requires building a new instance.
 */
package app.mine;

import app.model.ProjectSummary;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import rb.Callback;
import rb.Function1;
import rb.SuspendFunction2;

public final class SetupAction implements SuspendFunction2 {
  public final ProjectSummary project;
  public final boolean enabled;
  public final String name;
  public final String title;
  public final String subtitle;
  public final String prefix;
  public final String suffix;
  public final String summary;
  public final String label;
  public final String hint;
  public final Function1 onTap;
  public final Function1 onLongPress;
  public final Function1 onDrag;
  public final Function1 onDrop;
  public final Function1 onClose;
  public final Function1 onOpen;
  public final Function1 onSave;
  public final Function1 onLoad;
  public final Function1 onCancel;
  public final Callback onConfirm;
  public final Callback onDismiss;
  
  /**
   * Each parameter is copied into the field of the same name, so the constructor order must stay
   * aligned with the field list that invoke reads.
   */
  public SetupAction(ProjectSummary project, boolean enabled, String name, String title, String subtitle, String prefix, String suffix, String summary, String label, String hint, Function1 onTap, Function1 onLongPress, Function1 onDrag, Function1 onDrop, Function1 onClose, Function1 onOpen, Function1 onSave, Function1 onLoad, Function1 onCancel, Callback onConfirm, Callback onDismiss, int changed) {
    this.project = project;
    this.enabled = enabled;
    this.name = name;
    this.title = title;
    this.subtitle = subtitle;
    this.prefix = prefix;
    this.suffix = suffix;
    this.summary = summary;
    this.label = label;
    this.hint = hint;
    this.onTap = onTap;
    this.onLongPress = onLongPress;
    this.onDrag = onDrag;
    this.onDrop = onDrop;
    this.onClose = onClose;
    this.onOpen = onOpen;
    this.onSave = onSave;
    this.onLoad = onLoad;
    this.onCancel = onCancel;
    this.onConfirm = onConfirm;
    this.onDismiss = onDismiss;
  }
  
  @Override
  public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer)obj;
    ((Integer)obj2).intValue();
    // The flags always come from the constant 1, so each replay hands CompanySettingsForm the same
    // value.
    int flags = ComposeHelpers.updateChangedFlags(1);
    // The order must match CompanySettingsForm's parameter list. With eight Strings and nine
    // Function1 handlers side by side, swapping two same-typed fields still compiles but silently
    // routes a text value or handler to the wrong slot of the form.
    AccountComposablesKt.CompanySettingsForm(this.project, this.enabled, this.name, this.title, this.subtitle, this.prefix, this.suffix, this.summary, this.label, this.hint, this.onTap, this.onLongPress, this.onDrag, this.onDrop, this.onClose, this.onOpen, this.onSave, this.onLoad, this.onCancel, this.onConfirm, this.onDismiss, composer, flags);
    return Unit.INSTANCE;
  }
}

/*
 * Defers one of three composable calls, chosen by the constructor that built the object: kind 0
 * renders labeledField, kind 1 renders LayoutSpecs.layout, and kind 2 renders customerSection. All
 * three share the four Object slots and the callback field. Each constructor fills them with its
 * own types, and invoke casts them back according to kind. Every branch takes the Composer from
 * the first invoke argument and computes its own changed flags.
 */
package app.mine;

import app.business.DashboardComposablesKt;
import app.business.NavItem;
import app.state2.ComposeHelpers;
import app.state2.Composer;
import c3.Modifier;
import c3.ModifierArrangement;
import db.Lambda;
import k1.LayoutContent;
import k1.LayoutInfo;
import k1.LayoutSpecs;
import kotlin.Unit;
import p3.IconPainter;
import rb.Callback;
import rb.Function1;
import rb.SuspendFunction2;
import w2.ComposableLambda;
import app.adaptive.AdaptiveLayoutSpec;

import java.util.List;

public final class DispatchAction implements SuspendFunction2 {
  public final int kind;
  public final int count;
  public final int total;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final Lambda callback;
  
  /**
   * Kind 0 stores the painter and three strings in first to fourth in parameter order. total is
   * later passed straight through as the last labeledField argument.
   */
  public DispatchAction(IconPainter iconPainter, String title, String subtitle, String caption, Callback callback, int count, int total) {
    this.kind = 0;
    this.first = iconPainter;
    this.second = title;
    this.third = subtitle;
    this.fourth = caption;
    this.count = count;
    this.total = total;
    // The Lambda cast runs at construction, so a callback that is not a Lambda subclass fails here
    // rather than on invoke. The same holds in the other two constructors.
    this.callback = (Lambda) callback;
  }
  
  /**
   * Kind 2 stores the String in second and the list in third, the reverse of parameter order, and
   * invoke reads them back the same way. Here total feeds the changed flags instead of being
   * passed on.
   */
  public DispatchAction(NavItem navItem, int count, List list, String str, AdaptiveLayoutSpec adaptiveLayoutSpec, Function1 function1, int total) {
    this.kind = 2;
    this.first = navItem;
    this.count = count;
    this.third = list;
    this.second = str;
    this.fourth = adaptiveLayoutSpec;
    this.callback = (Lambda) function1;
    this.total = total;
  }
  
  /**
   * Kind 1 keeps count and total as plain layout arguments, which reach LayoutSpecs.layout
   * unchanged.
   */
  public DispatchAction(Modifier modifier, LayoutInfo layoutInfo, LayoutContent layoutContent, ModifierArrangement modifierArrangement, int count, int total, ComposableLambda composableLambda, int changed) {
    this.kind = 1;
    this.first = modifier;
    this.second = layoutInfo;
    this.third = layoutContent;
    this.fourth = modifierArrangement;
    this.count = count;
    this.total = total;
    this.callback = (Lambda) composableLambda;
  }
  
  @Override
  public Object invoke(Object obj, Object obj2) {
    int changedFlags;
    switch (this.kind) {
      case 0:
        IconPainter iconPainter = (IconPainter)this.first;
        String string = (String)this.second;
        String string2 = (String)this.third;
        String string3 = (String)this.fourth;
        Callback callback = (Callback)this.callback;
        Composer composer = (Composer)obj;
        ((Integer)obj2).intValue();
        // count is ORed with 1 to make the changed flags, while total goes in as the separate
        // final argument.
        AccountComposablesKt.labeledField(iconPainter, string, string2, string3, callback, composer, ComposeHelpers.updateChangedFlags(this.count | 1), this.total);
        break;
      case 1:
        Modifier modifier = (Modifier)this.first;
        LayoutInfo layoutInfo = (LayoutInfo)this.second;
        LayoutContent layoutContent = (LayoutContent)this.third;
        ModifierArrangement modifierArrangement = (ModifierArrangement)this.fourth;
        ComposableLambda composableLambda = (ComposableLambda)this.callback;
        Composer composer2 = (Composer)obj;
        ((Integer)obj2).intValue();
        // Unlike the other two branches, this one builds its flags from a fixed value, not from a
        // stored field.
        changedFlags = ComposeHelpers.updateChangedFlags(1573297);
        LayoutSpecs.layout(modifier, layoutInfo, layoutContent, modifierArrangement, this.count, this.total, composableLambda, composer2, changedFlags);
        break;
      // Default covers kind 2, the only value the constructors set besides 0 and 1.
      default:
        NavItem navItem = (NavItem)this.first;
        List list = (List)this.third;
        String string4 = (String)this.second;
        AdaptiveLayoutSpec adaptiveLayoutSpec = (AdaptiveLayoutSpec)this.fourth;
        Function1 function1 = (Function1)this.callback;
        Composer composer3 = (Composer)obj;
        ((Integer)obj2).intValue();
        // total | 1 supplies the flags, so a total of 6 becomes 7.
        changedFlags = ComposeHelpers.updateChangedFlags(this.total | 1);
        DashboardComposablesKt.customerSection(navItem, this.count, list, string4, adaptiveLayoutSpec, function1, composer3, changedFlags);
        break;
    }
    return Unit.INSTANCE;
  }
}

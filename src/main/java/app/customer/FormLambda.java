/*
 * Freezes every argument of the contact form screen at construction and, when invoked with a
 * Composer and an Integer, replays them in the same order into ContactFormKt.ContactFormScreen.
 * This lets the whole form be handed around and emitted later as a two-argument function. All
 * values are read from final fields, so every emission of one instance shows the same texts,
 * numbers, handlers and flags; showing different values means building a new instance.
 */
package app.customer;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;

public final class FormLambda implements SuspendFunction2 {

    /**
     * The values are grouped by kind but ordered by position: thirteen Strings, then the two
     * Doubles, then eight more Strings. In the call, text14 therefore follows number2 rather than
     * text13.
     */
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final String text5;
    public final String text6;
    public final String text7;
    public final String text8;
    public final String text9;
    public final String text10;
    public final String text11;
    public final String text12;
    public final String text13;
    /**
     * Nullable boxed numbers, passed on as Double objects without unboxing, so a null reaches
     * ContactFormScreen unchanged.
     */
    public final Double number1;
    public final Double number2;
    public final String text14;
    public final String text15;
    public final String text16;
    public final String text17;
    public final String text18;
    public final String text19;
    public final String text20;
    public final String text21;
    /**
     * Twenty-three one-argument callbacks follow the texts. Because they share one type, the
     * compiler cannot catch a swap between any two of them, and each must stay in the slot
     * ContactFormScreen expects.
     */
    public final Function1 handler1;
    public final Function1 handler2;
    public final Function1 handler3;
    public final Function1 handler4;
    public final Function1 handler5;
    public final Function1 handler6;
    public final Function1 handler7;
    public final Function1 handler8;
    public final Function1 handler9;
    public final Function1 handler10;
    public final Function1 handler11;
    public final Function1 handler12;
    public final Function1 handler13;
    public final Function1 handler14;
    public final Function1 handler15;
    public final Function1 handler16;
    public final Function1 handler17;
    public final Function1 handler18;
    public final Function1 handler19;
    public final Function1 handler20;
    public final Function1 handler21;
    public final Function1 handler22;
    public final Function1 handler23;
    /**
     * Two no-argument callbacks, passed after the last handler and before the two flags.
     */
    public final Callback action1;
    public final Callback action2;
    public final boolean flag1;
    public final boolean flag2;

    /**
     * Parameters are assigned in declaration order to the fields at the same position, and the
     * final int is accepted but not stored. Adding or removing a form value means changing this
     * list, the fields and the call in invoke together.
     */
    public FormLambda(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, Double d, Double d2, String str14, String str15, String str16, String str17, String str18, String str19, String str20, String str21, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Function1 function110, Function1 function111, Function1 function112, Function1 function113, Function1 function114, Function1 function115, Function1 function116, Function1 function117, Function1 function118, Function1 function119, Function1 function120, Function1 function121, Function1 function122, Function1 function123, Callback callback, Callback callback2, boolean z, boolean z2, int i) {
        this.text1 = str;
        this.text2 = str2;
        this.text3 = str3;
        this.text4 = str4;
        this.text5 = str5;
        this.text6 = str6;
        this.text7 = str7;
        this.text8 = str8;
        this.text9 = str9;
        this.text10 = str10;
        this.text11 = str11;
        this.text12 = str12;
        this.text13 = str13;
        this.number1 = d;
        this.number2 = d2;
        this.text14 = str14;
        this.text15 = str15;
        this.text16 = str16;
        this.text17 = str17;
        this.text18 = str18;
        this.text19 = str19;
        this.text20 = str20;
        this.text21 = str21;
        this.handler1 = function1;
        this.handler2 = function12;
        this.handler3 = function13;
        this.handler4 = function14;
        this.handler5 = function15;
        this.handler6 = function16;
        this.handler7 = function17;
        this.handler8 = function18;
        this.handler9 = function19;
        this.handler10 = function110;
        this.handler11 = function111;
        this.handler12 = function112;
        this.handler13 = function113;
        this.handler14 = function114;
        this.handler15 = function115;
        this.handler16 = function116;
        this.handler17 = function117;
        this.handler18 = function118;
        this.handler19 = function119;
        this.handler20 = function120;
        this.handler21 = function121;
        this.handler22 = function122;
        this.handler23 = function123;
        this.action1 = callback;
        this.action2 = callback2;
        this.flag1 = z;
        this.flag2 = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer second argument is cast but not used; the flags handed to ContactFormScreen
        // come from updateChangedFlags(1).
        int i = ComposeHelpers.updateChangedFlags(1);
        // This order is the contract with ContactFormScreen: Strings, Doubles, Strings, handlers,
        // callbacks and booleans, with the Composer and flags last.
        ContactFormKt.ContactFormScreen(this.text1, this.text2, this.text3, this.text4, this.text5, this.text6, this.text7, this.text8, this.text9, this.text10, this.text11, this.text12, this.text13, this.number1, this.number2, this.text14, this.text15, this.text16, this.text17, this.text18, this.text19, this.text20, this.text21, this.handler1, this.handler2, this.handler3, this.handler4, this.handler5, this.handler6, this.handler7, this.handler8, this.handler9, this.handler10, this.handler11, this.handler12, this.handler13, this.handler14, this.handler15, this.handler16, this.handler17, this.handler18, this.handler19, this.handler20, this.handler21, this.handler22, this.handler23, this.action1, this.action2, this.flag1, this.flag2, composer, i);
        // The result is Unit because the screen is emitted through the Composer, not returned.
        return Unit.INSTANCE;
    }
}

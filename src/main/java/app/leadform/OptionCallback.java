/*
 * No-argument callback that, each time it runs, passes a single constant to callback and returns
 * Unit, ignoring the callback's result. The constants differ in type: a Character, Booleans,
 * ScheduleDisplayMode values, Strings and CustomerField values. For that reason the Function1 is
 * untyped, and the code that receives the value must accept whatever type its kind produces.
 */
package app.leadform;

import app.customer.CustomerField;

import app.state.ScheduleDisplayMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the fixed value chosen by kind to the callback.
public final class OptionCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    /**
     * Arguments arrive as callback first, then kind, which is the reverse of the field order.
     */
    public OptionCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a value: 1, 3 and 6 all pass false, and 2, 7 and 8 all pass true, so
        // a value cannot be mapped back to a single kind.
        switch (kind) {
            case 0: {
                // Kind 0 passes the character '0', boxed as a Character, rather than a number or a
                // String.
                Character character = '0';
                callback.invoke(character);
                break;
            }
            case 1: {
                callback.invoke(Boolean.FALSE);
                break;
            }
            case 2: {
                callback.invoke(Boolean.TRUE);
                break;
            }
            case 3: {
                callback.invoke(Boolean.FALSE);
                break;
            }
            case 4: {
                callback.invoke(ScheduleDisplayMode.Timeline);
                break;
            }
            case 5: {
                callback.invoke(ScheduleDisplayMode.Calendar);
                break;
            }
            case 6: {
                callback.invoke(Boolean.FALSE);
                break;
            }
            case 7: {
                callback.invoke(Boolean.TRUE);
                break;
            }
            case 8: {
                callback.invoke(Boolean.TRUE);
                break;
            }
            case 9: {
                // Kinds 9 and 10 pass plain Strings rather than enum constants, so the receiver
                // must compare text.
                callback.invoke("approximate");
                break;
            }
            case 10: {
                callback.invoke("exact");
                break;
            }
            case 11: {
                // Kinds 11 to 24 each pass a different CustomerField constant, in an order
                // unrelated to the order of the enum.
                callback.invoke(CustomerField.CompanySize);
                break;
            }
            case 12: {
                callback.invoke(CustomerField.BudgetRange);
                break;
            }
            case 13: {
                callback.invoke(CustomerField.PurchaseTimeline);
                break;
            }
            case 14: {
                callback.invoke(CustomerField.Name);
                break;
            }
            case 15: {
                callback.invoke(CustomerField.Salutation);
                break;
            }
            case 16: {
                callback.invoke(CustomerField.Gender);
                break;
            }
            case 17: {
                callback.invoke(CustomerField.Phone);
                break;
            }
            case 18: {
                callback.invoke(CustomerField.Wechat);
                break;
            }
            case 19: {
                callback.invoke(CustomerField.Email);
                break;
            }
            case 20: {
                callback.invoke(CustomerField.NextFollowUp);
                break;
            }
            case 21: {
                callback.invoke(CustomerField.Tags);
                break;
            }
            case 22: {
                callback.invoke(CustomerField.Remark);
                break;
            }
            case 23: {
                callback.invoke(CustomerField.CompanyName);
                break;
            }
            case 24: {
                callback.invoke(CustomerField.ContactRole);
                break;
            }
            // Any kind not listed falls through to CustomerField.Location, including negative
            // values and values of 25 or more, so an out-of-range kind is never rejected.
            default: {
                callback.invoke(CustomerField.Location);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

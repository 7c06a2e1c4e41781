/*
 * Captures up to four values plus an int and replays them into one of fourteen composable calls
 * when invoked with a Composer and an Integer. The kind chosen at construction selects the branch.
 * Each branch casts composeLambda, secondArg, composeLambdaWithArgs and fourthArg to the types its
 * target takes and forwards them, sometimes in a different order than the field names suggest.
 * number normally travels as flags, ORed with 1 before ComposeHelpers.updateChangedFlags; the
 * exceptions are kind 11, which ORs afterwards, and kind 12, which passes it as a plain argument.
 * The Integer argument is unboxed but never read, and every branch returns Unit.INSTANCE.
 */
package app.leadform;

import app.business.BusinessTopBarActionRequest;
import app.business.DashboardComposablesKt;
import app.business.NavItem;
import app.chat.compose.ChatSection;
import app.customer.ContactFormKt;
import app.icons.IconRowFactory;
import app.mine.AccountComposablesKt;
import app.state.LoginUiState;
import app.state.WaicUiState;
import app.state2.ComposeHelpers;
import app.state2.Composer;
import data.DataHolder;
import data.DataSource;
import db.Unit;
import function.Callback;
import function.CreateRadarAction;
import function.Function1;
import function.Function2;
import graphics.IconPainter;
import lambda.ComposableLambda;
import modifier.Modifier;
import modifier.ModifierCompanion;
import app.compose.BusinessFeatureCallbacks;
import app.compose.RadarScreensKt;
import app.model.OpportunityRadarRecord;
import theme.IntegrationItem;
import theme.ThemeColors;
import theme.ThemeHolder;
import theme.ThemeSection;
import theme.ThemeSpacing;
import theme.ThemeStyles;

import java.util.List;

public final class ComposeLambdaWithArgs implements Function2 {
    /**
     * Branch selector for invoke: 0 to 12 are explicit, and any other value reaches the default
     * icon-button branch.
     */
    public final int kind;
    /**
     * First captured value, forwarded as the first argument of the target call, except in kind 11,
     * where it is the lambda being invoked.
     */
    public final Object composeLambda;
    /**
     * Third captured value; where it appears in the forwarded call depends on the kind, for
     * example fourth in kind 3 and second in kind 6.
     */
    public final Object composeLambdaWithArgs;
    /**
     * Second captured value; kinds 3, 6 and 12 move it later in the forwarded argument list.
     */
    public final Object secondArg;
    /**
     * Fourth captured value; kind 3 moves it up to the second argument.
     */
    public final Object fourthArg;
    /**
     * Caller flags for most kinds, ORed with 1 before updateChangedFlags; kind 12 uses it as a
     * plain argument instead.
     */
    public final int number;

    /**
     * General constructor: the objects fill the first, second, third and fourth slots in order, i
     * becomes number and i2 becomes kind.
     */
    public ComposeLambdaWithArgs(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.composeLambda = obj;
        this.secondArg = obj2;
        this.composeLambdaWithArgs = obj3;
        this.fourthArg = obj4;
        this.number = i;
    }

    /**
     * Kind 10 constructor for the chat section; each argument lands in the same slot the general
     * constructor would use.
     */
    public ComposeLambdaWithArgs(DataSource dataSource, ComposableLambda composableLambda, ThemeHolder themeHolder, ComposableLambda composableLambda2, int i) {
        this.kind = 10;
        this.composeLambda = dataSource;
        this.secondArg = composableLambda;
        this.composeLambdaWithArgs = themeHolder;
        this.fourthArg = composableLambda2;
        this.number = i;
    }

    /**
     * The Composer must be obj. obj2 is cast to Integer and unboxed, so a null or another type
     * throws even though the value is ignored.
     */
    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LoginUiState loginUiState = (LoginUiState) this.composeLambda;
                Function1 function1 = (Function1) this.secondArg;
                Function1 function12 = (Function1) this.composeLambdaWithArgs;
                Function1 function13 = (Function1) this.fourthArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: number 6 becomes 6 | 1 = 7 before updateChangedFlags; every branch
                // except 11 and 12 repeats this step.
                LoginScreenKt2.phoneLoginForm(loginUiState, function1, function12, function13, composer, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 1:
                WaicUiState waicUiState = (WaicUiState) this.composeLambda;
                BusinessTopBarActionRequest businessTopBarActionRequest = (BusinessTopBarActionRequest) this.secondArg;
                Callback callback = (Callback) this.composeLambdaWithArgs;
                BusinessFeatureCallbacks businessFeatureCallbacks = (BusinessFeatureCallbacks) this.fourthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                RadarScreensKt.StateContent(waicUiState, businessTopBarActionRequest, callback, businessFeatureCallbacks, composer2, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 2:
                String str = (String) this.composeLambda;
                OpportunityRadarRecord opportunityRadarRecord = (OpportunityRadarRecord) this.secondArg;
                Callback callback2 = (Callback) this.composeLambdaWithArgs;
                CreateRadarAction createRadarAction = (CreateRadarAction) this.fourthArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                RadarScreensKt.showRadarDialog(str, opportunityRadarRecord, callback2, createRadarAction, composer3, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 3:
                List list = (List) this.composeLambda;
                Function1 function14 = (Function1) this.secondArg;
                Function1 function15 = (Function1) this.composeLambdaWithArgs;
                String str2 = (String) this.fourthArg;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 3 reorders its arguments: fourthArg, the String, goes second, and
                // ModifierCompanion.INSTANCE is supplied as the modifier rather than a captured
                // value.
                IconRowFactory.show(list, str2, function14, function15, ModifierCompanion.INSTANCE, composer4, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 4:
                WaicUiState waicUiState2 = (WaicUiState) this.composeLambda;
                Function1 function16 = (Function1) this.secondArg;
                Function1 function17 = (Function1) this.composeLambdaWithArgs;
                Function2 function2 = (Function2) this.fourthArg;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.settingsSection(waicUiState2, function16, function17, function2, composer5, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 5:
                WaicUiState waicUiState3 = (WaicUiState) this.composeLambda;
                Function1 function18 = (Function1) this.secondArg;
                Function1 function19 = (Function1) this.composeLambdaWithArgs;
                Function1 function110 = (Function1) this.fourthArg;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountComposablesKt.NotificationSettings(waicUiState3, function18, function19, function110, composer6, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 6:
                WaicUiState waicUiState4 = (WaicUiState) this.composeLambda;
                Function1 function111 = (Function1) this.secondArg;
                Callback callback3 = (Callback) this.composeLambdaWithArgs;
                Callback callback4 = (Callback) this.fourthArg;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 6 forwards the two callbacks before the Function1 held in secondArg; the
                // kind 6 constructor stores them to fit this order.
                AccountComposablesKt.biometricSection(waicUiState4, callback3, callback4, function111, composer7, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 7:
                Callback callback5 = (Callback) this.composeLambda;
                Modifier modifier = (Modifier) this.secondArg;
                DataHolder dataHolder = (DataHolder) this.composeLambdaWithArgs;
                ComposableLambda composableLambda = (ComposableLambda) this.fourthArg;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ThemeSection.render(callback5, modifier, dataHolder, composableLambda, composer8, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 8:
                ThemeSpacing themeSpacing = (ThemeSpacing) this.composeLambda;
                ThemeColors themeColors = (ThemeColors) this.secondArg;
                ThemeStyles themeStyles = (ThemeStyles) this.composeLambdaWithArgs;
                ComposableLambda composableLambda2 = (ComposableLambda) this.fourthArg;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                IntegrationItem.render(themeSpacing, themeColors, themeStyles, composableLambda2, composer9, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 9:
                String str3 = (String) this.composeLambda;
                Function1 function112 = (Function1) this.secondArg;
                Callback callback6 = (Callback) this.composeLambdaWithArgs;
                Callback callback7 = (Callback) this.fourthArg;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContactFormKt.followUpTimePicker(str3, function112, callback6, callback7, composer10, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 10:
                DataSource dataSource = (DataSource) this.composeLambda;
                ComposableLambda composableLambda3 = (ComposableLambda) this.secondArg;
                ThemeHolder themeHolder = (ThemeHolder) this.composeLambdaWithArgs;
                ComposableLambda composableLambda4 = (ComposableLambda) this.fourthArg;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChatSection.show(dataSource, composableLambda3, themeHolder, composableLambda4, composer11, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 11:
                ComposableLambda composableLambda5 = (ComposableLambda) this.composeLambda;
                Object obj3 = this.secondArg;
                Object obj4 = this.composeLambdaWithArgs;
                Object obj5 = this.fourthArg;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 11 applies updateChangedFlags to number first and sets the low bit
                // afterwards, so number 4 yields updateChangedFlags(4) | 1.
                composableLambda5.renderWithArgs(obj3, obj4, obj5, composer12, ComposeHelpers.updateChangedFlags(this.number) | 1);
                return Unit.INSTANCE;
            case 12:
                NavItem navItem = (NavItem) this.composeLambda;
                List list2 = (List) this.composeLambdaWithArgs;
                String str4 = (String) this.fourthArg;
                Function1 function113 = (Function1) this.secondArg;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Kind 12 passes number as pagedTabRow's second argument, and uses a flags value
                // derived from a literal 1.
                DashboardComposablesKt.pagedTabRow(navItem, this.number, list2, str4, function113, composer13, ComposeHelpers.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 to 12 lands here, including negative values, and expects an
            // IconPainter, a String, a Callback and a Modifier.
            default:
                IconPainter iconPainter = (IconPainter) this.composeLambda;
                String str5 = (String) this.secondArg;
                Callback callback8 = (Callback) this.composeLambdaWithArgs;
                Modifier modifier2 = (Modifier) this.fourthArg;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                DashboardComposablesKt.iconButton(iconPainter, str5, callback8, modifier2, composer14, ComposeHelpers.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 12 constructor: i becomes number, later passed as a plain argument, and the trailing
     * int i2 is not stored.
     */
    public ComposeLambdaWithArgs(NavItem navItem, int i, List list, String str, Function1 function1, int i2) {
        this.kind = 12;
        this.composeLambda = navItem;
        this.number = i;
        this.composeLambdaWithArgs = list;
        this.fourthArg = str;
        this.secondArg = function1;
    }

    /**
     * Kind 6 constructor: callback fills the third slot, callback2 the fourth and function1 the
     * second, matching the order case 6 unpacks.
     */
    public ComposeLambdaWithArgs(WaicUiState waicUiState, Callback callback, Callback callback2, Function1 function1, int i) {
        this.kind = 6;
        this.composeLambda = waicUiState;
        this.composeLambdaWithArgs = callback;
        this.fourthArg = callback2;
        this.secondArg = function1;
        this.number = i;
    }

    /**
     * Kind 3 constructor: the String goes to fourthArg and the two functions to secondArg and
     * composeLambdaWithArgs, which case 3 reorders when it calls IconRowFactory.show.
     */
    public ComposeLambdaWithArgs(List list, String str, Function1 function1, Function1 function12, int i) {
        this.kind = 3;
        this.composeLambda = list;
        this.fourthArg = str;
        this.secondArg = function1;
        this.composeLambdaWithArgs = function12;
        this.number = i;
    }
}

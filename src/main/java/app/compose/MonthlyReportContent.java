/*
 * Composes a column for a monthly visit report. An optional full-width button comes first. Then,
 * when loading is true, an editable text field appears with confirm and cancel buttons; when
 * loading is false, the report body is shown as Markdown with a single button. The callbacks come
 * in through the constructor and are only handed on to the buttons and the text field, so none of
 * them is called here.
 */
package app.compose;

import app.icons.BuilderAppender;
import app.icons.MarkdownTextKt;
import app.leadform.ReportLambda;
import app.leadform.SettingsContent;
import app.model.VisitMonthlyReportRecord;
import app.resources.ResourceProvider;

public final class MonthlyReportContent implements rb.e_2 {

    public final Boolean flag;
    public final rb.a_2 action;

    public final boolean loading;

    public final String label;
    public final rb.c_2 onValueChange;

    public final VisitMonthlyReportRecord record;
    public final rb.a_2 secondaryAction;

    public final ResourceProvider resources;
    public final rb.a_2 buttonAction;
    public final rb.a_2 cancelAction;

    /**
     * Arguments map one to one onto fields in order. callback3 becomes buttonAction, used by the
     * confirm button, and callback4 becomes cancelAction.
     */
    public MonthlyReportContent(Boolean bool, rb.a_2 callback, boolean z, String str, rb.c_2 function1, VisitMonthlyReportRecord visitMonthlyReportRecord, rb.a_2 callback2, ResourceProvider resourceProvider, rb.a_2 callback3, rb.a_2 callback4) {
        this.flag = bool;
        this.action = callback;
        this.loading = z;
        this.label = str;
        this.onValueChange = function1;
        this.record = visitMonthlyReportRecord;
        this.secondaryAction = callback2;
        this.resources = resourceProvider;
        this.buttonAction = callback3;
        this.cancelAction = callback4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l2.f0_2 composer = (l2.f0_2) obj;
        int changedFlags = (Integer) obj2;
        // For example, changedFlags 2 makes shouldCompose false and forceFlag 0, while
        // changedFlags 3 makes both true. When P returns false, only S runs.
        boolean shouldCompose = (changedFlags & 3) != 2;
        int forceFlag = changedFlags & 1;
        c4.i2_2 applier = composer.a;
        if (composer.P(forceFlag, shouldCompose)) {
            c3.n_2 modifier = c3.n_2.a;
            c3.q_2 padded = k1.c_2.A(modifier, 14);
            k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.g(12), c3.b_2.d0, composer, 6);
            int keyHash = Long.hashCode(composer.T);
            l2.j1_2 locals = composer.l();
            c3.q_2 materialized = c3.a_2.c(padded, composer);
            c4.f_2 nodeFactory = c4.g_2.b;
            composer.a0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.k0();
            }
            // The setter handles are kept in locals because the inner row node reuses them below,
            // in the same order as the column uses them.
            c4.e_2 setMeasurePolicy = c4.g_2.f;
            l2.q_2.B(columnPolicy, composer, setMeasurePolicy);
            c4.e_2 setLocals = c4.g_2.e;
            l2.q_2.B(locals, composer, setLocals);
            Integer keyHashValue = keyHash;
            c4.e_2 setKeyHash = c4.g_2.g;
            l2.q_2.B(keyHashValue, composer, setKeyHash);
            c4.d_2 updateKeyHash = c4.g_2.h;
            l2.q_2.x(composer, updateKeyHash);
            c4.e_2 setModifier = c4.g_2.d;
            l2.q_2.B(materialized, composer, setModifier);
            // The top button is shown only when both the flag and its action are present.
            if (flag != null && action != null) {
                // Each arm of this branch opens a group with its own key through X and closes it
                // with p(false), so the open and close calls stay paired whichever arm is taken.
                composer.X(-1423125866);
                // Tapping this button hands off to action. Its content is a ScreenContentLambda2
                // built over flag and resources.
                h2.w3_2.g(action, k1.x1_2.c(modifier, 1.0F), false, ((h2.k4_2) composer.j(h2.l4_2.a)).b, null, null, null,
                        w2.i_2.d(1535834417, new ScreenContentLambda2(flag, resources, 1), composer), composer, 805306416, 500);
                composer.p(false);
            } else {
                composer.X(-1422804892);
                composer.p(false);
            }
            if (loading) {
                // Text field followed by a row with two equally weighted buttons.
                composer.X(-1422748224);
                c3.q_2 fieldModifier = k1.x1_2.d(k1.x1_2.c(modifier, 1.0F), 320);
                w2.d_2 fieldLabel = w2.i_2.d(-337736270, new ReportLambda(resources, 5), composer);
                h2.j3_2.a(label, onValueChange, fieldModifier, false, null, fieldLabel, null, null, null, null, null, null, false, 0, 0, null, null, composer,
                        1573248, 0, 8388536);
                // The row is a second node opened inside the column, using the same nodeFactory
                // and setter handles. Its key hash is written through
                // BuilderAppender.setCompositeKeyHash instead of the two separate l2.q_2 calls
                // used for the column.
                k1.t1_2 rowPolicy = k1.s1_2.a(k1.i_2.g(10), c3.b_2.a0, composer, 6);
                int rowKeyHash = Long.hashCode(composer.T);
                l2.j1_2 rowLocals = composer.l();
                c3.q_2 rowModifier = c3.a_2.c(modifier, composer);
                composer.a0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.k0();
                }
                l2.q_2.B(rowPolicy, composer, setMeasurePolicy);
                l2.q_2.B(rowLocals, composer, setLocals);
                BuilderAppender.setCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, updateKeyHash);
                l2.q_2.B(rowModifier, composer, setModifier);
                c3.q_2 confirmModifier = k1.u1_2.a(1.0F);
                // shapesLocal is read once for each button, so both buttons take the same shape
                // value b.
                l2.k2_2 shapesLocal = h2.l4_2.a;
                r1.d_2 confirmShape = ((h2.k4_2) composer.j(shapesLocal)).b;
                w2.d_2 confirmContent = w2.i_2.d(1254405110, new SettingsContent(resources, 7), composer);
                h2.w3_2.g(buttonAction, confirmModifier, false, confirmShape, null, null, null, confirmContent, composer, 805306368, 500);
                c3.q_2 cancelModifier = k1.u1_2.a(1.0F);
                r1.d_2 cancelShape = ((h2.k4_2) composer.j(shapesLocal)).b;
                w2.d_2 cancelContent = w2.i_2.d(1234918968, new SettingsContent(resources, 8), composer);
                h2.w3_2.b(cancelAction, cancelModifier, false, cancelShape, null, null, null, null, cancelContent, composer, 805306368, 500);
                // p(true) closes the row node and p(false) then closes the group opened by X, in
                // that order.
                composer.p(true);
                composer.p(false);
            } else {
                composer.X(-1421769120);
                String content = record.content;
                // When zb.h_2.C reports true for the record's content, the localized empty-body
                // string is shown in its place. MarkdownText therefore gets either that string or
                // the record's own text.
                String text = zb.h_2.C(content)
                        ? resources.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_monthly_report_empty_body)
                        : content;
                MarkdownTextKt.MarkdownText(0, 3120, 0L, k1.x1_2.c(modifier, 1.0F), text, composer);
                c3.q_2 buttonModifier = k1.x1_2.c(modifier, 1.0F);
                r1.d_2 buttonShape = ((h2.k4_2) composer.j(h2.l4_2.a)).b;
                w2.d_2 buttonContent = w2.i_2.d(1119806897, new SettingsContent(resources, 9), composer);
                h2.w3_2.g(secondaryAction, buttonModifier, false, buttonShape, null, null, null, buttonContent, composer, 805306416, 500);
                composer.p(false);
            }
            // Closes the column node begun with a0 at the top, after whichever branch ran.
            composer.p(true);
        } else {
            composer.S();
        }
        return db.f0_2.a;
    }
}

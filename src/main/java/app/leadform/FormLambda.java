/*
 * Two-argument callback that, given a Composer and an Integer, forwards a captured set of
 * text-field arguments to one of two calls. The constructor used fixes kind, and with it the
 * runtime types held in the shared Object fields. The casts in invoke succeed only because each
 * constructor stores types that match its kind. Kind 0 calls labeledTextField and derives the
 * changed flags from flags|1. Kind 1 calls j3_2.b, derives the changed flags from a constant, and
 * passes flags and extra as plain arguments.
 */
package app.leadform;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import h2.j3_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class FormLambda implements Function2 {
    /**
     * 0 for the String-label constructor and 1 for the TextFieldValue constructor; no other value
     * is ever set, and invoke treats anything but 0 as kind 1.
     */
    public final int kind;
    /**
     * The Object fields are typed by kind: for kind 0 text and label are Strings, for kind 1 text
     * is a TextFieldValue and label a TextStyle.
     */
    public final Object text;
    public final Object label;
    /**
     * Handed unchanged to both calls as the second or third argument.
     */
    public final Function1 callback;
    public final Object context;
    public final Modifier field;
    public final boolean enabled;
    public final Function2 content;
    public final Object options;
    public final Object leading;
    public final Object trailing;
    public final VisualTransformation style;
    /**
     * In kind 0 this is the base for the changed flags (flags|1); in kind 1 it is passed as an
     * ordinary argument and has no effect on the changed flags.
     */
    public final int flags;
    /**
     * Passed as the last argument in kind 0 and as the argument right after flags in kind 1.
     */
    public final int extra;

    public FormLambda(String text, String label, Function1 callback, ImageVector context, Modifier field,
            boolean enabled, Function2 content, List options, Function1 leading, Function1 trailing,
            VisualTransformation style, int flags, int extra) {
        this.kind = 0;
        this.text = text;
        this.label = label;
        this.callback = callback;
        this.context = context;
        this.field = field;
        this.enabled = enabled;
        this.content = content;
        this.options = options;
        this.leading = leading;
        this.trailing = trailing;
        this.style = style;
        this.flags = flags;
        this.extra = extra;
    }

    public FormLambda(TextFieldValue text, Function1 callback, Modifier field, boolean enabled, TextStyle label,
            Function2 content, VisualTransformation style, KeyboardOptions leading, KeyboardActions trailing,
            int flags, int extra, Shape context, TextFieldColors options, int unused) {
        this.kind = 1;
        this.text = text;
        this.callback = callback;
        this.field = field;
        this.enabled = enabled;
        this.label = label;
        this.content = content;
        this.style = style;
        this.leading = leading;
        this.trailing = trailing;
        this.flags = flags;
        this.extra = extra;
        this.context = context;
        this.options = options;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                String text = (String) this.text;
                String label = (String) this.label;
                ImageVector context = (ImageVector) this.context;
                List options = (List) this.options;
                Function1 leading = (Function1) this.leading;
                Function1 trailing = (Function1) this.trailing;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Example: flags = 4 gives 4|1 = 5 before updateChangedFlags, while extra is
                // passed through untouched after the composer and updated flags.
                int updated = app.state2.ComposeHelpers.updateChangedFlags(flags | 1);
                LoginScreenKt2.labeledTextField(text, label, callback, context, field, enabled, content, options,
                        leading, trailing, style, composer, updated, extra);
                break;
            }
            default: {
                // In kind 1, leading and trailing carry the keyboard options and actions, and
                // context and options the shape and colours.
                TextFieldValue requestKey = (TextFieldValue) this.text;
                TextStyle inputState = (TextStyle) this.label;
                KeyboardOptions colors = (KeyboardOptions) this.leading;
                KeyboardActions defaults = (KeyboardActions) this.trailing;
                Shape context = (Shape) this.context;
                TextFieldColors textFieldStyle = (TextFieldColors) this.options;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // Unlike kind 0, the value given to updateChangedFlags is fixed and does not
                // depend on flags or on the incoming Integer.
                int updated = app.state2.ComposeHelpers.updateChangedFlags(12582913);
                j3_2.b(requestKey, callback, field, enabled, inputState, content, style,
                        colors, defaults, flags, extra, context, textFieldStyle, composer, updated);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

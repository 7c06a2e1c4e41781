package app.leadform;

import h2.d5_2;
import h2.j3_2;

import rb.Function1;
import rb.Function2;

import java.util.List;

/**
 * Holds the arguments of one of two text-field calls; kind, fixed by the constructor, says which
 * field types to cast back to in invoke.
 */
public final class FormLambda implements Function2 {
    public final int kind;
    /**
     * The Object fields are typed by kind: for kind 0 text and label are Strings, for kind 1 text
     * is s4.v_2 and label is n4.o0_2.
     */
    public final Object text;
    public final Object label;
    public final Function1 callback;
    public final Object context;
    public final c3.q_2 field;
    public final boolean enabled;
    public final Function2 content;
    public final Object options;
    public final Object leading;
    public final Object trailing;
    public final s4.e0_2 style;
    public final int flags;
    public final int extra;

    public FormLambda(String text, String label, Function1 callback, p3.f_2 context, c3.q_2 field,
            boolean enabled, Function2 content, List options, Function1 leading, Function1 trailing,
            s4.e0_2 style, int flags, int extra) {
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

    public FormLambda(s4.v_2 text, Function1 callback, c3.q_2 field, boolean enabled, n4.o0_2 label,
            Function2 content, s4.e0_2 style, s1.g0_2 leading, s1.f0_2 trailing,
            int flags, int extra, j3.o0_2 context, d5_2 options, int unused) {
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
                // These casts only hold because the kind 0 constructor stored these exact types; a
                // mismatch throws ClassCastException.
                String text = (String) this.text;
                String label = (String) this.label;
                p3.f_2 context = (p3.f_2) this.context;
                List options = (List) this.options;
                Function1 leading = (Function1) this.leading;
                Function1 trailing = (Function1) this.trailing;
                l2.f0_2 composer = (l2.f0_2) o;
                ((Integer) o1).getClass();
                // Bit 0 of flags is set before D; for example flags 4 becomes 5.
                int updated = l2.q_2.D(flags | 1);
                LoginScreenKt2.labeledTextField(text, label, callback, context, field, enabled, content, options,
                        leading, trailing, style, composer, updated, extra);
                break;
            }
            default: {
                // In kind 1, leading and trailing carry s1.g0_2 and s1.f0_2, and context and
                // options carry j3.o0_2 and d5_2.
                s4.v_2 requestKey = (s4.v_2) this.text;
                n4.o0_2 inputState = (n4.o0_2) this.label;
                s1.g0_2 colors = (s1.g0_2) this.leading;
                s1.f0_2 defaults = (s1.f0_2) this.trailing;
                j3.o0_2 context = (j3.o0_2) this.context;
                d5_2 textFieldStyle = (d5_2) this.options;
                l2.f0_2 composer = (l2.f0_2) o;
                ((Integer) o1).getClass();
                // Kind 1 passes a fixed 12582913 to D rather than deriving it from flags; flags
                // and extra are passed to j3_2.b as ordinary arguments.
                int updated = l2.q_2.D(12582913);
                j3_2.b(requestKey, callback, field, enabled, inputState, content, style,
                        colors, defaults, flags, extra, context, textFieldStyle, composer, updated);
                break;
            }
        }
        return db.Unit.INSTANCE;
    }
}

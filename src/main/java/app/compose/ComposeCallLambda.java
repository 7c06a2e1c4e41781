/*
 * Captures the arguments of one composable call so it can be replayed when invoked with a
 * Composer. The constructor used sets kind: the String constructor makes kind 0, which calls
 * RadarScreensKt.showValueCard, and the other makes kind 1, which calls h2.w3_2.iconButton.
 * firstArg, secondArg and thirdArg are shared slots. They hold Strings in kind 0 and colors, a
 * shape and a content lambda in kind 1, and invoke casts them to match.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallLambda implements Function2 {
    /**
     * The type stored here depends on kind, so it has to match what the matching invoke branch
     * casts it to.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changedBits;
    public final int kind;
    /**
     * Passed to the target composable unchanged on every invoke.
     */
    public final int changedMask;

    public ComposeCallLambda(String str, String str2, String str3, boolean z, androidx.compose.ui.Modifier modifier, Function0 callback, int i, int changedMask) {
        this.kind = 0;
        this.firstArg = str;
        this.secondArg = str2;
        this.thirdArg = str3;
        this.enabled = z;
        this.modifier = modifier;
        this.onClick = callback;
        this.changedBits = i;
        this.changedMask = changedMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String msg = (String) this.firstArg;
                String msg2 = (String) this.secondArg;
                String str = (String) this.thirdArg;
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The stored bits get their lowest bit set before l2.q_2.D, and the field stays
                // unchanged. A stored 4 goes in as 5 on every call.
                int changedBits = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.showValueCard(msg, msg2, str, this.enabled, this.modifier, this.onClick, $composer, changedBits, this.changedMask);
                return Unit.INSTANCE;
            // Reached only through the second constructor, which sets kind 1.
            default:
                androidx.compose.material3.IconButtonColors colors = (androidx.compose.material3.IconButtonColors) this.firstArg;
                androidx.compose.ui.graphics.Shape elevation = (androidx.compose.ui.graphics.Shape) this.secondArg;
                androidx.compose.runtime.internal.ComposableLambda label = (androidx.compose.runtime.internal.ComposableLambda) this.thirdArg;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = l2.q_2.D(this.changedBits | 1);
                // The argument order differs from kind 0: onClick, modifier and enabled come
                // first, then the three shared slots.
                h2.w3_2.iconButton(this.onClick, this.modifier, this.enabled, colors, elevation, label, composer, changedFlags, this.changedMask);
                return Unit.INSTANCE;
        }
    }

    public ComposeCallLambda(Function0 callback, androidx.compose.ui.Modifier modifier, boolean z, androidx.compose.material3.IconButtonColors colors, androidx.compose.ui.graphics.Shape elevation, androidx.compose.runtime.internal.ComposableLambda label, int i, int i2) {
        this.kind = 1;
        this.onClick = callback;
        this.modifier = modifier;
        this.enabled = z;
        this.firstArg = colors;
        this.secondArg = elevation;
        this.thirdArg = label;
        this.changedBits = i;
        this.changedMask = i2;
    }
}

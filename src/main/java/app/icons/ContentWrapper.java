/*
 * Builds its content by passing route, modifier, label, two callbacks and a wrapped content lambda
 * to b1.m_2.b, or calls composer.S() when P rejects the dirty flags. Both callbacks are kept in
 * the composer's slots across calls.
 */
package app.icons;

public abstract class ContentWrapper {
    public static final void render(ca.a0_2 route, c3.q_2 contentModifier, String label, w2.d_2 content, l2.f0_2 composer, int changed) {
        composer.Y(1232485365);
        // Example: changed 0 and f(route) true gives dirty 4; 4 & 1171 is 4, not 1170, so P gets
        // true as its second argument.
        int dirty = (composer.f(route) ? 4 : 2) | changed;
        if(composer.P(dirty & 1, (dirty & 1171) != 1170)) {
            // Both callbacks are created once and remembered by the composer
            Object first = composer.M();
            l2.d_2 empty = l2.k_2.a;
            if(first == empty) {
                first = new c1.q1_2(18);
                composer.h0(first);
            }
            rb.c_2 firstCallback = (rb.c_2) first;
            Object second = composer.M();
            if(second == empty) {
                second = new c1.q1_2(19);
                composer.h0(second);
            }
            b1.m_2.b(
                route, contentModifier,
                firstCallback,
                null, label, (rb.c_2) second,
                w2.i_2.d(1096282248, new ca.z_2(0, content), composer),
                composer, dirty & 14 | 0x1b61b0, 8
            );
        } else {
            composer.S();
        }

        l2.o1_2 scope = composer.s();
        if(scope != null) {
            // The stored ba.v_2 takes the caller's original changed value, not dirty.
            scope.d = new ba.v_2(route, contentModifier, label, content, changed, 7);
        }

    }
}

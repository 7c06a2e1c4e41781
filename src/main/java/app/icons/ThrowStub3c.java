/*
 * Singleton t8.d_2; its a method throws the result of a0.u_2.l(value). Class loading hands r0_2.r
 * a p0_2 chain nested through r0_2.b with 2, 3 and 4.
 */
package app.icons;

import app.icons.l0_2;
import app.icons.p0_2;
import app.icons.r0_2;

public final class ThrowStub3c implements t8.d_2 {
    public static final ThrowStub3c INSTANCE = new ThrowStub3c();

    static {
        r0_2.r(
            a0.u_2.t(p0_2.class, r0_2.b(a0.u_2.t(p0_2.class, r0_2.b(a0.u_2.t(p0_2.class, r0_2.b(a0.u_2.t(p0_2.class, new l0_2(1)), 2)), 3)), 4))
        );
    }

    public final void a(Object value, Object context) {
        throw a0.u_2.l(value);
    }
}

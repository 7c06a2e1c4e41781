package app.icons;

public abstract class DashboardIcons {
    public static p3.f_2 cachedIcon;

    public static final p3.f_2 getDashboardIcon() {
        // The path is built only while cachedIcon is null; later calls return the stored instance.
        p3.f_2 cached = DashboardIcons.cachedIcon;
        if(cached != null) {
            return cached;
        } else {
            // Path coordinates below all stay within 3..21, inside the 24-unit values given here.
            p3.e_2 builder = new p3.e_2("Filled.Dashboard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = p3.h0_2.a;
            j3.q0_2 fill = new j3.q0_2(j3.u_2.b);
            // Four filled rectangles
            g0.v1_2 path = new g0.v1_2(3);
            path.q(3.0F, 13.0F);
            path.n(8.0F);
            path.o(11.0F, 3.0F);
            path.o(3.0F, 3.0F);
            path.w(10.0F);
            path.g();
            path.q(3.0F, 21.0F);
            path.n(8.0F);
            path.w(-6.0F);
            path.o(3.0F, 15.0F);
            path.w(6.0F);
            path.g();
            path.q(13.0F, 21.0F);
            path.n(8.0F);
            path.o(21.0F, 11.0F);
            path.n(-8.0F);
            path.w(10.0F);
            path.g();
            path.q(13.0F, 3.0F);
            path.w(6.0F);
            path.n(8.0F);
            path.o(21.0F, 3.0F);
            path.n(-8.0F);
            path.g();
            p3.e_2.a(builder, path.a, 0, fill);
            p3.f_2 icon = builder.b();
            // Stored before returning so later calls reuse this icon instead of rebuilding the
            // path.
            DashboardIcons.cachedIcon = icon;
            return icon;
        }
    }
}

package app.adaptive;

import app.customer.ContactFormKt;
import app.icons.BuilderAppender;
import app.leadform.ButtonTextContent;
import app.leadform.OptionCallback;
import app.resources.ResourceProvider;

import c4.i2_2;

import h2.i5;
import h2.k4_2;
import h2.l4_2;
import h2.t0_2;
import h2.u0_2;
import h2.u5_2;
import h2.v5_2;
import h2.w3_2;
import h2.z4;

import k1.o1_2;
import k1.s1_2;
import k1.t1_2;
import k1.u1_2;
import k1.x1_2;

import app.state2.j1_2;
import app.state2.k2_2;

import n4.o0_2;

/**
 * Composable body with two layouts chosen by kind: 0 draws a location card with an icon, two text
 * lines and up to two buttons, 1 draws a location summary with mode options. Fields are reused
 * across kinds, so their runtime type depends on kind.
 */
public final class LocationInfoContent implements rb.e_2 {
    public final int kind;
    public final boolean isManualLocation;
    public final Object stringResolver;
    public final String primaryText;
    public final String secondaryText;
    public final String locationDetail;
    public final Object remarkText;
    public final db.f_2 onLocationAction;
    public final String locationTitle;

    /**
     * Kind 0. The constructor swaps its last lambdas: the onLocationAction argument lands in
     * remarkText and the remarkText argument in onLocationAction; invoke reads them back in that
     * same swapped order.
     */
    public LocationInfoContent(boolean isManualLocation, p3.f_2 iconPainter, String primaryText, String secondaryText, String locationDetail, rb.a_2 onLocationAction, rb.a_2 remarkText, String locationTitle) {
            kind = 0;
            this.isManualLocation = isManualLocation;
            stringResolver = iconPainter;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.locationDetail = locationDetail;
            this.remarkText = onLocationAction;
            this.onLocationAction = remarkText;
            this.locationTitle = locationTitle;
        }

    /**
     * Kind 1. Here remarkText holds a String and onLocationAction holds a one-argument callback,
     * so each field's cast in invoke must match this constructor.
     */
    public LocationInfoContent(String primaryText, String secondaryText, String locationDetail, boolean isManualLocation, ResourceProvider resourceProvider, String locationTitle, String remarkText, rb.c_2 onModeChange) {
            kind = 1;
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            this.locationDetail = locationDetail;
            this.isManualLocation = isManualLocation;
            stringResolver = resourceProvider;
            this.locationTitle = locationTitle;
            this.remarkText = remarkText;
            onLocationAction = onModeChange;
        }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.kind;
        db.f0_2 unit = db.f0_2.a;
        c3.n_2 companion = c3.n_2.a;
        db.f_2 action = this.onLocationAction;
        Object remarkValue = this.remarkText;
        String title = this.locationTitle;
        Object resolver = this.stringResolver;
        boolean manual = this.isManualLocation;
        String detail = this.locationDetail;
        // Any kind other than 0 takes the default branch and casts the fields as the second
        // constructor stored them.
        switch (mode) {
            case 0: {
                p3.f_2 iconPainter = (p3.f_2) resolver;
                rb.a_2 callback = (rb.a_2) remarkValue;
                rb.a_2 callback2 = (rb.a_2) action;
                l2.f0_2 composer = (l2.f0_2) p1;
                int value = (Integer) p2;
                // Bits 0-1 of the changed flags equal 2 only when nothing changed and the group
                // may be skipped; bit 0 forces composition.
                boolean changed = (value & 3) != 2;
                i2_2 composerStorage = composer.a;
                // When P returns false the whole body is skipped and S lets the composer reuse the
                // prior output.
                if (composer.P(value & 1, changed)) {
                    float outerSpacing = 16;
                    c3.q_2 paddedModifier = k1.c_2.B(companion, 18, outerSpacing);
                    k1.g_2 columnSpacing = k1.i_2.g(outerSpacing);
                    c3.g_2 startAlignment = c3.b_2.d0;
                    k1.u_2 columnLayout = k1.s_2.a(columnSpacing, startAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    j1_2 localMap = composer.l();
                    c3.q_2 nodeModifier = c3.a_2.c(paddedModifier, composer);
                    c4.h_2.b.getClass();
                    c4.f_2 recomposeScopeRef = c4.g_2.b;
                    // Each layout node follows the same order: start the node, create it when
                    // inserting (S true) or reuse it otherwise, then set layout, locals, key hash
                    // and modifier. Changing that order breaks node updates.
                    composer.a0();
                    if (composer.S) {
                        composer.k(recomposeScopeRef);
                    } else {
                        composer.k0();
                    }
                    c4.e_2 composerSlot = c4.g_2.f;
                    l2.q_2.B(columnLayout, composer, composerSlot);
                    c4.e_2 scopeSlot = c4.g_2.e;
                    l2.q_2.B(localMap, composer, scopeSlot);
                    Integer boxedKeyHash = keyHash;
                    c4.e_2 composerSlot2 = c4.g_2.g;
                    l2.q_2.B(boxedKeyHash, composer, composerSlot2);
                    c4.d_2 composerFlag = c4.g_2.h;
                    l2.q_2.x(composer, composerFlag);
                    c4.e_2 composerSlot3 = c4.g_2.d;
                    l2.q_2.B(nodeModifier, composer, composerSlot3);
                    c3.h_2 modifierArrangement = c3.b_2.b0;
                    float rowSpacing = 10;
                    t1_2 rowLayout = s1_2.a(k1.i_2.g(rowSpacing), modifierArrangement, composer, 54);
                    int keyHash2 = Long.hashCode(composer.T);
                    j1_2 localMap2 = composer.l();
                    c3.q_2 nodeModifier2 = c3.a_2.c(companion, composer);
                    composer.a0();
                    if (composer.S) {
                        composer.k(recomposeScopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(rowLayout, composer, composerSlot);
                    l2.q_2.B(localMap2, composer, scopeSlot);
                    BuilderAppender.setCompositeKeyHash(keyHash2, composer, composerSlot2, composer, composerFlag);
                    l2.q_2.B(nodeModifier2, composer, composerSlot3);
                    c3.q_2 iconModifier = x1_2.i(companion, 34);
                    r1.d_2 iconShape = r1.e_2.a;
                    long iconBackground;
                    // The X/p(false) pair wraps each branch in its own group so switching manual
                    // recomposes only that branch.
                    if (manual) {
                        composer.X(-1103490057);
                        iconBackground = ((t0_2) composer.j(u0_2.a)).y;
                        composer.p(false);
                    } else {
                        composer.X(-1103380875);
                        iconBackground = ((t0_2) composer.j(u0_2.a)).c;
                        composer.p(false);
                    }
                    z4.a(iconModifier, iconShape, iconBackground, 0L, 0.0F, 0.0F, null, w2.i_2.d(1962075870, new LocationLabelContent(iconPainter, manual), composer), composer, 12582918, 120);
                    c3.q_2 weightModifier = u1_2.a(1.0F);
                    k1.u_2 columnLayout2 = k1.s_2.a(k1.i_2.g(3), startAlignment, composer, 6);
                    int keyHash3 = Long.hashCode(composer.T);
                    j1_2 localMap3 = composer.l();
                    c3.q_2 nodeModifier3 = c3.a_2.c(weightModifier, composer);
                    composer.a0();
                    if (composer.S) {
                        composer.k(recomposeScopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(columnLayout2, composer, composerSlot);
                    l2.q_2.B(localMap3, composer, scopeSlot);
                    BuilderAppender.setCompositeKeyHash(keyHash3, composer, composerSlot2, composer, composerFlag);
                    l2.q_2.B(nodeModifier3, composer, composerSlot3);
                    k2_2 stylesKey = v5_2.a;
                    o0_2 textStyleValue = ((u5_2) composer.j(stylesKey)).h;
                    r4.k_2 fontStyleRequest = r4.k_2.Y;
                    i5.b(this.primaryText, null, 0L, 0L, fontStyleRequest, 0L, null, 0L, 0, false, 0, 0, textStyleValue, composer, 1572864, 0, 131006);
                    o0_2 textStyleValue2 = ((u5_2) composer.j(stylesKey)).k;
                    k2_2 colorsKey = u0_2.a;
                    long secondaryColor = ((t0_2) composer.j(colorsKey)).s;
                    i5.b(this.secondaryText, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue2, composer, 0, 0, 131066);
                    // Two closes end the inner text column and the icon row opened above; the
                    // count must match the opened nodes.
                    composer.p(true);
                    composer.p(true);
                    c3.q_2 fillWidthModifier = x1_2.c(companion, 1.0F);
                    t1_2 rowLayout2 = s1_2.a(k1.i_2.g(rowSpacing), modifierArrangement, composer, 54);
                    int keyHash4 = Long.hashCode(composer.T);
                    j1_2 localMap4 = composer.l();
                    c3.q_2 nodeModifier4 = c3.a_2.c(fillWidthModifier, composer);
                    composer.a0();
                    if (composer.S) {
                        composer.k(recomposeScopeRef);
                    } else {
                        composer.k0();
                    }
                    l2.q_2.B(rowLayout2, composer, composerSlot);
                    l2.q_2.B(localMap4, composer, scopeSlot);
                    BuilderAppender.setCompositeKeyHash(keyHash4, composer, composerSlot2, composer, composerFlag);
                    l2.q_2.B(nodeModifier4, composer, composerSlot3);
                    // With no detail the secondary button is left out entirely, yet an empty group
                    // still keeps slot positions stable.
                    if (detail == null) {
                        composer.X(86771880);
                        composer.p(false);
                    } else {
                        composer.X(86418232);
                        w3_2.g(callback, u1_2.a(1.0F), false, ((k4_2) composer.j(l4_2.a)).b, null, null, null, w2.i_2.d(-545544569, new ButtonTextContent(detail, 2), composer), composer, 805306368, 500);
                        composer.p(false);
                    }
                    c3.q_2 buttonModifier = u1_2.a(1.0F);
                    r1.d_2 buttonShape = ((k4_2) composer.j(l4_2.a)).b;
                    h2.w_2 buttonColors;
                    // Manual mode overrides the enabled colors from the theme and uses one
                    // fallback value for both disabled colors.
                    if (manual) {
                        composer.X(87039038);
                        o1_2 defaultPadding = h2.x_2.a;
                        long containerColor = ((t0_2) composer.j(colorsKey)).w;
                        long contentColor = ((t0_2) composer.j(colorsKey)).x;
                        long fallbackColor = j3.u_2.g;
                        h2.w_2 defaultColors = h2.x_2.a((t0_2) composer.j(colorsKey));
                        // 16L marks an unspecified color, which falls back to the default button colors
                        long resolvedContainer = containerColor == 16L ? defaultColors.a : containerColor;
                        long resolvedContent = contentColor == 16L ? defaultColors.b : contentColor;
                        // Both disabled colors use fallbackColor unless it is unspecified, in
                        // which case each takes its own default.
                        long disabledContainer = fallbackColor != 16L ? fallbackColor : defaultColors.c;
                        long disabledContent = fallbackColor == 16L ? defaultColors.d : fallbackColor;
                        buttonColors = new h2.w_2(resolvedContainer, resolvedContent, disabledContainer, disabledContent);
                        composer.p(false);
                    } else {
                        composer.X(87334251);
                        o1_2 defaultPadding = h2.x_2.a;
                        buttonColors = h2.x_2.a((t0_2) composer.j(colorsKey));
                        composer.p(false);
                    }
                    w3_2.b(callback2, buttonModifier, false, buttonShape, buttonColors, null, null, null, w2.i_2.d(1392919722, new ButtonTextContent(title, 3), composer), composer, 805306368, 484);
                    // Closes the button row and the outer column.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.S();
                }
                return unit;
            }
            default: {
                ResourceProvider provider = (ResourceProvider) resolver;
                String remark = (String) remarkValue;
                rb.c_2 onModeChange = (rb.c_2) action;
                l2.f0_2 composer2 = (l2.f0_2) p1;
                int value2 = (Integer) p2;
                boolean changed2 = (value2 & 3) != 2;
                int forceBit = value2 & 1;
                i2_2 composerStorage2 = composer2.a;
                if (composer2.P(forceBit, changed2)) {
                    c3.q_2 paddedModifier2 = k1.c_2.A(companion, 14);
                    k1.u_2 columnLayout3 = k1.s_2.a(k1.i_2.g(10), c3.b_2.d0, composer2, 6);
                    int keyHash5 = Long.hashCode(composer2.T);
                    j1_2 localMap5 = composer2.l();
                    c3.q_2 nodeModifier5 = c3.a_2.c(paddedModifier2, composer2);
                    c4.h_2.b.getClass();
                    c4.f_2 recomposeScopeRef2 = c4.g_2.b;
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(recomposeScopeRef2);
                    } else {
                        composer2.k0();
                    }
                    c4.e_2 composerSlot4 = c4.g_2.f;
                    l2.q_2.B(columnLayout3, composer2, composerSlot4);
                    c4.e_2 composerSlot5 = c4.g_2.e;
                    l2.q_2.B(localMap5, composer2, composerSlot5);
                    Integer boxedKeyHash5 = keyHash5;
                    c4.e_2 composerSlot6 = c4.g_2.g;
                    l2.q_2.B(boxedKeyHash5, composer2, composerSlot6);
                    c4.d_2 composerFlag2 = c4.g_2.h;
                    l2.q_2.x(composer2, composerFlag2);
                    c4.e_2 composerSlot7 = c4.g_2.d;
                    l2.q_2.B(nodeModifier5, composer2, composerSlot7);
                    String primary = this.primaryText;
                    String secondary = this.secondaryText;
                    // A blank derived name is replaced by the generic custom-location string, so a
                    // title is always shown.
                    String locationName = ContactFormKt.customerLocationName(primary, secondary, detail, composer2);
                    if (zb.h_2.C(locationName)) {
                        locationName = provider.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_custom_customer_location);
                    }
                    k2_2 stylesKey2 = v5_2.a;
                    o0_2 textStyleValue3 = ((u5_2) composer2.j(stylesKey2)).i;
                    i5.b(locationName, null, 0L, 0L, r4.k_2.Y, 0L, null, 0L, 0, false, 0, 0, textStyleValue3, composer2, 1572864, 0, 131006);
                    // A blank remark shows a hint instead of empty space.
                    if (zb.h_2.C(secondary)) {
                        secondary = provider.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_empty_location_remark_hint);
                    }
                    o0_2 textStyleValue4 = ((u5_2) composer2.j(stylesKey2)).k;
                    k2_2 colorsKey2 = u0_2.a;
                    i5.b(secondary, null, ((t0_2) composer2.j(colorsKey2)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue4, composer2, 0, 0, 131066);
                    // Manual mode always shows the changed hint; otherwise the hint is built from
                    // title and remark with a pending string as fallback.
                    String statusText = manual ? provider.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_manual_location_changed_hint) : ContactFormKt.approximateMapHint(title, remark, provider.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_approximate_map_pending));
                    o0_2 textStyleValue5 = ((u5_2) composer2.j(stylesKey2)).o;
                    i5.b(statusText, null, ((t0_2) composer2.j(colorsKey2)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyleValue5, composer2, 0, 0, 131066);
                    t1_2 rowLayout3 = s1_2.a(k1.i_2.g(8), c3.b_2.a0, composer2, 6);
                    int keyHash6 = Long.hashCode(composer2.T);
                    j1_2 localMap6 = composer2.l();
                    c3.q_2 nodeModifier6 = c3.a_2.c(companion, composer2);
                    composer2.a0();
                    if (composer2.S) {
                        composer2.k(recomposeScopeRef2);
                    } else {
                        composer2.k0();
                    }
                    l2.q_2.B(rowLayout3, composer2, composerSlot4);
                    l2.q_2.B(localMap6, composer2, composerSlot5);
                    BuilderAppender.setCompositeKeyHash(keyHash6, composer2, composerSlot6, composer2, composerFlag2);
                    l2.q_2.B(nodeModifier6, composer2, composerSlot7);
                    String approximateLabel = provider.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_approximate_location);
                    // detail must be non-null in this kind, or equals throws; only "approximate"
                    // and "exact" select an option.
                    boolean approximateSelected = detail.equals("approximate");
                    // The option callback is cached in the slot table and rebuilt only when
                    // onModeChange changes or the slot is still empty, so each recomposition does
                    // not allocate a new lambda.
                    boolean callbackChanged = composer2.f(onModeChange);
                    Object approximateCallback = composer2.M();
                    l2.d_2 emptyMarker = l2.k_2.a;
                    if (callbackChanged || approximateCallback == emptyMarker) {
                        approximateCallback = new OptionCallback(onModeChange, 9);
                        composer2.h0(approximateCallback);
                    }
                    ContactFormKt.LocationModeOption(approximateLabel, approximateSelected, (rb.a_2) approximateCallback, composer2, 6);
                    String exactLabel = provider.strings.getString(new Object[0], com.ralmelor.waic.android.R.string.waic_exact_location);
                    boolean exactSelected = detail.equals("exact");
                    boolean callbackChanged2 = composer2.f(onModeChange);
                    Object exactCallback = composer2.M();
                    if (callbackChanged2 || exactCallback == emptyMarker) {
                        // The second number picks a different action in OptionCallback from the
                        // approximate option's 9.
                        exactCallback = new OptionCallback(onModeChange, 10);
                        composer2.h0(exactCallback);
                    }
                    ContactFormKt.LocationModeOption(exactLabel, exactSelected, (rb.a_2) exactCallback, composer2, 6);
                    // Closes the option row and the outer column.
                    composer2.p(true);
                    composer2.p(true);
                } else {
                    composer2.S();
                }
                return unit;
            }
        }
    }
}

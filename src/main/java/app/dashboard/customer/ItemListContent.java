package app.dashboard.customer;

import c4.i2_2;

import components.InfoRow;

import h2.t0_2;
import h2.u0_2;
import h2.w3_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import k1.d1_2;
import k1.s1_2;
import k1.t1_2;
import k1.x1_2;

import app.state2.j1_2;

/**
 * One composable body per list layout: 0 bar rows, 1 category bar rows, 2 a three-column info
 * grid, and any other value delegates to InfoRow.showAll.
 */
public final class ItemListContent implements rb.e_2 {
    public final int kind;
    public final List items;

    /**
     * This constructor always selects kind 3, which delegates to InfoRow.showAll; the changed
     * argument is ignored.
     */
    public ItemListContent(int changed, List items) {
        this.kind = 3;
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    int changed = (Integer) o1;
                    if (composer.P(changed & 1, (changed & 3) != 2)) {
                        List items = this.items;
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // The index only grows from 0; the check fails only if the int
                            // overflows after more than Integer.MAX_VALUE items.
                            if (index < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            CustomerCharts.ChartBarRow((BarItem) item, composer, 0);
                            // Spacer between rows, none after the last one
                            if (index != eb.n_2.f(items)) {
                                composer.X(-2116982056);
                                k1.c_2.f(x1_2.d(c3.n_2.a, 8), composer);
                                composer.p(false);
                            } else {
                                composer.X(-2116923435);
                                composer.p(false);
                            }
                            index = nextIndex;
                        }
                    } else {
                        composer.S();
                    }
                    return db.f0_2.a;
                }
            case 1:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    int changed = (Integer) o1;
                    if (composer.P(changed & 1, (changed & 3) != 2)) {
                        List items = this.items;
                        Iterator iterator = items.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            CustomerCharts.CategoryBarRow((BarItem) item, composer, 0);
                            if (index != eb.n_2.f(items)) {
                                composer.X(-3132749);
                                k1.c_2.f(x1_2.d(c3.n_2.a, 8), composer);
                                composer.p(false);
                            } else {
                                composer.X(-3074128);
                                composer.p(false);
                            }
                            index = nextIndex;
                        }
                    } else {
                        composer.S();
                    }
                    return db.f0_2.a;
                }
            case 2:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    int changed = (Integer) o1;
                    boolean shouldCompose = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    i2_2 applier = composer.a;
                    if (composer.P(forceFlag, shouldCompose)) {
                        c3.n_2 modifier = c3.n_2.a;
                        // Horizontal padding of 10 and vertical padding of 8 around the grid.
                        c3.q_2 paddedModifier = k1.c_2.B(modifier, 10, 8);
                        k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.c, c3.b_2.d0, composer, 0);
                        int keyHash = Long.hashCode(composer.T);
                        j1_2 locals = composer.l();
                        c3.q_2 materialized = c3.a_2.c(paddedModifier, composer);
                        c4.h_2.b.getClass();
                        c4.f_2 constructor = c4.g_2.b;
                        composer.a0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.k0();
                        }
                        l2.q_2.B(columnPolicy, composer, c4.g_2.f);
                        l2.q_2.B(locals, composer, c4.g_2.e);
                        l2.q_2.B(keyHash, composer, c4.g_2.g);
                        l2.q_2.x(composer, c4.g_2.h);
                        l2.q_2.B(materialized, composer, c4.g_2.d);
                        composer.X(345243799);
                        List items = this.items;
                        // Items are laid out in rows of three
                        ArrayList rows = eb.m_2.r(items, 3);
                        int size = rows.size();
                        int rowIndex = 0;
                        int position = 0;
                        while (position < size) {
                            Object row = rows.get(position);
                            position++;
                            int nextRowIndex = rowIndex + 1;
                            if (rowIndex < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            Iterable cells = (List) row;
                            // Each row fills the width and is 36 units tall, and its cells are
                            // spaced 6 apart.
                            c3.q_2 rowModifier = x1_2.d(x1_2.c(modifier, 1.0F), 36);
                            t1_2 rowPolicy = s1_2.a(k1.i_2.g(6), c3.b_2.b0, composer, 54);
                            int rowKeyHash = Long.hashCode(composer.T);
                            j1_2 rowLocals = composer.l();
                            c3.q_2 rowMaterialized = c3.a_2.c(rowModifier, composer);
                            c4.h_2.b.getClass();
                            c4.f_2 rowConstructor = c4.g_2.b;
                            composer.a0();
                            if (composer.S) {
                                composer.k(rowConstructor);
                            } else {
                                composer.k0();
                            }
                            l2.q_2.B(rowPolicy, composer, c4.g_2.f);
                            l2.q_2.B(rowLocals, composer, c4.g_2.e);
                            l2.q_2.B(rowKeyHash, composer, c4.g_2.g);
                            l2.q_2.x(composer, c4.g_2.h);
                            l2.q_2.B(rowMaterialized, composer, c4.g_2.d);
                            composer.X(-795242428);
                            for (db.k_2 cell : (Iterable<db.k_2>) cells) {
                                String label = (String) cell.R;
                                String value = (String) cell.S;
                                if (!(1.0F > 0.0)) {
                                    l1.a_2.a("invalid weight; must be greater than zero");
                                }
                                // Each cell gets weight 1, so a short last row still splits its
                                // width as if each cell were alone.
                                InfoRow.show(label, value, new d1_2(1.0F, true), composer, 0);
                            }
                            composer.p(false);
                            composer.p(true);
                            // A divider goes between rows, but not after the last one. The chunked
                            // list is built again here only to get its last index, so its row
                            // count must match the rows being iterated.
                            if (rowIndex != eb.n_2.f(eb.m_2.r(items, 3))) {
                                composer.X(-1463416481);
                                w3_2.c(null, 0.0F, ((t0_2) composer.j(u0_2.a)).B, composer, 0, 3);
                                composer.p(false);
                            } else {
                                composer.X(-1463313654);
                                composer.p(false);
                            }
                            rowIndex = nextRowIndex;
                        }
                        // Closes the row-loop group (345243799) before closing the column node
                        // itself.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.S();
                    }
                    return db.f0_2.a;
                }
            default:
                {
                    l2.f0_2 composer = (l2.f0_2) o;
                    ((Integer) o1).getClass();
                    int updatedFlags = l2.q_2.D(1);
                    InfoRow.showAll(items, composer, updatedFlags);
                    return db.f0_2.a;
                }
        }
    }

    /**
     * The marker byte only separates this overload from the (int, List) constructor; its value is
     * never read.
     */
    public ItemListContent(List items, int kind, byte marker) {
        this.kind = kind;
        this.items = items;
    }
}

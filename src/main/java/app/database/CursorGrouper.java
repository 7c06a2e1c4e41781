/*
 * Fills one HashMap. The constructors seed it, addHandler and addLoader store values under class
 * keys, and apply groups string pairs from a Cursor under each row's Long id. Class keys and Long
 * keys live in the same map.
 */
package app.database;

import android.database.Cursor;

import androidx.arch.core.util.Function;
import kotlin.Pair;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class CursorGrouper implements Function {

    public final HashMap groups;

    public CursorGrouper(HashMap map) {
        this.groups = map;
    }

    /**
     * Each source goes under the same DisplayScales.class key, so at most one entry results,
     * holding the source of the holder iterated last.
     */
    public CursorGrouper(Set holders) {
        HashMap hashMap = new HashMap();
        this.groups = hashMap;
        Iterator it = holders.iterator();
        while (it.hasNext()) {
            hashMap.put(DisplayScales.class, ((SourceHolder) it.next()).source);
        }
    }

    /**
     * A repeat call for the same class replaces the earlier value, as in addLoader.
     */
    public void addHandler(Class cls, Object ping) {
        this.groups.put(cls, ping);
    }

    public void addLoader(Class cls, Object stateFlow) {
        this.groups.put(cls, stateFlow);
    }

    // Groups the (column 1, column 2) pairs of every row by the id in column 0.
    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position until moveToNext fails and does not close it.
        // Rows (5,a,b), (5,c,d), (7,a,b) give 5 -> {(a,b),(c,d)} and 7 -> {(a,b)}. A repeated pair
        // for one id is kept once.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Long valueOf = Long.valueOf(j);
            Set set = (Set) this.groups.get(valueOf);
            if (set == null) {
                set = new HashSet();
                this.groups.put(valueOf, set);
            }
            set.add(new Pair(cursor.getString(1), cursor.getString(2)));
        }
        // Results live only in groups; apply always returns null.
        return null;
    }

    /**
     * Every variant starts empty; all but variant 3 request initial capacity 3, which sets sizing
     * only.
     */
    public CursorGrouper(int _variant) {
        switch (_variant) {
            case 0:
                this.groups = new HashMap(3);
                break;
            case 1:
                this.groups = new HashMap(3);
                break;
            case 2:
                this.groups = new HashMap(3);
                break;
            case 3:
                this.groups = new HashMap();
                break;
            case 4:
                this.groups = new HashMap(3);
                break;
            case 5:
                this.groups = new HashMap(3);
                break;
            case 6:
                this.groups = new HashMap(3);
                break;
            case 7:
                this.groups = new HashMap(3);
                break;
            case 8:
                this.groups = new HashMap(3);
                break;
            case 9:
                this.groups = new HashMap(3);
                break;
            case 10:
                this.groups = new HashMap(3);
                break;
            case 11:
                this.groups = new HashMap(3);
                break;
            case 12:
                this.groups = new HashMap(3);
                break;
            case 13:
                this.groups = new HashMap(3);
                break;
            case 14:
                this.groups = new HashMap(3);
                break;
            case 15:
                this.groups = new HashMap(3);
                break;
            default:
                this.groups = new HashMap(3);
                break;
        }
    }
}

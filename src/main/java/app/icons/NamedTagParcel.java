/*
 * Parcelable whose writeToParcel writes key as field 2, tag as field 3 and count as int field 4.
 * The value returned by k8.ea_2.g is handed back to h once all three are written.
 */
package app.icons;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedTagParcel extends x7.a_2 {
    public static final Parcelable.Creator<NamedTagParcel> CREATOR = new j8.a_2(6);
    public int count;
    public String key;
    public String tag;

    public final void writeToParcel(Parcel parcel, int flags) {
        int header = k8.ea_2.g(parcel, 20293);
        k8.ea_2.c(parcel, 2, this.key);
        k8.ea_2.c(parcel, 3, this.tag);
        int countValue = this.count;
        k8.ea_2.i(parcel, 4, 4);
        parcel.writeInt(countValue);
        k8.ea_2.h(parcel, header);
    }
}

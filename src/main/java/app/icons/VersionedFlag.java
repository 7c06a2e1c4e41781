/*
 * Parcelable pairing an int version with a boolean flag; equality and hashing use both fields.
 */
package app.icons;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionedFlag extends x7.a_2 {
    public static final Parcelable.Creator<VersionedFlag> CREATOR = new j8.a_2(7);
    public int version;
    public boolean enabled;

    public final boolean equals(Object other) {
        // Version is compared as an int; enabled is boxed and compared through w7.s_2.h. A null or
        // non-VersionedFlag argument yields false.
        return other instanceof VersionedFlag && this.version == ((VersionedFlag)other).version && w7.s_2.h(this.enabled, ((VersionedFlag)other).enabled) ? true : false;
    }

    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal flags hash alike.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.version), Boolean.valueOf(this.enabled)});
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int enabledValue;
        int header = k8.ea_2.g(parcel, 20293);
        int versionValue = this.version;
        k8.ea_2.i(parcel, 2, 4);
        parcel.writeInt(versionValue);
        // The boolean goes out as int field 3, 1 for true and 0 for false, after version as int
        // field 2.
        if(this.enabled) {
            enabledValue = 1;
        }
        else {
            enabledValue = 0;
        }

        k8.ea_2.i(parcel, 3, 4);
        parcel.writeInt(enabledValue);
        k8.ea_2.h(parcel, header);
    }
}

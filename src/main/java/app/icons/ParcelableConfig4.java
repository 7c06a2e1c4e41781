/*
 * Serializes six int fields, a flag and a label into a Parcel as numbered fields 2 to 9, each int
 * preceded by a header giving its field number and a size of 4.
 */
package app.icons;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.support.ParcelWriter;

public final class ParcelableConfig4 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableConfig4> CREATOR = new ParcelCreator(11);
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int padding;
    public int margin;
    public boolean enabled;
    public String label;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value beginObject returns is handed to finishObject once every field is written, so
        // all writes must fall between the two calls.
        int playCommand = ParcelWriter.beginObject(dest, 20293);
        int n = left;
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(n);

        n = top;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(n);

        n = right;
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(n);

        n = bottom;
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(n);

        n = padding;
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(n);

        n = margin;
        ParcelWriter.writeHeader(dest, 7, 4);
        dest.writeInt(n);

        // The boolean goes out as a 4-byte int, 1 for true and 0 for false, under field number 8.
        boolean b = enabled;
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(b ? 1 : 0);

        String str = label;
        // The label is written through writeString under field number 9 rather than with an
        // explicit header.
        ParcelWriter.writeString(dest, 9, str);
        ParcelWriter.finishObject(dest, playCommand);
    }
}

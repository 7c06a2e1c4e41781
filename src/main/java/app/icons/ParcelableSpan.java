/*
 * Writes a span's start, end, flags, timestamp and kind into a Parcel as numbered fields 2 to 6,
 * each preceded by a header giving its field number and byte size.
 */
package app.icons;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.support.ParcelWriter;

public final class ParcelableSpan extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSpan> CREATOR = new ParcelCreator(8);
    public int start;
    public final int end;
    public final int flags;

    public final long timestamp;
    public final int kind;

    public ParcelableSpan(int start, int end, int flags, int kind, long timestamp) {
        this.start = start;
        this.end = end;
        this.flags = flags;
        this.timestamp = timestamp;
        this.kind = kind;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value from beginObject is passed to finishObject after the last field.
        int rkoPressed = ParcelWriter.beginObject(dest, 20293);
        int n = start;
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(n);

        n = end;
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(n);

        // This is the span's own flags field; the flags parameter is shadowed here and not
        // written.
        n = this.flags;
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(n);

        long ticks = timestamp;
        // The timestamp is the only 8-byte field, so its header carries size 8 where the ints
        // carry 4.
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(ticks);

        n = kind;
        ParcelWriter.writeHeader(dest, 6, 4);
        dest.writeInt(n);
        ParcelWriter.finishObject(dest, rkoPressed);
    }
}

/*
 * Immutable fifteen-field record that writes itself into a Parcel as numbered fields inside one
 * header; CREATOR is the Parcelable.Creator used to rebuild instances. Field ids run from 1 to 15
 * in declaration order, so renumbering a field changes the written layout.
 */
package app.icons;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.support.ParcelWriter;

public final class ParcelableRecord extends ParcelableBase {

    public final int id;
    public final String name;
    public final String label;
    /**
     * data and points keep the caller's arrays by reference; final only fixes the references, not
     * the contents.
     */
    public final byte[] data;
    public final Point[] points;
    public final int flags;
    public final PrimaryInfo primary;
    public final SecondaryInfo secondary;
    public final TertiaryInfo tertiary;
    public final QuaternaryInfo quaternary;
    public final QuinaryInfo quinary;
    public final SenaryInfo senary;
    public final SeptenaryInfo septenary;
    public final OctonaryInfo octonary;
    public final NonaryInfo nonary;

    public ParcelableRecord(
        int id, String name, String label,
        byte[] data, Point[] points, int flags,
        PrimaryInfo primary, SecondaryInfo secondary,
        TertiaryInfo tertiary, QuaternaryInfo quaternary,
        QuinaryInfo quinary, SenaryInfo senary,
        SeptenaryInfo septenary, OctonaryInfo octonary,
        NonaryInfo nonary) {
        this.id = id;
        this.name = name;
        this.label = label;
        this.data = data;
        this.points = points;
        this.flags = flags;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
        this.octonary = octonary;
        this.nonary = nonary;
    }

    @Override public final void writeToParcel(Parcel dest, int flags) {
        int mask = flags;
        // pos records where the header began; finishHeader needs it, so every field write has to
        // happen between the two calls.
        int pos = ParcelWriter.beginHeader(dest, 20293);

        // Ints are written as a fixed header holding the field id and 4, the byte count of the int
        // written right after it.
        ParcelWriter.writeFixedHeader(dest, 1, 4);
        dest.writeInt(this.id);
        ParcelWriter.writeString(dest, 2, this.name);
        ParcelWriter.writeString(dest, 3, this.label);
        ParcelWriter.writeByteArray(dest, 4, this.data);
        // The caller's flags are passed on unchanged to the nested array and Parcelable writes.
        ParcelWriter.writeTypedArray(dest, 5, this.points, mask);
        int f = this.flags;
        ParcelWriter.writeFixedHeader(dest, 6, 4);
        dest.writeInt(f);
        // Ids 7 to 15 carry the nine info objects in field order.
        ParcelWriter.writeParcelable(dest, 7, this.primary, mask);
        ParcelWriter.writeParcelable(dest, 8, this.secondary, mask);
        ParcelWriter.writeParcelable(dest, 9, this.tertiary, mask);
        ParcelWriter.writeParcelable(dest, 10, this.quaternary, mask);
        ParcelWriter.writeParcelable(dest, 11, this.quinary, mask);
        ParcelWriter.writeParcelable(dest, 12, this.senary, mask);
        ParcelWriter.writeParcelable(dest, 13, this.septenary, mask);
        ParcelWriter.writeParcelable(dest, 14, this.octonary, mask);
        ParcelWriter.writeParcelable(dest, 15, this.nonary, mask);

        ParcelWriter.finishHeader(dest, pos);
    }

    public static final Parcelable.Creator<ParcelableRecord> CREATOR
        = new ParcelableRecordCreator(15);


}

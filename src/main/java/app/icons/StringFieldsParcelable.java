/*
 * A parcelable carrying fourteen string fields, value2 through value15. writeToParcel opens a
 * header, writes each string under the id matching its name suffix, and closes the header with the
 * position returned at the start.
 */
package app.icons;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.ParcelableBase;
import app.support.ParcelHelper;

public final class StringFieldsParcelable extends ParcelableBase
{
    public static final Parcelable.Creator<StringFieldsParcelable> CREATOR = new StringFieldsCreator(27);
    public String value10;
    public String value11;
    public String value12;
    public String value13;
    public String value14;
    public String value15;
    public String value2;
    public String value3;
    public String value4;
    public String value5;
    public String value6;
    public String value7;
    public String value8;
    public String value9;
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // g marks where the header began; it is handed to finishHeader once every field is
        // written, so no write may move after that call.
        final int g = ParcelHelper.beginHeader(parcel, 20293);
        // Ids run from 2 to 15 and follow the field suffix, not the declaration order, which lists
        // value10 first.
        ParcelHelper.writeString(parcel, 2, this.value2);
        ParcelHelper.writeString(parcel, 3, this.value3);
        ParcelHelper.writeString(parcel, 4, this.value4);
        ParcelHelper.writeString(parcel, 5, this.value5);
        ParcelHelper.writeString(parcel, 6, this.value6);
        ParcelHelper.writeString(parcel, 7, this.value7);
        ParcelHelper.writeString(parcel, 8, this.value8);
        ParcelHelper.writeString(parcel, 9, this.value9);
        ParcelHelper.writeString(parcel, 10, this.value10);
        ParcelHelper.writeString(parcel, 11, this.value11);
        ParcelHelper.writeString(parcel, 12, this.value12);
        ParcelHelper.writeString(parcel, 13, this.value13);
        ParcelHelper.writeString(parcel, 14, this.value14);
        ParcelHelper.writeString(parcel, 15, this.value15);
        ParcelHelper.finishHeader(parcel, g);
    }
}

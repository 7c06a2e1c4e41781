/*
 * Message type with a name, description, suffix, optional h0_2 settings and four k1_2 list fields.
 * Strings start empty and the lists start as b2_2.U, so only settings can be null. The static
 * block creates one default instance and registers it with e1_2.h. getDefaultInstance and the m
 * dispatcher both hand out that instance, and m also creates new instances, builders and the c2_2
 * descriptor.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class BarcodeFormatProto extends e1_2 implements v1_2 {
    private int bitField0;
    private h0_2 settings;
    /**
     * Starts at 2, which differs from the 0 and 1 that the default branch of m writes, so case 0
     * can tell that no value has been recorded yet.
     */
    private byte memoizedIsInitialized = 2;
    private String name = "";
    private String description = "";
    private k1_2 firstList = b2_2.U;
    private k1_2 secondList;
    private k1_2 thirdList;
    private k1_2 fourthList;
    private String suffix = "";

    private static final BarcodeFormatProto DEFAULT_INSTANCE;

    public static BarcodeFormatProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    {
        // secondList, thirdList and fourthList all get the same b2_2.U object that firstList is
        // given at its declaration.
        k1_2 emptyList = b2_2.U;
        this.secondList = emptyList;
        this.thirdList = emptyList;
        this.fourthList = emptyList;
    }

    @Override
    public Object m(int operation, e1_2 message) {
        // Because of the shift by one, operation 1 reads the memo byte, 3 builds the descriptor, 4
        // makes an instance, 5 a builder and 6 the default instance; operation 2 and any unlisted
        // value reach the default branch.
        switch (operation - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // The array mixes string entries with the class objects i0_2, ReadingOptionsProto
                // and g0_2, and goes to c2_2 with the default instance.
                return new c2_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", i0_2.class, "", ReadingOptionsProto.class, "", "", g0_2.class, ""});
            case 3:
                return new BarcodeFormatProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Writes 1 when a message is passed and 0 for null, replacing the initial 2.
                this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                return null;
        }
    }

    public h0_2 getSettings() {
        h0_2 settings = this.settings;
        // An unset field reads as h0_2.n() rather than null.
        return settings == null ? h0_2.n() : settings;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public k1_2 getFirstList() {
        return this.firstList;
    }

    public k1_2 getSecondList() {
        return this.secondList;
    }

    public k1_2 getThirdList() {
        return this.thirdList;
    }

    public k1_2 getFourthList() {
        return this.fourthList;
    }



    static {
        BarcodeFormatProto barcodeFormatProto = new BarcodeFormatProto();
        DEFAULT_INSTANCE = barcodeFormatProto;
        // Registration happens after DEFAULT_INSTANCE is assigned, so getDefaultInstance returns
        // the registered object.
        e1_2.h(BarcodeFormatProto.class, barcodeFormatProto);
    }
}

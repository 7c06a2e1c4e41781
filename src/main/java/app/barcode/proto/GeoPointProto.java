/*
 * Message holding a latitude and longitude as doubles, both 0.0 until set. It follows the same
 * pattern as the other messages: a static default instance is registered with e1_2.h, and the m
 * dispatcher hands out that instance, new instances, builders and a c2_2 descriptor. It also
 * records whether a message was passed in its memoized byte.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class GeoPointProto extends e1_2 implements v1_2 {
    private int bitField0;
    private double latitude;
    private double longitude;
    /**
     * Holds 2 until the default branch of m writes 0 or 1. Case 0 returns whichever value is
     * current.
     */
    private byte memoizedIsInitialized = 2;

    private static final GeoPointProto DEFAULT_INSTANCE;

    public static GeoPointProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeoPointProto geoPointProto = new GeoPointProto();
        DEFAULT_INSTANCE = geoPointProto;
        e1_2.h(GeoPointProto.class, geoPointProto);
    }

    @Override
    public Object m(int operation, e1_2 message) {
        // Shifting by one maps operations 1, 3, 4, 5 and 6 to these cases. Operation 2 falls to
        // the default branch.
        switch (operation - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return new c2_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", ""});
            case 3:
                return new GeoPointProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (message == null ? 0 : 1);
                return null;
        }
    }



    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }
}

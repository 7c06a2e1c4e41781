/*
 * Message with an int kind and three strings, label, valueText and hint, which default to empty.
 * Unlike BarcodeFormatProto and GeoPointProto it keeps no memoized byte: case 0 of m returns the
 * constant 1, and the default branch returns null with no side effect. getKind turns the raw
 * stored kind into a code from 1 to 3.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ReadingOptionsProto extends e1_2 implements v1_2 {
    private int bitField0;
    private int kind;
    private String label = "";
    private String valueText = "";
    private String hint = "";

    private static final ReadingOptionsProto DEFAULT_INSTANCE;

    public static ReadingOptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ReadingOptionsProto readingOptionsProto = new ReadingOptionsProto();
        DEFAULT_INSTANCE = readingOptionsProto;
        e1_2.h(ReadingOptionsProto.class, readingOptionsProto);
    }

    @Override
    public Object m(int operation, e1_2 message) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new c2_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", DateOps.VERIFIER, "", "", ""});
            case 3:
                return new ReadingOptionsProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public String getLabel() {
        return this.label;
    }

    public String getHint() {
        return this.hint;
    }

    public String getValueText() {
        return this.valueText;
    }

    // Stored values 0, 1, 2 map to 1, 2, 3; anything else falls back to 1.
    public int getKind() {
        int value = this.kind;
        int result;
        if (value != 0) {
            result = 2;
            if (value != 1) {
                if (value != 2) {
                    // Zero here marks a stored value outside 0 to 2. For example, a stored 7 ends
                    // up here and is then returned as 1, the same result as a stored 0.
                    result = 0;
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        // This check maps the unrecognized marker to 1, so callers only ever see 1, 2 or 3.
        if (result == 0) {
            return 1;
        }
        return result;
    }


}

/*
 * Message describing one scan result: title, format, raw value, display value, note, and two
 * nested InfoProto sub-messages. Strings default to empty. The nested messages stay null until
 * set, but their getters substitute InfoProto.getDefaultInstance(). The m dispatcher returns the
 * constant 1 for case 0 and otherwise serves new instances, builders, the default instance and a
 * c2_2 descriptor.
 */
package app.barcode.proto;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.e1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.v1_2;

public final class ScanResultProto extends e1_2 implements v1_2 {
    private int bitField0;
    private String title = "";
    private String format = "";
    private String rawValue = "";
    private String displayValue = "";
    private String note = "";
    private InfoProto primaryInfo;
    private InfoProto secondaryInfo;

    private static final ScanResultProto DEFAULT_INSTANCE;

    public static ScanResultProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScanResultProto scanResultProto = new ScanResultProto();
        DEFAULT_INSTANCE = scanResultProto;
        e1_2.h(ScanResultProto.class, scanResultProto);
    }

    @Override
    public Object m(int operation, e1_2 message) {
        switch (operation - 1) {
            case 0:
                // With no memo field, this type always reports 1, and the default branch has
                // nothing to record.
                return (byte) 1;
            case 2:
                return new c2_2(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ScanResultProto();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public String getFormat() {
        return this.format;
    }

    public String getRawValue() {
        return this.rawValue;
    }

    public String getDisplayValue() {
        return this.displayValue;
    }

    public String getNote() {
        return this.note;
    }

    public InfoProto getPrimaryInfo() {
        // The field is read once into a local, so the null test and the returned value use the
        // same reference.
        InfoProto infoProto = this.primaryInfo;
        return infoProto == null ? InfoProto.getDefaultInstance() : infoProto;
    }

    public InfoProto getSecondaryInfo() {
        InfoProto infoProto = this.secondaryInfo;
        // An unset secondaryInfo reads as InfoProto's default instance rather than null, just as
        // primaryInfo does.
        return infoProto == null ? InfoProto.getDefaultInstance() : infoProto;
    }
}

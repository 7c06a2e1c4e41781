package app.customer;

import app.model.CustomerVisitRecord;
import app.state2.Composer;
import base.Unit;
import function.CreateRadarAction;
import java.util.List;
import lazylayout.LayoutScope;

/**
 * Item content for a lazy list: draws the visit record at the given index.
 */
public final class ListItemContent2 implements CreateRadarAction {

    public final List records;

    public ListItemContent2(List list) {
        this.records = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LayoutScope layoutScope = (LayoutScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Add change flags for the scope and the index when the caller did not supply them.
        if ((6 & intValue2) == 0) {
            intValue2 |= (composer.changed(layoutScope) ? 4 : 2);
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= (composer.changedInt(intValue) ? 32 : 16);
        }
        // Masking with 147 keeps the force bit and both "changed" bits; 146 means both unchanged,
        // so the body is skipped.
        if (composer.shouldExecute(intValue2 & 1, (intValue2 & 147) != 146)) {
            // The index must be within the records list, or get throws.
            CustomerVisitRecord customerVisitRecord = (CustomerVisitRecord) this.records.get(intValue);
            composer.startReplaceGroup(-585980495);
            ContactFormKt.RecordCreatorInfo(customerVisitRecord.createdName, customerVisitRecord.createTime, customerVisitRecord.content, composer, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

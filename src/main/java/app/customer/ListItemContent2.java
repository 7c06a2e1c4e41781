/*
 * Renders one row of a lazy list. Given the item scope, the row index, a Composer and change
 * flags, it looks up the visit record at that index and shows its creator name, creation time and
 * content through RecordCreatorInfo.
 */
package app.customer;

import app.model.CustomerVisitRecord;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;

public final class ListItemContent2 implements Function4<Object, Object, Object, Object, Object> {

    public final List records;

    public ListItemContent2(List list) {
        this.records = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope layoutScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        // Add change flags for the scope and the index when the caller did not supply them.
        if ((6 & intValue2) == 0) {
            intValue2 |= (composer.changed(layoutScope) ? 4 : 2);
        }
        // With no caller flags, intValue2 becomes 2 | 16 = 18, and 18 & 147 = 18, which is not
        // 146, so shouldExecute is given true.
        if ((intValue2 & 48) == 0) {
            intValue2 |= (composer.changed(intValue) ? 32 : 16);
        }
        if (composer.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
            // List.get throws IndexOutOfBoundsException if the index lies outside records.
            CustomerVisitRecord customerVisitRecord = (CustomerVisitRecord) this.records.get(intValue);
            // On this path the group must be closed by endReplaceGroup before returning.
            composer.startReplaceGroup(-585980495);
            ContactFormKt.RecordCreatorInfo(customerVisitRecord.getCreatedName(), customerVisitRecord.getCreateTime(), customerVisitRecord.getContent(), composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Forwards each emitted number to a Function1, either as the DetailPage at that index or as a
 * plain Integer, depending on the mode fixed at construction.
 */
package app.customer;

import app.state.DetailPage;
import kotlin.Unit;
import collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function1;

public final class IdFlowCollector implements FlowCollector {

    public final int state;

    public final Function1 value;

    public IdFlowCollector(Function1 function1, int i) {
        this.state = i;
        this.value = function1;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.state) {
            case 0:
                // When getOrNull returns null, the emission is dropped and value is not called.
                DetailPage detailPage = (DetailPage) CollectionUtils.getOrNull(((Number) obj).intValue(), DetailPage.VALUES);
                if (detailPage != null) {
                    this.value.invoke(detailPage);
                }
                return Unit.INSTANCE;
            default:
                // Any Number is narrowed with intValue, so a Long or Double is truncated before it
                // is boxed.
                int intValue = ((Number) obj).intValue();
                Integer num = new Integer(intValue);
                this.value.invoke(num);
                return Unit.INSTANCE;
        }
    }
}

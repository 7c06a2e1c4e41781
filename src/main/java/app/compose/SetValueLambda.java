/*
 * Captures a customer opinion record and a mutable state holder; when run with no arguments, it
 * writes that record into the holder. Both kinds do the same and return Unit.
 */
package app.compose;

import app.model.CustomerOpinionRecord;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callback that stores a customer opinion record in a mutable state holder. */
public final class SetValueLambda implements Function0 {
    public final int kind;

    public final CustomerOpinionRecord value;

    /**
     * Receives the same record on every call, since value is fixed at construction.
     */
    public final MutableState holder;

    public SetValueLambda(final CustomerOpinionRecord value, final MutableState holder, final int kind) {
        this.kind = kind;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CustomerOpinionRecord record = this.value;
                this.holder.setValue(record);
                break;
            }
            default: {
                CustomerOpinionRecord record = this.value;
                this.holder.setValue(record);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}

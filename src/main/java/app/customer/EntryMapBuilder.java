package app.customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The visit recorder's stop: invoke stops the WavRecorder target, whatever the state. The library
 * kind R8 had merged into this class stands in MergedEntryMapBuilder.
 */
public final class EntryMapBuilder implements Function0 {

    public final int state;

    public final Object target;

    public EntryMapBuilder(int i, Object obj) {
        this.state = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            default:
                ((WavRecorder) this.target).stop();
                return Unit.INSTANCE;
        }
    }
}

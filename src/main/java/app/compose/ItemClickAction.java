package app.compose;

import app.model.CustomerOpinionRecord;

/**
 * Callback that passes the captured opinion to the handler; kinds 0 and 1 both do the same, they
 * only distinguish the select and deselect instances.
 */
public final class ItemClickAction implements rb.a_2 {

    public final int kind;
    public final rb.c_2 handler;
    public final CustomerOpinionRecord opinion;

    public ItemClickAction(rb.c_2 handler, CustomerOpinionRecord opinion, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.opinion = opinion;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.invoke(this.opinion);
                return db.f0_2.a;
            default:
                this.handler.invoke(this.opinion);
                return db.f0_2.a;
        }
    }
}

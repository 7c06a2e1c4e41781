/*
 * Wraps the nine arguments of one MonthlyReportSection call in a three-argument function object.
 * The constructor stores them, and invoke casts its second and third arguments to the composer and
 * an Int, then forwards the stored values unchanged.
 */
package app.compose

import l2.P
import l2.S
import app.model.VisitMonthlyReportRecord

class ItemContent : Function3<Any?, Any?, Any?, Any?> {
    val report: VisitMonthlyReportRecord
    val enabled: Boolean
    val label: String?
    val selected: Boolean?
    val leadingSlot: () -> Unit
    val valueChange: (String) -> Unit
    val trailingSlot: () -> Unit
    val supportingSlot: () -> Unit
    val errorSlot: () -> Unit

    constructor(record: VisitMonthlyReportRecord, enabled: Boolean, label: String?, selected: Boolean?, leadingSlot2: () -> Unit, valueChange2: (String) -> Unit, trailingSlot2: () -> Unit, supportingSlot2: () -> Unit, errorSlot2: () -> Unit) {
        this.report = record
        this.enabled = enabled
        this.label = label
        this.selected = selected
        this.leadingSlot = leadingSlot2
        this.valueChange = valueChange2
        this.trailingSlot = trailingSlot2
        this.supportingSlot = supportingSlot2
        this.errorSlot = errorSlot2
    }

    /**
     * scope is never read. A composerArg that is not an l2.f0_2, or a composed that is not an Int,
     * throws ClassCastException at the cast.
     */
    override fun invoke(scope: Any?, composerArg: Any?, composed: Any?): Any? {
        val composer = composerArg as l2.f0_2
        val changed = composed as Int
        // MonthlyReportSection runs only when composer.P returns true; otherwise only composer.S()
        // is called.
        if (composer.P(changed and 1, (changed and 0x11) != 16)) {
            MonthlyReportSection(this.report, this.enabled, this.label, this.selected, this.leadingSlot, this.valueChange, this.trailingSlot, this.supportingSlot, this.errorSlot, composer, 0)
        } else {
            composer.S()
        }
        return Unit
    }

}

package app.compose

import app.model.OpportunityRadarRecord
import app.resources.ResourceProvider

/**
 * The body of a radar's card: SectionContent2's radar card (kind 1) with its edit, run and
 * compact-mode action, under the name the radar list's card item calls it by.
 */
fun VoucherCardContent(
    data: OpportunityRadarRecord,
    resources: ResourceProvider,
    compact: Boolean,
    onAction: () -> Unit,
    onEdit: () -> Unit,
    onRun: () -> Unit,
): SectionContent2 = SectionContent2(data, resources, compact, onAction, onEdit, onRun)

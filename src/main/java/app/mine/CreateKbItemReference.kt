/*
 * Adapts two view model actions to one five-argument function value, and the kind field picks
 * which one runs. Kind 0 trims and checks the knowledge base item fields. Any other kind fills
 * blank opportunity radar fields from the record or from default labels. Each branch reads the
 * selected project from the shared context state and shows a warning when it is missing. Otherwise
 * it launches the save on the context scope, so invoke returns before the save finishes.
 */
package app.mine

import app.model.KbItemRequest
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarRequest
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import app.account.context
import com.ralmelor.waic.android.R
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound view model reference: kind 0 creates a knowledge base item, kind 1 saves an opportunity radar.
class CreateKbItemReference : FunctionReferenceImpl, Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: the metadata constructor always sets 1 and the view model
     * constructor always sets 0.
     */
    val kind: Int

    /**
     * Parameters arrive in a different order from the super call, which takes receiver, owner,
     * name and signature before flags; the name passed here does not change the kind.
     */
    constructor(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
        super(arity, receiver, owner, name, signature, flags) {
        kind = 1
    }

    /**
     * Fixed metadata for a five-argument createKbItem taking three strings, a boolean and an int
     * and returning void.
     */
    constructor(viewModel: WorkspaceViewModel) :
        super(
            5,
            viewModel,
            WorkspaceViewModel::class.java,
            "createKbItem",
            "createKbItem(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZI)V",
            0,
        ) {
        kind = 0
    }

    /**
     * Arguments are cast by position for the chosen kind, so passing them in another order or with
     * other types throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?) {
        when (kind) {
            0 -> {
                val title = first as String
                val content = second as String
                val tags = third as String
                val enabled = fourth as Boolean
                // Any Number is accepted, so a Long or Double sort value is narrowed to Int.
                val sort = (fifth as Number).toInt()
                val actions = (receiver as WorkspaceViewModel).actions
                val context = actions.context
                val strings = context.strings()
                val viewModel = context.viewModel
                // A missing project becomes an empty id, so the blank check below catches both a
                // null project and a blank id.
                val projectId = context.state.value.selectedProject?.id ?: ""
                if (projectId.isBlank()) {
                    viewModel.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                } else {
                    val trimmedTitle = title.trim()
                    val trimmedContent = content.trim()
                    // The request is built before validation, with tags trimmed as well, but it is
                    // only used when the check below passes.
                    val request = KbItemRequest(trimmedTitle, trimmedContent, tags.trim(), enabled, sort)
                    // Both trimmed fields must be non-blank; for example, title "  Intro " with
                    // content "   " shows the warning and saves nothing.
                    if (!trimmedTitle.isBlank() && !trimmedContent.isBlank()) {
                        context.scope.launch { actions.saveKbItem(projectId, request, strings) }
                    } else {
                        viewModel.showMessage(
                            strings.resolver.getString(arrayOf(), R.string.waic_fill_knowledge_title_and_content),
                            MessageLevel.Warning,
                        )
                    }
                }
            }
            else -> {
                // Radar branch: every kind other than 0 is handled here.
                val record = first as OpportunityRadarRecord
                val nameInput = second as String
                val industryInput = third as String
                val notesInput = fourth as String
                val enabled = fifth as Boolean
                val radar = (receiver as WorkspaceViewModel).opportunities.radar
                val context = radar.context
                val strings = context.strings()
                val resolver = strings.resolver
                val projectId = context.state.value.selectedProject?.id
                // Only a null project stops this branch; a project with a blank id still goes on
                // to the save.
                if (projectId == null) {
                    context.viewModel.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                } else if (!record.id.isBlank()) {
                    // Empty inputs fall back to the record's values, then to default labels.
                    var radarName = nameInput.trim()
                    // Example: input "  " with record name "North" gives "North"; if both are
                    // blank, the fallback name resource is used.
                    if (radarName.isBlank()) {
                        radarName = record.name
                        if (radarName.isBlank()) {
                            radarName = resolver.getString(arrayOf(), R.string.waic_opportunity_radar_fallback_name)
                        }
                    }
                    // Same fallback chain as the name, ending at the fallback industry resource.
                    var radarIndustry = industryInput.trim()
                    if (radarIndustry.isBlank()) {
                        radarIndustry = record.industry
                        if (radarIndustry.isBlank()) {
                            radarIndustry = resolver.getString(arrayOf(), R.string.waic_opportunity_radar_fallback_industry)
                        }
                    }
                    val notes = notesInput.trim()
                    // A blank record source is replaced with "manual" before it goes into the
                    // request.
                    val source = record.source.ifBlank { "manual" }
                    val request = OpportunityRadarRequest(radarName, radarIndustry, notes, enabled, source)
                    // saveRadar gets the original record along with the new request, so it can use
                    // both the existing and the edited values.
                    context.scope.launch { radar.saveRadar(projectId, record, request, strings) }
                }
            }
        }
    }
}

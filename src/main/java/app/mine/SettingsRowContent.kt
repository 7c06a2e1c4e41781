/*
 * Draws one project's summary as either its header or its progress row, chosen by the section
 * field. Section 0 gives ProjectHeader and any other value gives ProjectProgress, and both get the
 * same ProjectSummary. When the composer declines the changed bits, the group is skipped and
 * nothing is drawn.
 */
package app.mine

import app.model.ProjectSummary
import app.state2.Composer

class SettingsRowContent(
    @JvmField val rowContent: ProjectSummary,
    // Selects between the header and the progress row
    @JvmField val section: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (section) {
            0 -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    ProjectHeader(rowContent, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    ProjectProgress(rowContent, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}

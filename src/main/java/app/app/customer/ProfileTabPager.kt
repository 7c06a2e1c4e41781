/*
 * Supplies the body of each page in a pager over ProfileTab.tabs. The page index selects a tab,
 * and that tab's ordinal picks the content. Ordinal 0 shows a lazy column built by a
 * ProfileCallback over the profile, state, change callback, resources and detail model. Ordinal 1
 * shows a lazy column built by a ModelCallback over the detail model and resources. Both branches
 * pass the same layout settings and differ only in the remembered content lambda.
 */
package app.customer

import actions.ModelCallback
import callbacks.ProfileCallback
import layout.Arrangements
import layout.LayoutSizes
import lazylist.LazyLists
import locale.ResourceProvider
import profile.ProfileModel
import app.state2.Composer
import runtime.ComposerDefaults
import runtime.MutableState
import sections.SectionComponents
import tabs.ProfileTab

class ProfileTabPager(
    val profile: ProfileModel,
    val resources: ResourceProvider,
    val detail: ProfileModel,
    val state: MutableState,
    val onChange: Function1<Any?, Any?>
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(pagerScope: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val page = pageArg as Int
        val composer = composerArg as Composer
        // The branch depends on the tab's ordinal, not on the page number. For example, if tabs[0]
        // has ordinal 0, page 0 takes the profile branch.
        val ordinal = ProfileTab.tabs[page].ordinal
        val res = resources
        val detailModel = detail
        val empty = ComposerDefaults.Empty
        if (ordinal != 0) {
            // Any other ordinal opens and then closes a replace group, keeping the group nesting
            // balanced, before it throws NoWhenBranchMatchedException.
            if (ordinal != 1) {
                composer.startReplaceGroup(1917079829)
                composer.end(false)
                throw NoWhenBranchMatchedException()
            }
            // Each branch opens its own replace group with a distinct key, so a page that switches
            // between tab kinds replaces its slots instead of reusing them.
            composer.startReplaceGroup(-698290864)
            val fullWidth = LayoutSizes.fullWidth
            val padding = SectionComponents.contentPadding
            val start = Arrangements.start
            val spacing = Arrangements.spacedBy(SectionComponents.itemSpacing)
            // The detail content is rebuilt only when the detail model or the resource provider
            // instance changed, or when nothing was remembered yet.
            val changed = composer.changedInstance(detailModel) or composer.changedInstance(res)
            var content = composer.rememberedValue()
            if (changed || content === empty) {
                content = ModelCallback(detailModel, res, 26)
                composer.updateRememberedValue(content)
            }
            LazyLists.column(
                24966, 490, null, fullWidth, null, null, spacing, padding, composer, null,
                content as Function1<Any?, Any?>, false
            )
            composer.end(false)
        } else {
            composer.startReplaceGroup(-700016324)
            val fullWidth = LayoutSizes.fullWidth
            val padding = SectionComponents.contentPadding
            val start = Arrangements.start
            val spacing = Arrangements.spacedBy(SectionComponents.itemSpacing)
            val profileModel = profile
            // The profile branch keys its content on five inputs: profile, resources and detail by
            // instance, and state and onChange by change check. A change to any of them builds a
            // new ProfileCallback with kind 5.
            val modelsChanged = composer.changedInstance(profileModel) or composer.changedInstance(res) or
                composer.changedInstance(detailModel)
            val stateHolder = state
            val stateChanged = modelsChanged or composer.changed(stateHolder)
            val callback = onChange
            val anyChanged = stateChanged or composer.changed(callback)
            var content = composer.rememberedValue()
            if (anyChanged || content === empty) {
                val profileCallback = ProfileCallback(profileModel, stateHolder, callback, res, detailModel, 5)
                composer.updateRememberedValue(profileCallback)
                content = profileCallback
            }
            LazyLists.column(
                24966, 490, null, fullWidth, null, null, spacing, padding, composer, null,
                content as Function1<Any?, Any?>, false
            )
            composer.end(false)
        }
        return Unit
    }
}

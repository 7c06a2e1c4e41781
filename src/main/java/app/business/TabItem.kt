/*
 * Wraps a MainTab so a tab can be used as a NavItem.
 */
package app.business

import app.state.MainTab

data class TabItem(val tab: MainTab) : NavItem

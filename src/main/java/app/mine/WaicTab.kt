package app.mine

/** The project settings page's tabs under the name its list content reads them by. */
typealias WaicTab = ProjectSettingsTab

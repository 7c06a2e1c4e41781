/*
 * Identifies the page shown in the Mine tab. openMinePage keeps a history of these pages, and
 * backFromMinePage falls back to parent when the history is empty.
 */
package app.state

/**
 * The pages of the Mine tab. Home is the tab's root; every other page has a top bar whose title is
 * chosen by ordinal in DetailTopBar, so the order here must not change.
 */
enum class MinePage {
    Home,
    AccountInfo,
    AccountManagement,
    SavedAccount,
    CurrentProject,
    ProjectSettings,
    QuotaManagement,
    RechargePayment,
    HelpAbout,
    SecuritySettings,
    PrivacySettings,
    LoginDevices,
    NotificationSettings,
    GeneralSettings,
    LanguageSettings,
    Storage,
    Organization,
    OrganizationMember,
    Settings;

    /**
     * The page a back press leads to when the page it was opened from is not known: a saved account
     * goes back to account management, a member profile to the organization, and every other page
     * to Home.
     */
    val parent: MinePage
        get() = when (this) {
            // Only these two pages sit under another sub page. With no history, back from
            // OrganizationMember shows Organization, and back from there shows Home.
            SavedAccount -> AccountManagement
            OrganizationMember -> Organization
            else -> Home
        }
}

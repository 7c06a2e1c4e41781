package app.mine

/** The tabs of the project (enterprise) settings page, in the order they are shown. */
enum class ProjectSettingsTab {
    Basic,
    KnowledgeBase,
    Prompt,
    Integration,
}

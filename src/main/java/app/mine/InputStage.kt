package app.mine

/** The two passes of the app-lock PIN dialog: the PIN is typed once, then again to confirm it. */
enum class InputStage {
    Enter,
    Confirm,
}

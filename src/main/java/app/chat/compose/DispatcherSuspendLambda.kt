package app.chat.compose

class DispatcherSuspendLambda(
    val repository: h2.t5_2,
    val mode: Int,
) : suspend (cc.u_2) -> Unit {
    override suspend fun invoke(scope: cc.u_2) {
        // Mode 0 runs with the default priority; any other mode runs as user input.
        if (mode == 0) {
            repository.c(e1.y0_2.Default)
        } else {
            repository.c(e1.y0_2.UserInput)
        }
    }
}

package app.dashboard.customer

/** The overview's "today" to-do list: its entries, in the order shown. */
data class TodayTodoModel(
    @JvmField val items: List<TodayTask>,
)

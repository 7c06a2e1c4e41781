package app.account

import app.navigation.NavigationTarget as NotificationTarget

/**
 * App 生命周期与通知/会话相关的运行时标记
 */
data class WaicRuntimeFlags internal constructor(
    /** 是否已完成通知基线 */
    var notificationsBaselineReady: Boolean = false,
    /** 是否处于通知轮询中 */
    var notificationPolling: Boolean = false,
    /** 会话恢复任务是否正在执行 */
    var sessionRestoreRunning: Boolean = false,
    /** 是否有待执行的生物识别会话恢复 */
    var pendingBiometricSessionRestore: Boolean = false,
    /** App 进入后台时的 elapsed 时间戳（毫秒） */
    var biometricBackgroundAtElapsedMs: Long? = null,
    /** 是否需要强制重新锁定 */
    var biometricForceLocked: Boolean = false,
    /** 待处理的通知跳转 */
    var pendingNotificationTarget: NotificationTarget? = null,
    /** 首选的项目 ID */
    var preferredProjectId: String = "",
)

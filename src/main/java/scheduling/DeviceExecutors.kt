package scheduling

import java.util.concurrent.ScheduledExecutorService

/**
 * The camera device's scheduled executor (a private field of camera2's camera implementation), on
 * which the reopen-after-error timeout is scheduled.
 */
class DeviceExecutors(@JvmField val scheduler: ScheduledExecutorService)

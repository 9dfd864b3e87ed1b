package app.util.wakelock

import android.os.PowerManager

/**
 * Biến dùng chung để giữ WakeLock
 */
object WakeLockHolder {
    /**
     * Starts null; one shared reference per process, so assigning replaces any earlier lock.
     */
    var wakeLock: PowerManager.WakeLock? = null
}

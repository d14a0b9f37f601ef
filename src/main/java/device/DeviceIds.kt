/*
 * Keeps process-wide device state in one object: a lazily created random UUID string, a listener
 * holder, atomic and volatile flags, and nullable sensor manager and listener references assigned
 * from elsewhere.
 */
package device

import android.hardware.SensorManager
import guard.CrashGuard
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds sensor state and a random identifier generated once per process.
 */
object DeviceIds {
    private var installId: String? = null

    val listenerHolder = ListenerHolder()
    val shouldCollect = AtomicBoolean(true)
    @Volatile
    @JvmField var initialized = false
    val isCollecting = AtomicBoolean(false)
    var sensorManager: SensorManager? = null
    var sensorListener: DeviceSensorListener? = null
    /**
     * Creates the UUID on the first call and caches it. It returns null without generating when
     * CrashGuard reports this class as crashing, or after passing a thrown error to CrashGuard.
     */
    @JvmStatic
    fun getInstallId(): String? {
        if (CrashGuard.isCrashing(DeviceIds::class.java)) {
            return null
        }
        try {
            if (installId == null) {
                installId = UUID.randomUUID().toString()

            }
        } catch (t: Throwable) {
            CrashGuard.handleThrowable(DeviceIds::class.java, t)
            return null
        }
        return installId
    }
}

package mivovia.task

import android.app.ActivityManager
import android.content.Context

/** The device's memory class, which sizes the video player pool. */
object MemoryLevelChecker {

    enum class MemoryLevelUtils { LOW, MEDIUM, HIGH, VERY_HIGH }

    @JvmStatic
    var memoryLevel: MemoryLevelUtils? = null

    /** Classifies the device by its total RAM (low-RAM devices are always LOW). */
    @JvmStatic
    fun init(context: Context) {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val info = ActivityManager.MemoryInfo()
        am.getMemoryInfo(info)
        val gb = info.totalMem / (1024.0 * 1024 * 1024)
        memoryLevel = when {
            am.isLowRamDevice || gb < 3 -> MemoryLevelUtils.LOW
            gb < 6 -> MemoryLevelUtils.MEDIUM
            gb < 8 -> MemoryLevelUtils.HIGH
            else -> MemoryLevelUtils.VERY_HIGH
        }
    }
}

package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates for upload folder names ("yyyyMMdd", one folder a day). */
object TimeUtils {
    @JvmStatic
    fun toDate(millis: Long): Date = Date(millis)

    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(date)
}

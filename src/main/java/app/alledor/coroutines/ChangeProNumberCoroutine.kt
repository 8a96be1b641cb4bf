/*
 * Reads a generation count from the stored "Common" JSON config and shows it in a scrolling number
 * view, then keeps raising the shown value on the main thread. The update loop lives in a
 * coroutine on the given scope and runs until the activity starts finishing. When the config can't
 * be parsed, the same loop runs on the count passed in.
 */
package app.alledor.coroutines

import java.text.DecimalFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import prefs.Preferences
import brarovel.ai.alledor.activity.ProActivity
import brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView

fun changeProNumber(
    lifecycleScope: CoroutineScope,
    generateCount: Ref.LongRef,
    activity: ProActivity,
    scrollTextView: MultiScrollNumberTextView
) {
    try {
        val config = JSONObject(Preferences.getString("Common", ""))
        // optLong keeps the caller's current value when the key is absent, and the new value is
        // written back into the shared ref.
        generateCount.element = config.optLong("AIGenerateCount", generateCount.element)

        lifecycleScope.launch(Dispatchers.Main) {
            // Groups digits by thousands, so 1234567 shows as "1,234,567" in an English locale.
            val df = DecimalFormat("##,###,###")
            scrollTextView.setNumber(df.format(generateCount.element.toDouble()).toString())
            var tRand = generateCount.element
            // Keep increasing the shown count by a small random step every second
            while (!activity.isFinishing) {
                delay(1000)
                // The step is 0 to 9 after truncation, so the shown value never goes down; only
                // the local copy grows, not generateCount.
                tRand += (Math.random() * 10).toInt()
                scrollTextView.setNumber(df.format(tRand.toDouble()).toString())
            }
        }

    } catch (e: Exception) {
        // Reached when the stored string is not valid JSON.
        lifecycleScope.launch(Dispatchers.Main) {
            val df = DecimalFormat("##,###,###")
            scrollTextView.setNumber(df.format(generateCount.element.toDouble()).toString())
            var tRand = generateCount.element

            while (!activity.isFinishing) {
                delay(1000)
                tRand += (Math.random() * 10).toInt()
                scrollTextView.setNumber(df.format(tRand.toDouble()).toString())
            }
        }
    }
}

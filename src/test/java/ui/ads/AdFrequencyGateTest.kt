package ui.ads

import android.os.SystemClock
import app.model.AppDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdFrequencyGateTest {
  private val context = RuntimeEnvironment.getApplication()
  private val rewardTime = AppDataStore.StyleKeys.rewardTimeKey.value

  /** A reward earned within the last hour lets the ad through; one older than an hour no longer does, and is cleared. */
  @Test
  fun rewardCountsForOneHour() {
    SystemClock.setCurrentTimeMillis(10 * 3_600_000L)
    val now = SystemClock.elapsedRealtime()

    AppDataStore.setValue(rewardTime, now - 600_000L)
    assertTrue(AdFrequencyGate.isAdAllowed(context))

    AppDataStore.setValue(rewardTime, now - 2 * 3_600_000L)
    assertFalse(AdFrequencyGate.isAdAllowed(context))
    assertEquals(0L, AppDataStore.getLong(rewardTime))
  }

  @Test
  fun noRewardNoAd() {
    AppDataStore.setValue(rewardTime, 0L)
    assertFalse(AdFrequencyGate.isAdAllowed(context))
  }
}

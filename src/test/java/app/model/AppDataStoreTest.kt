package app.model

import org.robolectric.RuntimeEnvironment
import brarovel.ai.alledor.MyApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDataStoreTest {
  private val app = RuntimeEnvironment.getApplication() as MyApp

  /** A value written through the app's store is in the DataStore file, and is read back after the in-memory copy is gone. */
  @Test
  fun keepsValueAcrossRestart() {
    val key = AppDataStore.StyleKeys.generateCountKey()
    AppDataStore.setValue(key, 7)
    val deadline = System.currentTimeMillis() + 10_000
    while (runBlocking { AppDataStore.getDataStore(app).data.first()[key] } != 7) {
      check(System.currentTimeMillis() < deadline) { "value never reached the DataStore file" }
      Thread.sleep(50)
    }
    // A restart: the process's copy is dropped and filled again from the file.
    AppDataStore.cache.clear()
    AppDataStore::class.java.getDeclaredField("loaded").apply { isAccessible = true }.setBoolean(AppDataStore, false)

    assertEquals(7, AppDataStore.getIntOr(key, 0))
  }
}

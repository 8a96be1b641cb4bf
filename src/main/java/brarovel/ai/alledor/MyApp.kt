package brarovel.ai.alledor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivovia.task.MemoryLevelChecker

/**
 * The application: keeps itself for the app's static access, opens the player cache and the databases off the main
 * thread (AppInitCoroutine), and counts the activities in the foreground.
 */
class MyApp : Application() {
  override fun onCreate() {
    super.onCreate()
    instance = this
    @Suppress("UNCHECKED_CAST")
    CoroutineScope(Dispatchers.IO).launch(block = AppInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
      override fun onActivityResumed(activity: Activity) {
        resumedCount++
      }

      override fun onActivityPaused(activity: Activity) {
        resumedCount--
      }

      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
      override fun onActivityStarted(activity: Activity) {}
      override fun onActivityStopped(activity: Activity) {}
      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
      override fun onActivityDestroyed(activity: Activity) {}
    })
  }

  companion object {
    @JvmStatic
    lateinit var instance: MyApp

    @JvmField
    var resumedCount: Int = 0

    fun getContext(): Context = instance.applicationContext

    private var playerCache: SimpleCache? = null

    /** Opens the shared video cache in the app's cache dir (once per process). */
    @JvmStatic
    @Synchronized
    fun initPlayerCache() {
      if (playerCache == null) {
        val context = getContext()
        MemoryLevelChecker.init(context)
        playerCache = SimpleCache(
          File(context.cacheDir, "video_cache"),
          LeastRecentlyUsedCacheEvictor(512L * 1024 * 1024),
          StandaloneDatabaseProvider(context)
        )
      }
    }

    fun getPlayerCache(): SimpleCache {
      initPlayerCache()
      return playerCache!!
    }

    /** Data sources for the video players: reads through the shared cache, fetches with the default source. */
    @JvmStatic
    fun dataSourceFactory(): CacheDataSource.Factory =
      CacheDataSource.Factory()
        .setCache(getPlayerCache())
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(getContext()))
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
  }
}

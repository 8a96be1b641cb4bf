package brarovel.ai.alledor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/** The application: keeps itself for the app's static access and counts the activities in the foreground. */
class MyApp : Application() {
  override fun onCreate() {
    super.onCreate()
    instance = this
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
  }
}

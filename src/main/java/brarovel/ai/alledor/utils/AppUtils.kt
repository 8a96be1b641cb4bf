package brarovel.ai.alledor.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.push.worker.NotificationPullBean
import app.task.VideoTask
import app.util.Logger2
import brarovel.ai.alledor.MyApp
import brarovel.ai.alledor.R
import cloud.talbetia.task.CloudStoreManager
import com.bumptech.glide.Glide
import mivovia.task.TaskRefresher
import java.io.File

/** App-wide helpers: app context, main-thread posting, error reports, new-user state, page transitions. */
object AppUtils {
    private const val TAG = "AppUtils"

    /** A screen that registers itself in [taggedListeners] under [pageName] so others can close it. */
    interface TaggedActivityListener {
        val pageName: String

        /** Closes the screen (finishes it when it is an Activity). */
        fun close() {
            (this as? Activity)?.finish()
        }
    }

    /** Open screens that registered themselves, newest last. */
    @JvmField
    val taggedListeners: MutableList<TaggedActivityListener> = ArrayList()

    /** True in the session in which the app was launched for the first time. */
    @JvmField
    var isNewUser = false

    /** Set once the "NewUser" analytics event has been logged in this session. */
    @JvmField
    var newUserLogged = false

    /** Set once the push notification channel has been created in this process. */
    @JvmField
    var isRetrying = false

    @JvmField
    val notificationChannelId = "push_notification"

    /** How long a newly added video template keeps its "New" badge: 3 days. */
    @JvmField
    val newBadgeDuration: Long = 3 * 24 * 60 * 60 * 1000L

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    val appContext: Context
        get() = MyApp.getContext()

    /** Runs [runnable] now when on the main thread, else posts it there. */
    @JvmStatic
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    /** Reports a non-fatal error (crash reporting is not part of this build: it goes to the log). */
    @JvmStatic
    fun reportException(throwable: Throwable) {
        Logger2.error(TAG, "non-fatal: " + throwable.message, throwable)
    }

    /** Directory of the log files that the feedback mail attaches. */
    @JvmStatic
    fun getLogDirectory(context: Context): String {
        val dir = context.getExternalFilesDir("log") ?: File(context.filesDir, "log")
        return dir.absolutePath
    }

    /** Opens the system settings page where the user can allow the app's notifications. */
    @JvmStatic
    fun enableNotification(activity: Activity, tag: String) {
        Logger2.log(TAG, "enableNotification from $tag")
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(android.net.Uri.fromParts("package", activity.packageName, null))
        }
        try {
            activity.startActivity(intent)
        } catch (e: Exception) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(android.net.Uri.fromParts("package", activity.packageName, null))
            )
        }
    }

    /** Shows the notification tip over [activity] ([tag] names the caller); a tap on it closes it. */
    @JvmStatic
    fun showNotificationTip(activity: Activity, tag: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        Logger2.log(TAG, "showNotificationTip from $tag")
        val binding = brarovel.ai.alledor.databinding.LayoutNotificationTipBinding.inflate(activity.layoutInflater)
        val dialog = android.app.Dialog(activity)
        dialog.setContentView(binding.root)
        binding.root.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Cross-fade between the screen just started or finished and the one below. */
    @JvmStatic
    fun applyFadeTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** Transition after starting a tools screen. */
    @JvmStatic
    fun applyCloseTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** Transition after finishing a tools screen. */
    @JvmStatic
    fun applyOpenTransition(activity: Activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /** A generate button was pressed: the keyboard goes away before the checks and the loading view. */
    @JvmStatic
    fun beforeGenerate(activity: Activity) = hideKeyboard(activity)

    /** The face-swap screen's generate click: the same preparation as [beforeGenerate]. */
    @JvmStatic
    fun clickFeedback(activity: Activity) = beforeGenerate(activity)

    /** A generation is about to run from [activity] (the same preparation as [beforeGenerate]). */
    @JvmStatic
    fun recordUse(activity: Activity) = beforeGenerate(activity)

    /** The last step each feature flow reached (see [logStep]); cleared when the tools page starts anew. */
    val flowSteps: MutableMap<Int, Int> = HashMap()

    @JvmStatic
    fun resetFlowCounters() = flowSteps.clear()

    /** Records that [activity] reached step [step] of feature [feature] in the page named [name]. */
    @JvmStatic
    fun logStep(activity: Activity, name: String, feature: Int, step: Int) {
        Logger2.log(TAG, "step $name: feature=$feature, step=$step (${activity.javaClass.simpleName})")
        flowSteps[feature] = step
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The install channel: the package that installed the app ("" when unknown, e.g. adb). */
    @JvmStatic
    fun getChannel(): String {
        val context = appContext
        return try {
            val pm = context.packageManager
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                pm.getInstallSourceInfo(context.packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                pm.getInstallerPackageName(context.packageName)
            }
            installer ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** Purchases go through Google Play: true when the Play Store app is installed and enabled. */
    @JvmStatic
    fun isPaymentAvailable(context: Context): Boolean {
        return try {
            context.packageManager.getApplicationInfo("com.android.vending", 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Sends the stored video [task] to the backend again: its uploaded photo with its style's prompt
     * (TaskRefresher creates it and follows it, and the task list and tip pick it up); [onSent] then
     * gets the task.
     */
    @JvmStatic
    fun uploadMivoViaTask(activity: Activity, task: VideoTask, onSent: (VideoTask) -> Unit) {
        Logger2.log(TAG, "uploadMivoViaTask ${task.uid} from ${activity.javaClass.simpleName}")
        val style = CloudStoreManager.getInstance().mivoViaList.flatMap { it.styles }.find { it.id == task.styleId }
        TaskRefresher.create(task, style?.prompt)
        onSent(task)
    }

    /** The main screen's name for [uploadMivoViaTask]: the video task is sent again before "My videos" opens. */
    @JvmStatic
    fun openMivoVia(activity: Activity, task: VideoTask, onSent: (VideoTask) -> Unit) =
        uploadMivoViaTask(activity, task, onSent)

    /**
     * Posts the push message [pullBean] as a notification on [notificationChannelId]: its title and
     * text (collapsed layout notification_small) and, when it has one, its image; a tap opens the app.
     */
    @JvmStatic
    fun showDownloadNotification(context: Context, pullBean: NotificationPullBean) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launch.putExtra("type", pullBean.type)
        launch.putExtra("styleId", pullBean.styleId)
        launch.putExtra("discount", pullBean.discount)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val pendingIntent = PendingIntent.getActivity(context, pullBean.hashCode(), launch, flags)
        val small = RemoteViews(context.packageName, R.layout.notification_small)
        small.setTextViewText(R.id.tv_title, pullBean.pushTitle)
        small.setTextViewText(R.id.tv_desc, pullBean.pushContent)
        val builder = NotificationCompat.Builder(context, notificationChannelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(pullBean.pushTitle)
            .setContentText(pullBean.pushContent)
            .setCustomContentView(small)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
        if (!pullBean.pushImage.isNullOrEmpty()) {
            try {
                val image: Bitmap = Glide.with(context.applicationContext).asBitmap()
                    .load(pullBean.pushImage).submit().get()
                builder.setLargeIcon(image)
                    .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
            } catch (e: Exception) {
                Log.e(TAG, "push image load failed", e)
            }
        }
        NotificationManagerCompat.from(context).notify(pullBean.hashCode(), builder.build())
    }
}

/*
 * Runs an action that needs the image-read permission. dispatch runs the action at once when the
 * permission is held; otherwise it stores the action as pending and asks for the permission, and
 * the callback runs it only if granted. The launcher is registered with the host activity's
 * registry at construction and unregistered when the owner is destroyed. The back-handling methods
 * drop a pending request.
 */
package brarovel.ai.alledor.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs an action that needs the photos permission: at once when it is granted, else after the user grants it. */
class ActionDispatcher private constructor(private val context: () -> Context?, owner: LifecycleOwner, activity: () -> ComponentActivity?) {
  private var pending: Function0<*>? = null
  private var launcher: ActivityResultLauncher<String>? = null

  /**
   * Context and activity are read through lambdas, so dispatch uses the fragment's context at the
   * time of the call.
   */
  constructor(fragment: Fragment) : this({ fragment.context }, fragment, { fragment.activity })
  constructor(activity: ComponentActivity) : this({ activity }, activity, { activity })

  init {
    owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY) launcher?.unregister()
    })
    val host = activity()
    if (host != null) {
      // Registering straight with the registry needs a per-instance key and manual unregistering,
      // which the identity-hash key and the ON_DESTROY observer provide.
      launcher = host.activityResultRegistry.register(
        "ActionDispatcher" + System.identityHashCode(this), ActivityResultContracts.RequestPermission()
      ) { granted ->
        val action = pending
        // pending is cleared before the answer is checked, so a denial drops the action and a
        // grant runs it once.
        pending = null
        if (granted) action?.invoke()
      }
    }
  }

  fun dispatch(action: Function0<*>) {
    // With no context, for example a detached fragment, the action is dropped.
    val ctx = context() ?: return
    if (hasStoragePermission(ctx)) {
      action.invoke()
    } else {
      pending = action
      launcher?.launch(storagePermission())
    }
  }

  fun pick(action: Function0<*>) = dispatch(action)

  /** Whether the permission request is waiting for the user's answer. */
  fun isShowing(): Boolean = pending != null

  fun dismiss() {
    pending = null
  }

  fun canHandleBack(): Boolean {
    if (!isShowing()) return false
    dismiss()
    return true
  }

  /** Takes the back press that [canHandleBack] claimed: drops the waiting request. */
  fun handleBack() = dismiss()

  companion object {
    // API 33 and up ask for READ_MEDIA_IMAGES; older versions ask for READ_EXTERNAL_STORAGE.
    private fun storagePermission() =
      if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
      ContextCompat.checkSelfPermission(context, storagePermission()) == PackageManager.PERMISSION_GRANTED
  }
}

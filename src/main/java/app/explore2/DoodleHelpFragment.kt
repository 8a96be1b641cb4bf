/*
 * Shows a help panel under a spacer as tall as the status bar. It reads a top inset and a maximum
 * height from the arguments; with no arguments it uses half the screen width and half the screen
 * height. Both values go to a global layout listener on the root view. dismiss passes the same two
 * values to FragmentLauncher.close, so they must be set in onViewCreated before any close.
 */
package app.explore2

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import strings.StringDecoder
import app.ui.misc.FragmentLauncher
import app.ui.misc.ExpandOnLayoutListener as GlobalLayoutListener
import app.ui.misc.ScreenUtils
import brarovel.ai.alledor.databinding.FragmentDoodleHelpBinding
import brarovel.ai.alledor.vm.NoViewModel

class DoodleHelpFragment : BaseFragment<FragmentDoodleHelpBinding, NoViewModel>() {
 /**
  * Read in onViewCreated and passed back on close; without arguments it is half the screen width.
  */
 var topInset = 0
 var maxHeight = 0

 override fun onViewCreated(view: View, bundle: Bundle?) {
  super.onViewCreated(view, bundle)
  val layoutParams = binding.spaceTop.layoutParams
  val context = hostActivity
  val resources = context.resources
  // status bar height, 24dp when the system value is missing
  val result = try {
   val resourceId = resources.getIdentifier(
    "status_bar_height",
    "dimen",
    "android"
   )
   // getIdentifier returns 0 when the system has no such dimension, which leads to the 24dp
   // fallback.
   if (resourceId > 0) resources.getDimensionPixelSize(resourceId)
   else TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, 24F, context.resources.displayMetrics
   ).toInt()
  } catch (e: Resources.NotFoundException) {
   e.printStackTrace()
   // A lookup that throws gets the same 24dp fallback, so the spacer always receives a height.
   TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, 24F, hostActivity.resources.displayMetrics
   ).toInt()
  }
  layoutParams.height = result
  // Needed so the spacer is measured again with the new height.
  binding.spaceTop.requestLayout()
  binding.ivCancel.setOnClickListener { dismiss() }
  // When arguments exist but lack a key, getInt gives 0, not the screen-half defaults.
  topInset = if (arguments != null) {
   requireArguments().getInt(StringDecoder.d("", ""), 0)
  } else {
   ScreenUtils.getScreenWidth(hostActivity) / 2
  }
  maxHeight = if (arguments != null) {
   requireArguments().getInt(StringDecoder.d("", ""), 0)
  } else {
   val wm = hostActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
   val displaymetrics = DisplayMetrics()
   wm.defaultDisplay.getMetrics(displaymetrics)
   displaymetrics.heightPixels / 2
  }
  // The maximum height becomes the listener's top margin argument.
  val topMargin = maxHeight
  view.visibility = View.VISIBLE
  view.viewTreeObserver.addOnGlobalLayoutListener(
   GlobalLayoutListener(view, topInset, topMargin)
  )
 }

 fun dismiss() {
  FragmentLauncher.close(hostActivity, DoodleHelpFragment::class.java, topInset, maxHeight)
 }

 /** Back / the settings listener close the help as its cancel button does. */
 override fun logScreenView() = dismiss()

 override fun getLogTag(): String {
  return StringDecoder.d("", "")
 }
}

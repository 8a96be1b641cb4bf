/*
 * Shows a celebration screen whose OK and close buttons both call logScreenView. Most of its work
 * happens in onDestroy. That method first runs onDismissCallback and then lets the host activity
 * continue. A ResultActivity host starts or resumes its task, applies a face selection made while
 * this screen was open, and selects a pending item. Saved and main hosts refresh their pro state.
 * An EnhancerLoadingActivity host starts enhancing and changes its tip's text and position.
 */
package app.explore2

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import strings.StringDecoder
import app.glue.StringBuilderHelper
import brarovel.ai.alledor.activity.EnhancerLoadingActivity
import brarovel.ai.alledor.activity.MainActivity
import brarovel.ai.alledor.activity.ResultActivity
import brarovel.ai.alledor.activity.SavedActivity
import brarovel.ai.alledor.databinding.ActivityEnhancerLoadingBinding
import brarovel.ai.alledor.databinding.ActivityResultBinding
import brarovel.ai.alledor.databinding.FragmentProCelebrateBinding
import brarovel.ai.alledor.vm.NoViewModel

class ProCelebrateFragment : BaseFragment<FragmentProCelebrateBinding, NoViewModel>() {
 /**
  * Runs first in onDestroy, before any host-specific work.
  */
 var onDismissCallback: (() -> Unit)? = null

 override fun onDestroy() {
  super.onDestroy()
  onDismissCallback?.invoke()
  if (hostActivity is ResultActivity) {
   val a = hostActivity as ResultActivity
   // With no pending task id, a new task starts only if none is running, and its exceptions are
   // printed so the rest of onDestroy still runs. Otherwise the pending task resumes, with -1 as
   // the selected position when there is no style adapter.
   if (a.vm.pendingTaskId.isEmpty()) {
    try {
     if (!a.vm.isTaskRunning()) {
      a.startTask()
     }
    } catch (e: Exception) {
     e.printStackTrace()
    }
   } else {
    a.vm.resumeTask(
     a, a.vm.pendingTaskId,
     StringBuilderHelper.finish("", "", StringBuilder().append(ResultActivity::class.java.name)),
     a.records, a.styleAdapter?.selectedPosition ?: -1, a.currentStyle, a.currentModel, false
    )
   }
   if (a.vm.hasModelPages()) {
    val fm = a.supportFragmentManager
    val itemId = a.getPagerAdapter().getItemId((a.vb as ActivityResultBinding).vpModel.currentItem)
    // The fragment is looked up by a tag prefix plus the item id of the current pager page.
    val fragment = fm.findFragmentByTag(StringDecoder.d("", "") + itemId)
    if (fragment != null && fragment is FaceModelFragment) {
     val fa = fragment as FaceModelFragment
     // apply the selection that was made while the pro screen was open
     if (FaceModelFragment.selectedIndex >= 0 && fa.getFaceAdapter().selectedPosition != FaceModelFragment.selectedIndex) {
      fa.getFaceAdapter().selectedPosition = FaceModelFragment.selectedIndex
      val model = fa.cachedItem
      if (model != null) {
       val vm = fa.viewModel
       val name = if (model.pinned) StringDecoder.d("", "") else model.groupName
       vm.selectModel(
        vm.modelSelection,
        model.modelUrl,
        name
       )
      }
      fa.getFaceAdapter().notifyDataSetChanged()
      FaceModelFragment.selectedIndex = -1
      fa.cachedItem = null
     }
    }
   }
   // Index 0 is never reselected here, and nothing is selected while processing.
   if (!a.vm.isProcessing() && a.pendingIndex > 0) {
    a.selectItem(a.pendingIndex)
   }
  }
  if (activity is SavedActivity) {
   (activity as SavedActivity).refreshProState()
  }
  if (hostActivity is MainActivity) {
   (hostActivity as MainActivity).refreshProState()
  }
  if (hostActivity is EnhancerLoadingActivity) {
   val a = hostActivity as EnhancerLoadingActivity
   // Enhancing starts with the source path, the pro layout is hidden, and the tip gets a new text.
   // The tip's bottom margin is set to 108dp, and requestLayout applies that margin.
   a.vm.startEnhance(a.sourcePath)
   val temp = (a.vb as ActivityEnhancerLoadingBinding).layoutPro
   if (temp != null && temp.visibility != View.GONE) {
    temp.visibility = View.GONE
   }
   (a.vb as ActivityEnhancerLoadingBinding).tvEnhancerTip.setText(2131886243)
   val layoutParams =
    (a.vb as ActivityEnhancerLoadingBinding).tvEnhancerTip.layoutParams as ConstraintLayout.LayoutParams
   layoutParams.bottomMargin = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, 108f, a.resources.displayMetrics
   ).toInt()
   (a.vb as ActivityEnhancerLoadingBinding).tvEnhancerTip.requestLayout()
  }
 }

 override fun onViewCreated(view: View, bundle: Bundle?) {
  super.onViewCreated(view, bundle)
  binding.btnOk.setOnClickListener { logScreenView() }
  binding.btnClose.setOnClickListener { logScreenView() }
 }

 override fun getLogTag(): String {
  return StringDecoder.d("", "")
 }
}

/*
 * Shows a bottom tip with an image, title, description and retry button, filled from a Snapshot in
 * the arguments; when there is none, a tip source string is read instead. Close pops the fragment,
 * notifies the TipListener, finishes a loading host activity and posts on the EventBus channel
 * named by tipSource. Retry is debounced and is refused offline in some cases; otherwise it pops
 * the fragment, calls onRetry and posts tipSource on its own channel unless the snapshot's count
 * is 2. After layout, TopMarginRunnable lifts the image by half its height.
 */
package app.explore2

import android.os.Bundle
import android.view.View
import analytics.Analytics
import analytics.AnalyticsEvent
import app.model.Snapshot
import app.navigation.FragmentNavigator
import app.ui.misc.ScreenUtils
import strings.StringDecoder
import app.ui.misc.EventBus
import app.ui.misc.NetworkUtils
import app.ui.misc.ToastHelper
import brarovel.ai.alledor.R
import brarovel.ai.alledor.activity.EnhancerLoadingActivity
import brarovel.ai.alledor.activity.LoadingActivity
import brarovel.ai.alledor.databinding.LayoutMainTipBinding
import brarovel.ai.alledor.vm.BottomTipViewModel

class BottomTipFragment : BaseFragment<LayoutMainTipBinding, BottomTipViewModel>(), View.OnClickListener {
    /**
     * Null when the arguments carry no Snapshot; the offline and posting rules in onClick depend
     * on that.
     */
    var tipData: Snapshot? = null
    /**
     * Time in milliseconds of the last accepted retry tap.
     */
    var lastClickTime = 0L
    var tipSource = ""
    /**
     * Set by whoever shows this fragment; both callbacks are skipped while it is null.
     */
    var listener: TipListener? = null

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateStatusBar()

        tipData = arguments?.getSerializable(StringDecoder.decode("", "")) as Snapshot?

        tipData?.let {
            // The analytics page view is logged only for a snapshot with count 2 whose label
            // equals the network-error string.
            if (it.count == 2 && it.label == getString(R.string.common_network_error)) {
                val event = StringDecoder.decode("", "")
                Analytics.logEvent(appContext, AnalyticsEvent.PV, event)
            }
            // priority is used as a drawable resource id and must be non-null, or the !! throws.
            binding.ivImage.setImageResource(it.priority!!)
            binding.btnRetry.setText(it.message)
            // When enabled is false the title is hidden, the description gets padding, and the
            // button text set from message is replaced by the finished label.
            if (it.enabled) {
                binding.tvTitle.setText(it.name)
                binding.tvDesc.text = it.label
            } else {
                if (binding.tvTitle.visibility != View.GONE) binding.tvTitle.visibility = View.GONE
                val top = resources.getDimension(R.dimen.dp_25).toInt()
                val side = resources.getDimension(R.dimen.dp_15).toInt()
                binding.tvDesc.setPadding(side, top, side, 0)
                binding.tvDesc.text = it.label
                binding.btnRetry.text = getString(R.string.common_btn_finished)
            }

        } ?: run {
            // toString turns a missing string into the text "null", so tipSource is never null;
            // when a snapshot is present it keeps its initial value.
            tipSource = arguments?.getString(StringDecoder.decode("", "")).toString()
        }

        arrayOf(
            binding.btnClose,
            binding.btnRetry
        ).forEach { it?.setOnClickListener(this) }

        //图片在整体的中间偏上位置
        binding.ivImage.post(TopMarginRunnable(this))
    }

    private fun updateStatusBar() {
        val hostActivity = this.hostActivity
        ScreenUtils.setStatusBarStyle(hostActivity.window, ScreenUtils.TRANSPARENT_STATUS_BAR)
        ScreenUtils.setStatusBarStyle(hostActivity.window, ScreenUtils.HIDE_NAVIGATION)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnClose) {
            FragmentNavigator.popFragment(hostActivity, BottomTipFragment::class.java)
            listener?.onClose()
            if (activity is LoadingActivity) {
                (activity as LoadingActivity).finish()
            }
            if (activity is EnhancerLoadingActivity) {
                (activity as EnhancerLoadingActivity).finish()
            }
            EventBus.Holder.INSTANCE.get(tipSource).post(StringDecoder.decode("", ""))
        } else if (v == binding.btnRetry) {
            // Taps less than 500 ms after the last accepted one are dropped; for taps at 1000 and
            // 1300 ms, only the first counts.
            if (System.currentTimeMillis() - lastClickTime < 500) return
            lastClickTime = System.currentTimeMillis()

            // Offline, retry is refused when there is no snapshot or the snapshot is enabled; a
            // disabled snapshot goes ahead without a network.
            if (tipData == null && !NetworkUtils.isNetworkAvailable(appContext)) {
                ToastHelper.showToastResource(R.string.common_check_network)
                return
            }
            if (!NetworkUtils.isNetworkAvailable(appContext) && tipData?.enabled == true) {
                ToastHelper.showToastResource(R.string.common_check_network)
                return
            }

            FragmentNavigator.popFragment(hostActivity, BottomTipFragment::class.java)
            listener?.onRetry()
            // The retry post on the tipSource channel is skipped only for snapshots whose count is
            // 2.
            if (tipData == null || tipData?.count != 2) {
                EventBus.Holder.INSTANCE.get(tipSource).post(tipSource)
            }

        }

    }

    /**
     * Each callback runs after the fragment has already been popped.
     */
    interface TipListener {
        fun onRetry()
        fun onClose()
    }

}

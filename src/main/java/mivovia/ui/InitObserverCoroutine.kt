/*
 * Drives the video task list screen from the database: the flow of all tasks is collected with
 * collectLatest, so a new emission cancels any update still running for the previous list. For
 * each list, TaskListUpdateCoroutine updates the notification banner, posts the first pending or
 * processing task on the "UPDATE_AI_VIDEO_TIP" channel, builds the adapter on the first non-empty
 * list, submits the list, and starts or stops the view model's timer. The fragment's binding,
 * taskAdapter, bannerShown flag and viewModel.timer are shared state that persists across
 * emissions.
 */
package mivovia.ui

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.AppDataStore
import app.model.AppDataStore.StyleKeys
import app.task.VideoTask
import app.ui.misc.AnimationHelper
import app.ui.misc.EventBus
import app.ui.misc.ViewAnimUtils.setVisibleOrGone
import analytics.Analytics
import analytics.AnalyticsEvent
import app.video.card.VideoTaskAdapter
import app.video.card.LoadingCardDelegate
import app.video.card.TaskCardDelegate
import app.video.item.CardTaskItem
import app.video.item.LoadingTaskItem
import app.util.Logger2
import app.mivovia.ui.VideoTaskTimer
import kotlinx.coroutines.flow.collectLatest
import brarovel.ai.alledor.R
import brarovel.ai.alledor.mivovia.room.VideoTaskRepositoryHolder

class InitObserverCoroutine(private val fragment: VideoTaskListFragment): suspend () -> Unit {

    /**
     * Runs once per emitted task list. Status 0 and 1 count as active throughout: they pick the
     * tip, select the loading card type and keep the timer alive.
     */
    inner class TaskListUpdateCoroutine(private val fragment: VideoTaskListFragment): suspend (List<VideoTask>)->Unit {
        override suspend fun invoke(tasks: List<VideoTask>) {
            Logger2.debug(fragment.logName, "newList size: " + tasks.size)

            val isSeenBannerClicked = AppDataStore.getBooleanOr(StyleKeys.taskListSeenKey, false)
            val hasTasks = tasks.isNotEmpty()
            // The banner is allowed once the seen flag is stored or the current list has tasks.
            // The flag is written below, so a later empty list still allows it.
            val shouldShowBanner = isSeenBannerClicked || hasTasks
            if (hasTasks && !AppDataStore.getBooleanOr(StyleKeys.taskListSeenKey, false)) {
                AppDataStore.putValue(StyleKeys.taskListSeenKey, true)
            }
            // Only re-evaluated while the banner is not visible, so once shown this update never
            // hides it again.
            if (fragment.binding.layoutNotificationBanner.visibility != View.VISIBLE) {
                // Requires system notifications to be off for the app and the banner preference to
                // be on, which defaults to true when unset.
                var shouldShow =
                    shouldShowBanner &&
                            !NotificationManagerCompat.from(fragment.hostActivity)
                                .areNotificationsEnabled() &&
                            AppDataStore.getBooleanOr(StyleKeys.notificationBannerKey, true)
                if (shouldShow) {
                    // bannerShown lives on the fragment, so the page-view event is logged at most
                    // once per fragment instance, however many lists arrive.
                    if (!fragment.bannerShown) {
                        Analytics.logEvent(
                            fragment.hostActivity,
                            AnalyticsEvent.PV,
                            "Myvideo_Enable"
                        )
                        fragment.bannerShown = true
                    }
                }
                fragment.binding.layoutNotificationBanner?.visibility =
                    if (shouldShow) View.VISIBLE else View.GONE
                if (shouldShow) {
                    AnimationHelper.startShake(fragment.binding.layoutNotificationBanner, fragment)
                } else {
                    AnimationHelper.cancelShake()
                }
            }

            if (tasks.isNotEmpty()) {
                // First task that is still pending or processing (status 0 or 1)
                var tip: VideoTask? = null
                for (task in tasks) {
                    if (task.taskStatus == 0 || task.taskStatus == 1) {
                        tip = task
                        break
                    }
                }
                if (tip != null) {
                    EventBus.Holder.INSTANCE.get("UPDATE_AI_VIDEO_TIP").post(tip)
                } else {
                    EventBus.Holder.INSTANCE.get("UPDATE_AI_VIDEO_TIP").post(null)
                }
                // The adapter is built lazily on the first non-empty list. Example: statuses [2,
                // 1, 0] give view types [1, 0, 0], so active tasks use LoadingCardDelegate and the
                // rest use TaskCardDelegate.
                if (fragment.binding.rvTaskList.adapter == null) {
                    fragment.taskAdapter = VideoTaskAdapter(null).apply {
                        addItemType(0, LoadingTaskItem::class.java, LoadingCardDelegate(this))
                        addItemType(1, CardTaskItem::class.java, TaskCardDelegate(this))
                        onItemViewType { position, list -> if (list[position].taskStatus == 0 || list[position].taskStatus == 1) 0 else 1 }
                    }
                    fragment.binding.rvTaskList.layoutManager = LinearLayoutManager(fragment.requireContext())
                    fragment.binding.rvTaskList.adapter = fragment.taskAdapter
                    val adapter = fragment.taskAdapter
                    if (adapter != null) {
                        adapter.addOnItemChildClickListener(R.id.btnView, VideoItemClickListener(fragment))
                    }
                    val adapter2 = fragment.taskAdapter
                    if (adapter2 != null) {
                        adapter2.addOnItemChildClickListener(R.id.ivDelete, DeleteDialogClickListener(fragment))
                    }
                }
                fragment.taskAdapter?.submitList(tasks)

                // Example: for [2, 1, 0] hasProcessing becomes true. A timer is created only if
                // none exists, so repeated emissions never start a second one.
                var hasProcessing = false
                for (task in tasks) {
                    if (task.taskStatus == 1 || task.taskStatus == 0) {
                        hasProcessing = true
                        break
                    }
                }
                if (hasProcessing) {
                    if (fragment.viewModel.timer == null) {
                        val timer = VideoTaskTimer(fragment.viewModel)
                        fragment.viewModel.timer = timer
                        timer.start()
                    }
                } else {
                    // With no active task left, the timer is cancelled and cleared, so the next
                    // active task starts a fresh one.
                    fragment.viewModel.timer?.cancel()
                    fragment.viewModel.timer = null
                }
            }else{
                // For an empty list, no tip is posted and the timer is cancelled and cleared. If the
                // adapter was never built, nothing is submitted.
                fragment.taskAdapter?.submitList(tasks)
                fragment.viewModel.timer?.cancel()
                fragment.viewModel.timer = null
            }
            // The empty-state views and the list are always toggled together, whichever branch ran
            // above.
            val empty = tasks.isEmpty()

            setVisibleOrGone(fragment.binding.ivEmptyIcon,empty)
            setVisibleOrGone(fragment.binding.tvEmpty,empty)
            setVisibleOrGone(fragment.binding.tvCreateNow,empty)
            setVisibleOrGone(fragment.binding.rvTaskList,!empty)
        }
    }

    /**
     * Suspends for as long as the task flow keeps emitting, so the caller's coroutine scope
     * decides how long the list stays observed.
     */
    override suspend operator fun invoke() {
        VideoTaskRepositoryHolder.getInstance().database.dao.getAllTasks().collectLatest(TaskListUpdateCoroutine(fragment))
    }
}

/*
 * Shows the tool menu from the repository's menuItems in a RecyclerView. onViewCreated sorts that
 * list by count in ascending order, with null counts as 0, and builds the adapter. If the list is
 * still empty, it observes the repository LiveData so ToolListObserver can re-sort and refresh
 * once data arrives. onViewCreated must run first: it assigns helper and toolAdapter, which
 * onDestroy and the observers read. Item actions call scheduleRefresh to post a refresh one second
 * later.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.explore.ToolAdapter;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import strings.StringDecoder;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.internal.Intrinsics;
import app.model.MenuItem;
import mivovia.task.VideoListPlayerPool;
import runnables.ToolRefreshRunnable;
import brarovel.ai.alledor.activity.ClickHandler;
import brarovel.ai.alledor.activity.MainActivity;
import brarovel.ai.alledor.databinding.FragmentToolBinding;
import brarovel.ai.alledor.utils.ActionDispatcher;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.collections.CollectionsKt;

public final class ToolFragment extends BaseFragment<FragmentToolBinding, NoViewModel> {

    /**
     * Assigned in onViewCreated; null before that.
     */
    public ActionDispatcher helper;
    /**
     * Assigned in onViewCreated; onDestroy and ToolListObserver throw if it is still null.
     */
    public ToolAdapter toolAdapter;

    @Override
    public final String getLogTag() {
        return StringDecoder.decode(
                "",
                ""
        )
        ;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Tells a MainActivity host that this screen closed; other hosts are not notified.
        if (getHostActivity() instanceof MainActivity) {
            ((MainActivity) getHostActivity()).onToolFragmentClosed();
        }
        ToolAdapter adapter = this.toolAdapter;
        if (adapter != null) {
            VideoListPlayerPool.INSTANCE.getClass();
            // Frees the pooled player registered under "tool_ai_video".
            VideoListPlayerPool.releasePlayer("tool_ai_video");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        VideoListPlayerPool.INSTANCE.getClass();
        // Releases pooled players that are not pinned before this screen sets up its own list.
        VideoListPlayerPool.releaseUnpinned();
        Analytics.logEvent(getHostActivity(), AnalyticsEvent.PV, StringDecoder.decode(
                "",
                ""
        ))
        ;
        // Dispatcher bound to this fragment; assigned before any click can reach it.
        this.helper = new ActionDispatcher(this);
        ArrayList itemsList = MivoViaRepository.Companion.getInstance().menuItems;
        // The sort runs in place on the repository's list, so other readers of menuItems see the
        // new order; one item or none needs no sort.
        if (itemsList.size() > 1) {
            CollectionsKt.sortWith(itemsList, new ToolOrderComparator());
        }
        this.toolAdapter = new ToolAdapter(MivoViaRepository.Companion.getInstance().menuItems);
        List<MenuItem> currentList = MivoViaRepository.Companion.getInstance().menuItems;
        // Observes only when no items exist yet. The observer is tied to the view lifecycle, so
        // LiveData stops calling it once the view is destroyed.
        if (currentList.isEmpty()) {
            LiveData liveData = MivoViaRepository.Companion.getInstance().liveData;
            androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            ToolListObserver observer = new ToolListObserver(this);
            liveData.observe(viewLifecycleOwner, new LiveDataObserverWrapper(observer));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        getBinding().rvTool.setLayoutManager(layoutManager);
        RecyclerView recyclerView = getBinding().rvTool;
        ToolAdapter adapter = this.toolAdapter;
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            ToolAdapter toolAdapter = this.toolAdapter;
            if (toolAdapter != null) {
                // The adapter keeps a back-reference to this fragment.
                toolAdapter.fragment = this;
                getBinding().ivCancel.setOnClickListener(new CancelClickListener(this));
                // Container clicks go to a ClickHandler built for this fragment.
                getBinding().container.setOnClickListener(new ClickHandler(this, 1));
                return;
            }
            // Unreachable in practice, since toolAdapter was assigned just above; the helper
            // throws if it is null.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
    }

    /**
     * Posts a ToolRefreshRunnable on the tool list 1000 ms later, run on the main thread through
     * the view's handler.
     */
    public final void scheduleRefresh() {
        RecyclerView recyclerView = getBinding().rvTool;
        Runnable r = new ToolRefreshRunnable(this, 1);
        long delayMillis = 1000L;
        recyclerView.postDelayed(r, delayMillis);
    }
}

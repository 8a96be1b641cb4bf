/*
 * Shows the tools menu from MivoViaRepository in a vertical RecyclerView through an
 * ExploreAdapter. onViewCreated copies the repository's menu items into tools and removes the
 * first item of type 40, plus the first of type 35 when showBanner is false. It then builds the
 * adapter, registers with the repository and NetworkMonitor, and under an AiToolsActivity host
 * observes an EventBus channel. onLoadStateChanged rebuilds the same filtered list when type 9 is
 * showing, and onDestroyView stops Lottie animations and undoes each registration. The adapter
 * field is only set in onViewCreated, so onResume and onDestroyView throw if they run before it.
 */
package app.explore2;

import network.NetworkStateListener;
import network.NetworkMonitor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvent;
import app.explore.ExploreAdapter;
import app.model.MenuItem;
import app.ui.misc.EventBus;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import strings.StringDecoder;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

import brarovel.ai.alledor.activity.ActivityCallback;
import brarovel.ai.alledor.activity.AiToolsActivity;
import brarovel.ai.alledor.databinding.FragmentNewToolsBinding;
import brarovel.ai.alledor.utils.ActionDispatcher;
import brarovel.ai.alledor.vm.NoViewModel;

public final class NewToolsFragment extends BaseFragment<FragmentNewToolsBinding, NoViewModel>
        implements NetworkStateListener, MivoViaRepository.Listener {

    public ActionDispatcher bannerHelper;
    public ExploreAdapter adapter;
    /**
     * The list the adapter displays. It is refilled in place rather than replaced, and the adapter
     * is constructed with this same list instance.
     */
    public final ArrayList<MenuItem> tools = new ArrayList<>();
    public boolean showBanner = true;
    /**
     * Passed with tool clicks by GalleryLaunchAction, and reassigned in onViewCreated from
     * showBanner.
     */
    public AnalyticsEvent bannerSource = AnalyticsEvent.AITools_BannerClick;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ExploreAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
        // Weak references may already be cleared. Live Lottie views have their animation cancelled
        // and their drawable dropped before the map is emptied.
        WeakHashMap<Integer, WeakReference<LottieAnimationView>> map = adapter.lottieViews;
        Iterable<WeakReference<LottieAnimationView>> children = map.values();
        Intrinsics.checkNotNullExpressionValue(children, "<get-values>(...)");
        Iterator it = children.iterator();
        while (it.hasNext()) {
            WeakReference ref = (WeakReference) it.next();
            LottieAnimationView view = (LottieAnimationView) ref.get();
            if (view != null) {
                view.cancelAnimation();
                view.clearAnimation();
                view.setImageDrawable(null);
            }
        }
        map.clear();
        // Emptied because onViewCreated appends with addAll without clearing, so a recreated view
        // would otherwise show duplicates.
        this.tools.clear();
        NetworkMonitor.getInstance().unregister(this);
        EventBus.Holder.INSTANCE.get(StringDecoder.decode("", "")).removeObservers(this);
        EventBus.Holder.INSTANCE.remove(StringDecoder.decode("", ""));
        MivoViaRepository.MivoViaStateHolder.getInstance().listeners.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MivoViaRepository.MivoViaStateHolder.getInstance().refresh();
        ExploreAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
        // Rebinds every row on each resume, after asking the repository to refresh.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // showBanner defaults to true when the arguments bundle or the key is missing.
        this.showBanner = arguments != null ? arguments.getBoolean(StringDecoder.decode("", ""), true) : true;
        if (!this.showBanner) {
            this.bannerSource = AnalyticsEvent.AITools_BannerClick;
        } else {
            this.bannerSource = AnalyticsEvent.AITools_Click;
        }
        bannerHelper = new ActionDispatcher(this);
        ArrayList<MenuItem> rawList = MivoViaRepository.MivoViaStateHolder.getInstance().menuItems;
        ArrayList<MenuItem> list = this.tools;
        list.addAll(rawList);
        MenuItem headerItem = null;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MenuItem candidate = (MenuItem) it.next();
            // Only the first item of type 40 is removed. If there is none, headerItem stays null
            // and remove(null) removes nothing unless the list holds a null.
            if (candidate.type == 40) {
                headerItem = candidate;
                break;
            }
        }
        TypeIntrinsics.asMutableCollection(list);
        list.remove(headerItem);
        // Without the banner, the first type-35 item is dropped as well. For example, types [40,
        // 35, 36] become [36], or [35, 36] when showBanner is true.
        if (!this.showBanner) {
            headerItem = null;
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                MenuItem candidate = (MenuItem) it2.next();
                if (candidate.type == 35) {
                    headerItem = candidate;
                    break;
                }
            }
            TypeIntrinsics.asMutableCollection(list);
            list.remove(headerItem);
        }
        Context context = requireContext();
        // Assigns the adapter field, which the null checks below and in the other callbacks rely
        // on.
        adapter = new ExploreAdapter(context, list);
        MivoViaRepository.MivoViaStateHolder.getInstance().addListener(this);
        ExploreAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
        adapter.host = this;
        RecyclerView recyclerView = ((FragmentNewToolsBinding) getBinding()).rvContent;
        Context ctx = requireContext();
        LinearLayoutManager manager = new LinearLayoutManager(ctx);
        recyclerView.setLayoutManager(manager);
        RecyclerView recyclerView2 = ((FragmentNewToolsBinding) getBinding()).rvContent;
        ExploreAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
        }
        recyclerView2.setAdapter(adapter2);
        // The EventBus observation is tied to the view lifecycle and only set up under
        // AiToolsActivity. ActivityCallback(this, 2) is wrapped so that LiveData can call it.
        if (getHostActivity() instanceof AiToolsActivity) {
            LiveData liveData = EventBus.Holder.INSTANCE.get(StringDecoder.decode("", ""));
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            ToolsObserverWrapper wrapper = new ToolsObserverWrapper(new ActivityCallback(this, 2));
            liveData.observe(lifecycleOwner, wrapper);
        }
        // Registered last and unregistered in onDestroyView.
        NetworkMonitor.getInstance().register(this);
    }

    @Override
    public void onLoadStateChanged(int type, boolean isShowing) {
        // Type 9 with isShowing true is the only case handled. The list is cleared and refilled
        // with the same filtering as onViewCreated, so both places must change together.
        if (type == 9 && isShowing) {
            ArrayList<MenuItem> list = this.tools;
            list.clear();
            ArrayList<MenuItem> currentList = MivoViaRepository.MivoViaStateHolder.getInstance().menuItems;
            list.addAll(currentList);
            MenuItem headerItem = null;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                MenuItem candidate = (MenuItem) it.next();
                if (candidate.type == 40) {
                    headerItem = candidate;
                    break;
                }
            }
            TypeIntrinsics.asMutableCollection(list);
            list.remove(headerItem);
            if (!this.showBanner) {
                headerItem = null;
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    MenuItem candidate = (MenuItem) it2.next();
                    if (candidate.type == 35) {
                        headerItem = candidate;
                        break;
                    }
                }
                TypeIntrinsics.asMutableCollection(list);
                list.remove(headerItem);
            }
            ExploreAdapter adapter = this.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                throw null;
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserStateChanged() {
    }

    @Override
    public void initData() {
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decode("", "");
    }
}

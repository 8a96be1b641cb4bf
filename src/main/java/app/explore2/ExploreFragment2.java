/*
 * Shows an explore grid of TemplateItems. onViewCreated reads a search key and a redeem flag from
 * the arguments. An empty key gives four default items. A non-empty key keeps repository video
 * templates whose language-resolved preview value matches the key and whose id is 3. The filled
 * list then goes to a two-column RecyclerView adapter. onVisibilityChanged refreshes the adapter
 * when the fragment becomes visible, and onDestroyView releases the Lottie views the adapter
 * tracks.
 */
package app.explore2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

import app.alledor.coroutines.SuccessOkClickListener;
import app.explore.MainExploreAdapter;
import app.model.TemplateItem;
import app.ui.misc.LocaleHelper;
import app.util.Logger2;
import cloud.talbetia.task.MivoViaRepository;
import brarovel.ai.alledor.activity.BaseActivity;
import kotlin.jvm.internal.Intrinsics;
import strings.StringDecoder;
import brarovel.ai.alledor.MyApp;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.FragmentExploreBinding;
import brarovel.ai.alledor.utils.ActionDispatcher;
import brarovel.ai.alledor.vm.ExploreViewModel;

public final class ExploreFragment2 extends BaseFragment<FragmentExploreBinding, ExploreViewModel> {
    public ActionDispatcher mediaHelper;
    public MainExploreAdapter exploreAdapter;
    public GridLayoutManager layoutManager;
    public boolean isScrolling;
    public final int itemWidthDp;
    public float scrollOffset;

    public boolean showRedeem;
    public String searchKey;
    /**
     * The same list object is passed to the MainExploreAdapter constructor; onViewCreated clears
     * and refills it before that happens.
     */
    public final ArrayList<TemplateItem> items;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (exploreAdapter != null) {
            // The adapter holds its Lottie views only through weak references, so a view that was
            // already collected returns null and is skipped.
            WeakHashMap<Integer, WeakReference<LottieAnimationView>> lottieViews = exploreAdapter.lottieViews;

            for (WeakReference<LottieAnimationView> ref : lottieViews.values()) {
                LottieAnimationView view = ref.get();
                if (view != null) {
                    // Stop animation
                    view.cancelAnimation();

                    // Cancel any ongoing animation
                    view.clearAnimation();

                    // Reset Drawable (manually!)
                    view.setImageDrawable(null);
                }
            }

            // Emptying the map drops every entry, including ones whose view was already gone.
            lottieViews.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scroll offset starts again from zero after each resume.
        scrollOffset = 0;
    }

    public ExploreFragment2() {
        // itemWidthDp is fixed at 150. searchKey starts empty, so the fragment has no search until
        // onViewCreated reads its arguments.
        itemWidthDp = 150;
        items = new ArrayList<>();
        searchKey = "";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger2.log(getLogTag(), StringDecoder.decrypt("", ""));

        mediaHelper = new ActionDispatcher(this);

        String searchArg = getArguments() == null ? null : getArguments().getString(StringDecoder.decrypt("", ""));
        // Missing arguments and a missing string both end as an empty searchKey, never null.
        searchKey = searchArg == null ? "" : searchArg;
        // showRedeem is false when the fragment has no arguments.
        showRedeem = getArguments() != null && getArguments().getBoolean(StringDecoder.decrypt("", ""));

        // With no search key the grid gets exactly four default-valued TemplateItems.
        if (TextUtils.isEmpty(searchKey)) {
            items.clear();
            for (int i = 0; i < 4; i++) {
                items.add(new TemplateItem(0, "", "", 0, "", "", "", "", "", "", 0, 0, 0, false));
            }
        } else {
            items.clear();
            // Filtering walks a new ArrayList built from the repository's videoTemplates rather
            // than iterating that list directly.
            List<TemplateItem> its = new ArrayList<>(MivoViaRepository.Companion.getInstance().videoTemplates);
            if (!its.isEmpty()) {
                for (Iterator<TemplateItem> iterator = its.iterator(); iterator.hasNext(); ) {
                    TemplateItem it = iterator.next();
                    String previewUrl = it.previewUrl;
                    try {
                        // previewUrl may hold a JSON object keyed by language code. The value for
                        // the current app language is used, then the value under a second fixed
                        // key, and an empty string if both are missing.
                        JSONObject jsonObject = new JSONObject(previewUrl);

                        String curLang = LocaleHelper.getLanguageCode(MyApp.Companion.getInstance());
                        // If parsing or the locale lookup throws, the exception is swallowed and
                        // the raw previewUrl is compared instead.
                        previewUrl = jsonObject.optString(curLang, jsonObject.optString(StringDecoder.decrypt("", "")));
                    } catch (Exception ignored) {

                    }

                    // An item is kept only when the resolved value equals searchKey exactly and
                    // its id is 3. For example, {"en":"cats"} with language en and searchKey cats
                    // is kept at id 3 and dropped at id 2.
                    if (previewUrl.equals(searchKey) && it.id == 3) {
                        items.add(it);
                    }
                }
            }
        }

        // The grid has two spans; MainSpanSizeLookup decides how many of them each position takes.
        layoutManager = new GridLayoutManager(getHostActivity(), 2);
        layoutManager.setSpanSizeLookup(new MainSpanSizeLookup(this));

        getBinding().rvExplore.setLayoutManager(layoutManager);
        getBinding().rvExplore.addOnScrollListener(new LastItemScrollListener(this));
        getBinding().rvExplore.setOnTouchListener(new SwipeTouchListener(this));

        if (showRedeem) {
            ExploreViewModel model = getViewModel();
            BaseActivity activity = getHostActivity();
            View.OnClickListener l = new SuccessOkClickListener(model, activity);

            final View content = LayoutInflater.from(activity).inflate(R.layout.dialog_sucess_buy, null);

            TextView okView = content.findViewById(R.id.tv_ok);
            if (okView != null) {
                okView.setOnClickListener(l);
            }
        }

        // The adapter is created only after items is filled, and its callback is set to this
        // fragment so it can call back into it.
        exploreAdapter = new MainExploreAdapter(items);

        getBinding().rvExplore.setAdapter(exploreAdapter);
        if (exploreAdapter != null) {
            exploreAdapter.callback = this;
        }
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decrypt("", "");
    }

    @Override
    public void onVisibilityChanged(Boolean visible) {
        // areEqual accepts a null Boolean, so only an explicit true triggers a full refresh.
        if (Intrinsics.areEqual(visible, true)) {
            if (exploreAdapter != null) {
                exploreAdapter.notifyDataSetChanged();
            }
        }
    }
}

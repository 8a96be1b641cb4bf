/*
 * Lists face-swap models for one category. onCreate takes categoryId from the arguments.
 * onViewCreated attaches the lazily built adapter, pauses Glide while scrolling, sets a
 * StyleClickHandler and refills the adapter's items. They come from the first repository group
 * whose label matches categoryId, or are seven default DisplayOptions entries when no category was
 * given. onResume redraws the whole list.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.explore.FaceSwapModelAdapter;
import app.util.Logger2;
import app.model.DisplayOptions;
import app.model.Localizable;
import app.video.card.LazyEmptyPageProvider;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.internal.Intrinsics;
import listeners.StyleClickHandler;
import strings.StringDecoder;
import brarovel.ai.alledor.databinding.FragmentFaceSwapModelBinding;
import brarovel.ai.alledor.vm.NoViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class FaceSwapModelFragment extends BaseFragment<FragmentFaceSwapModelBinding, NoViewModel> {
    public String categoryId = "";
    public final Lazy adapter;

    public FaceSwapModelFragment() {
        // The adapter is built on the first getAdapter call, not in the constructor; the provider
        // receives this fragment and the value 1.
        adapter = LazyKt.lazy(new LazyEmptyPageProvider(this, 1));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Bundle args = getArguments();
        if (args != null) {
            // The empty-string default means a missing key leaves categoryId empty, the same as
            // its initial value.
            String it = args.getString(StringDecoder.decrypt("", ""), "");
            Intrinsics.checkNotNullExpressionValue(it, "");
            categoryId = it;
            args.getString(StringDecoder.decrypt("", ""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A full refresh on resume redraws every row.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "");
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerModel.setAdapter(getAdapter());
        // Glide loading is paused during scrolls for this list; see GlideScrollListener.
        getBinding().recyclerModel.addOnScrollListener(new GlideScrollListener(this));
        FaceSwapModelAdapter adapter = getAdapter();

        StyleClickHandler l = new StyleClickHandler(this);
        adapter.clickHandler = l;
        // The items are cleared before refilling, so a recreated view does not append to the
        // previous contents of the same adapter.
        getAdapter().items.clear();

        String msg = categoryId;
        String tag = getLogTag();
        Logger2.log("", "", msg, tag, new StringBuilder());
        // An empty categoryId selects the default-entries branch below.
        if (!Intrinsics.areEqual(categoryId, "")) {
            List<Localizable> list = MivoViaRepository.Companion.getInstance().groups;
            Iterator iterator = list.iterator();
            Localizable deco = null;
            // A linear search stops at the first group whose label equals categoryId, so later
            // groups with the same label are ignored.
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Object next = iterator.next();

                if (Intrinsics.areEqual(((Localizable) next).label, categoryId)) {
                    deco = (Localizable) next;
                    break;
                }
            }
            // If no group matches, the adapter stays empty after the clear.
            if (deco != null) {
                getAdapter().items.addAll(deco.items);
                getAdapter().notifyDataSetChanged();
            }
        } else {
            ArrayList list = new ArrayList();
            // Builds exactly seven DisplayOptions using the constructor's default-style arguments,
            // passing 1023 through as the last value.
            for (int i = 0; i < 7; i++) {
                list.add(new DisplayOptions(null, false, false, 0, 0, null, 0, 0, false, 1023));
            }
            getAdapter().items.addAll(list);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public String getLogTag() {
        return StringDecoder.decrypt("", "");
    }

    /**
     * Every adapter access in this fragment goes through this cast, and the first call creates the
     * adapter.
     */
    public final FaceSwapModelAdapter getAdapter() {
        return (FaceSwapModelAdapter) adapter.getValue();
    }
}

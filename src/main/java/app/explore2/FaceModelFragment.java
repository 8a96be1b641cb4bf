/*
 * Lists the face models of one group in a RecyclerView and tracks which model is selected. The
 * arguments supply modelId and selectedItem. The repository's groups are searched for the first
 * group whose label equals modelId, and that group's items fill the adapter. The adapter's
 * selectedPosition is the index of the selected item in that group, or -1. onViewCreated, onResume
 * and selectFace each recompute or use that position to scroll the list, and each refreshes the
 * rows so the highlight is redrawn.
 */
package app.explore2;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.FaceSelectListener;
import strings.StringDecoder;
import kotlin.Lazy;
import cloud.talbetia.task.MivoViaRepository;
import kotlin.jvm.internal.Intrinsics;
import app.model.DisplayOptions;
import app.model.Localizable;
import mivovia.ui.ResultProvider;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.databinding.FragmentGeneratePageModelBinding;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.LazyKt;

public final class FaceModelFragment extends BaseFragment<FragmentGeneratePageModelBinding, ResultViewModel> {

    public String modelId;
    public DisplayOptions selectedItem;
    public DisplayOptions cachedItem;
    /**
     * Static, so one value is shared by every instance; it starts at -1.
     */
    public static int selectedIndex = -1;

    /**
     * Holds the adapter, which is created on the first getFaceAdapter call rather than in the
     * constructor.
     */
    public final Lazy faceAdapterHolder;

    public FaceModelFragment() {
        ResultProvider provider = new ResultProvider(this, 1);
        faceAdapterHolder = LazyKt.lazy(provider);
    }

    public final FaceModelAdapter getFaceAdapter() {
        // The lazy value is created once; later calls return the same adapter, so state such as
        // selectedPosition persists across view recreation.
        return (FaceModelAdapter) this.faceAdapterHolder.getValue();
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, modelId and selectedItem stay null; the group lookup then matches
        // only a group whose label is also null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.modelId = arguments.getString(StringDecoder.decode("", ""));

            this.selectedItem = (DisplayOptions) arguments.getSerializable(StringDecoder.decode("", ""));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // An existing selection only needs scrolling into view. Otherwise a ResultActivity host is
        // asked for the model matching its styleId and groupId, and selectFace(null) leaves the
        // selection at -1.
        if (getFaceAdapter().selectedPosition >= 0) {
            getBinding().recyclerFaceModel.scrollToPosition(getFaceAdapter().selectedPosition);
        } else if (getHostActivity() instanceof ResultActivity) {
            ResultActivity resultActivity = (ResultActivity) getHostActivity();
            ArrayList arrayList = MivoViaRepository.Companion.getInstance().groups;
            selectFace(resultActivity.findModel(resultActivity.styleId, resultActivity.groupId, arrayList));
        }
        // Redraws every row so the selected row's highlight matches selectedPosition.
        getFaceAdapter().notifyDataSetChanged();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().recyclerFaceModel.setAdapter(getFaceAdapter());
        getFaceAdapter().itemClickListener = new FaceSelectListener(this);
        ArrayList arrayList = MivoViaRepository.Companion.getInstance().groups;
        String str = this.modelId;
        Object obj = null;
        // Linear search for the first group whose label equals modelId; Intrinsics.areEqual treats
        // two nulls as equal.
        Iterator it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (Intrinsics.areEqual(((Localizable) next).label, str)) {
                obj = next;
                break;
            }
        }
        Localizable localizable = (Localizable) obj;
        FaceModelAdapter faceAdapter = getFaceAdapter();
        List<DisplayOptions> list = localizable != null ? localizable.items : null;
        // indexOf relies on DisplayOptions.equals and gives -1 when the item is null or absent, or
        // when no group matched. For items [a, b, c] with b selected, the position is 1.
        faceAdapter.selectedPosition = list != null ? list.indexOf(this.selectedItem) : -1;
        // Clearing first keeps a recreated view from showing the items twice; with no matching
        // group the list stays empty.
        getFaceAdapter().items.clear();
        if (localizable != null) {
            getFaceAdapter().items.addAll(localizable.items);
            getFaceAdapter().notifyDataSetChanged();
        }
        if (getFaceAdapter().selectedPosition >= 0) {
            getBinding().recyclerFaceModel.scrollToPosition(getFaceAdapter().selectedPosition);
        }
    }

    /**
     * Selects item within the modelId group and scrolls to it. A null item clears the selection.
     * An item not in the group also ends at -1.
     */
    public final void selectFace(DisplayOptions item) {
        if (item != null) {
            this.selectedItem = item;
            ArrayList arrayList = MivoViaRepository.Companion.getInstance().groups;
            String str = this.modelId;
            Object obj = null;
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                if (Intrinsics.areEqual(((Localizable) next).label, str)) {
                    obj = next;
                    break;
                }
            }
            Localizable localizable = (Localizable) obj;
            FaceModelAdapter faceAdapter = getFaceAdapter();
            List<DisplayOptions> list = localizable != null ? localizable.items : null;
            faceAdapter.selectedPosition = list != null ? list.indexOf(item) : -1;
            // The scroll is skipped while not resumed; onResume scrolls to the stored position
            // later.
            if (getFaceAdapter().selectedPosition >= 0 && isResumed()) {
                getBinding().recyclerFaceModel.scrollToPosition(getFaceAdapter().selectedPosition);
            }
        } else {
            getFaceAdapter().selectedPosition = -1;
        }
        // Runs in both branches so the cleared or new highlight is drawn.
        getFaceAdapter().notifyDataSetChanged();
    }
}

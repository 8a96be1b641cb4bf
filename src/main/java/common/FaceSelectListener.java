package common;

import app.explore2.FaceModelAdapter;
import app.explore2.FaceModelFragment;
import app.model.AppDataStore;
import app.model.DisplayOptions;
import brarovel.ai.alledor.vm.ResultViewModel;

/**
 * A tap on a face model of FaceModelFragment. A pro model tapped by a non-pro user is only kept
 * (FaceModelFragment.selectedIndex and cachedItem) and the pro screen opens: ProCelebrateFragment
 * applies it once the user is pro. Any other tap selects the model and hands its url and group
 * name to the view model.
 */
public final class FaceSelectListener implements FaceModelAdapter.OnItemClickListener {
    public final FaceModelFragment fragment;

    public FaceSelectListener(FaceModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position, DisplayOptions item) {
        FaceModelFragment fragment = this.fragment;
        if (item.enabled && !AppDataStore.INSTANCE.checkFlagSet()) {
            FaceModelFragment.selectedIndex = position;
            fragment.cachedItem = item;
            fragment.getHostActivity().goProActivity("FaceModel", "");
            return;
        }
        FaceModelAdapter adapter = fragment.getFaceAdapter();
        if (adapter.selectedPosition == position) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        fragment.selectedItem = item;
        ResultViewModel vm = fragment.getViewModel();
        vm.selectModel(vm.getModelSelection(), item.getModelUrl(), item.pinned ? "" : item.getGroupName());
    }
}

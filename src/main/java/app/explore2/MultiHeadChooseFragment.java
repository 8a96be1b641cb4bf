/*
 * Lets the user pick one of several detected faces from an image. The chooser view reports cropped
 * faces through FaceDetectCallback into the lazily built head adapter. Tapping a head sets the
 * adapter's selection and focuses that face in the view. Submit saves the selected bitmap through
 * a coroutine in the face-detection view model. Back, or submit with no faces, pops to the root.
 * Inside GalleryActivity the fragment also resets the gallery list on create, tells the gallery
 * view model when its view is destroyed, and leaves on resume when no task is pending.
 */
package app.explore2;

import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.alledor.coroutines.SaveFaceCoroutine;
import listeners.ItemClickListener;
import app.navigation.FragmentNavigator;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.activity.GalleryActivity;
import brarovel.ai.alledor.activity.SavedFactory;
import brarovel.ai.alledor.activity.GalleryPostRunnable;
import brarovel.ai.alledor.databinding.ActivityGalleryBinding;
import brarovel.ai.alledor.databinding.FragmentMultiHeadChooseBinding;
import brarovel.ai.alledor.vm.FaceDetViewModel;
import brarovel.ai.alledor.vm.NoViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MultiHeadChooseFragment extends BaseFragment<FragmentMultiHeadChooseBinding, NoViewModel> implements View.OnClickListener {
    /**
     * Image path read from the arguments in onCreate; it starts as an empty string and stays empty
     * when the key is missing.
     */
    public String imagePath;
    public int selectedIndex;
    /** Set while the chosen face is being edited; onResume then keeps the chooser open without a pending task. */
    public boolean isEdit;
    public final ViewModelLazy<FaceDetViewModel> faceViewModel;
    /**
     * Built by SavedFactory on the first getFaceAdapter call and reused afterwards. It holds the
     * face bitmaps and the selected position that submit reads.
     */
    public final Lazy faceAdapter;

    public static final class HeadSelectCallback implements ItemClickListener {
        public final HeadItemAdapter adapter;
        public final MultiHeadChooseFragment fragment;

        public HeadSelectCallback(HeadItemAdapter headItemAdapter, MultiHeadChooseFragment multiHeadChooseFragment) {
            this.adapter = headItemAdapter;
            this.fragment = multiHeadChooseFragment;
        }

        @Override
        public final void onItemClick(int i, Object obj) {
            HeadItemAdapter headItemAdapter = this.adapter;
            headItemAdapter.selectedPosition = i;
            this.fragment.getBinding().chooseFaceView.focusFace(i);
            headItemAdapter.notifyDataSetChanged();
        }
    }

    public MultiHeadChooseFragment() {
        KClass<FaceDetViewModel> faceDetViewModel = Reflection.getOrCreateKotlinClass(FaceDetViewModel.class);
        final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // The factory and store are resolved only when the view model is first requested,
                // so requireActivity is not called while the fragment is being constructed.
                return MultiHeadChooseFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        final class StoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
            StoreProducer() {
                super(0);
            }

            @Override
            public final ViewModelStore invoke() {
                return MultiHeadChooseFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();
        // The view model is shared with the hosting activity
        this.faceViewModel = new ViewModelLazy<>(faceDetViewModel, storeProducer, factoryProducer);
        this.faceAdapter = LazyKt.lazy(new SavedFactory(this, 1));
        this.imagePath = "";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle x = getArguments();
        if (x != null) {
            String string = x.getString(StringDecoder.decode("", ""), "");
            this.imagePath = string;
            x.getString(StringDecoder.decode("", ""));
        }
        // In the gallery, the app bar is expanded and its list scrolled to the first item when the
        // chooser is created.
        if (getHostActivity() instanceof GalleryActivity) {
            BaseActivity activity = (GalleryActivity) getHostActivity();
            ((ActivityGalleryBinding) activity.getVb()).appbar.setExpanded(true);
            ((ActivityGalleryBinding) activity.getVb()).recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Tells the gallery view model the chooser has closed whenever this view is destroyed.
        if (getHostActivity() instanceof GalleryActivity) {
            ((GalleryActivity) getHostActivity()).getVm().onHeadChooseClosed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Returns to the root on resume when the gallery has no pending task and no edit is in
        // progress. The isStateSaved check avoids a back-stack change after state is saved, which
        // the fragment manager would reject.
        if (getHostActivity() instanceof GalleryActivity && ((GalleryActivity) getHostActivity()).pendingTask == null
                && !isEdit && !getHostActivity().getSupportFragmentManager().isStateSaved()) {
            FragmentNavigator.popBackStackToRoot(getHostActivity());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().layoutTop.ivBack.setOnClickListener(this);
        getBinding().tvSubmit.setOnClickListener(this);
        getBinding().recyclerHead.setAdapter(getFaceAdapter());
        // Detected faces replace the adapter's list through FaceDetectCallback.
        getBinding().chooseFaceView.setFaceDetOverListener(new FaceDetectCallback(this));
        if (getHostActivity() instanceof GalleryActivity) {
            // Only in the gallery host, the runnable is posted to llChooseFace's queue, so it runs
            // after this method returns.
            getBinding().llChooseFace.post(new GalleryPostRunnable(this, 1));
        }
    }

    @Override
    public final String getLogTag() {
        return StringDecoder.decode("", "");
    }

    @Override
    public final boolean usesActivityViewModel() {
        return true;
    }

    public final HeadItemAdapter getFaceAdapter() {
        return (HeadItemAdapter) this.faceAdapter.getValue();
    }

    @Override
    public final void onClick(View view) {
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            FragmentNavigator.popBackStackToRoot(getHostActivity());
        } else if (valueOf != null && valueOf.intValue() == R.id.tv_submit) {
            // With no detected faces there is nothing to save, so submit acts like back.
            if (getFaceAdapter().faces.isEmpty()) {
                FragmentNavigator.popBackStackToRoot(getHostActivity());
                return;
            }
            FaceDetViewModel faceDetViewModel = (FaceDetViewModel) this.faceViewModel.getValue();
            // Reads the face at the adapter's selectedPosition, which HeadSelectCallback sets; the
            // faces list holds Bitmaps.
            Bitmap bitmap = (Bitmap) getFaceAdapter().faces.get(getFaceAdapter().selectedPosition);
            // The save runs in the view model's scope, so it is tied to the view model's life
            // rather than to this view, and is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(faceDetViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFaceCoroutine(bitmap, faceDetViewModel, null));
        }
    }
}

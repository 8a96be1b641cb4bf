package brarovel.ai.alledor.activity;

import android.graphics.Bitmap;

import a.bd.jniutils.FaceInfo;

import kotlin.Pair;

import app.explore2.MultiHeadChooseFragment;
import brarovel.ai.alledor.databinding.FragmentMultiHeadChooseBinding;

/**
 * Posted on the face list of the head chooser (kind 1) once it is laid out: hands the detected photo
 * and its faces to the choose view, whose frame ends where the face list starts.
 */
public final class GalleryPostRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public GalleryPostRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MultiHeadChooseFragment fragment = (MultiHeadChooseFragment) this.target;
        Pair result = fragment.faceViewModel.getValue().getFaceResult().getValue();
        if (result == null || result.getSecond() == null) {
            return;
        }
        FragmentMultiHeadChooseBinding binding = fragment.getBinding();
        binding.chooseFaceView.setSourceImage((Bitmap) result.getSecond(), (FaceInfo) result.getFirst(),
                binding.llChooseFace.getTop(), fragment.imagePath);
    }
}

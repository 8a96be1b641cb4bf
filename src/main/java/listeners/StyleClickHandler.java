package listeners;

import android.content.Intent;

import app.explore2.FaceSwapModelFragment;
import app.model.DisplayOptions;
import brarovel.ai.alledor.activity.ModelChooseActivity;
import strings.StringDecoder;

/**
 * A tap on a model of FaceSwapModelFragment: the face-swap screen opens on that model of the
 * fragment's category (ModelChooseActivity reads the category id and the model's position).
 */
public final class StyleClickHandler {
    public final FaceSwapModelFragment fragment;

    public StyleClickHandler(FaceSwapModelFragment fragment) {
        this.fragment = fragment;
    }

    public final void onStyleClick(int position, DisplayOptions item) {
        FaceSwapModelFragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getHostActivity(), ModelChooseActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), fragment.categoryId);
        intent.putExtra(StringDecoder.decode("", ""), position);
        fragment.startActivity(intent);
    }
}

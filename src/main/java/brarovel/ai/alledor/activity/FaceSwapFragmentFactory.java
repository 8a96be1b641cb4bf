/*
 * Supplier that builds a new FaceSwapModelFragment on each call, handing it the activity's
 * initialIndex plus two empty strings as arguments.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;

import app.explore2.FaceSwapModelFragment;
import strings.StringDecoder;
import kotlin.jvm.functions.Function0;

public final class FaceSwapFragmentFactory implements Function0 {
    public final FaceSwapModelActivity activity;

    public FaceSwapFragmentFactory(FaceSwapModelActivity faceSwapModelActivity) {
        this.activity = faceSwapModelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.activity.initialIndex;
        androidx.fragment.app.Fragment fragment = new FaceSwapModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), "");
        bundle.putInt(StringDecoder.decode("", ""), index);
        bundle.putString(StringDecoder.decode("", ""), "");
        // The arguments go in through setArguments on the fresh fragment, before any caller can
        // attach it.
        fragment.setArguments(bundle);
        return fragment;
    }
}

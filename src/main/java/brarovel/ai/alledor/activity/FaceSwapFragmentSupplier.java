/*
 * Builds the face-swap model fragment on demand. Each invoke creates a new FaceSwapModelFragment
 * and gives it, through an arguments bundle, the string stored at construction and the activity's
 * current initialIndex.
 */
package brarovel.ai.alledor.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import strings.StringDecoder;
import app.explore2.FaceSwapModelFragment;
import kotlin.jvm.functions.Function0;

public final class FaceSwapFragmentSupplier implements Function0 {
    public final String argument;
    public final FaceSwapModelActivity activity;

    public FaceSwapFragmentSupplier(String str, FaceSwapModelActivity faceSwapModelActivity) {
        this.argument = str;
        this.activity = faceSwapModelActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // initialIndex is read when invoke runs, not when the supplier is built, so each fragment
        // gets the activity's value as it stands at that moment.
        int i = this.activity.initialIndex;
        Fragment faceSwapModelFragment = new FaceSwapModelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode("", ""), this.argument);
        bundle.putInt(StringDecoder.decode("", ""), i);
        bundle.putString(StringDecoder.decode("", ""), "");
        faceSwapModelFragment.setArguments(bundle);
        return faceSwapModelFragment;
    }
}

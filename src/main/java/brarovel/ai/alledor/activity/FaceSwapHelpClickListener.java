/*
 * Click listener with two branches chosen by kind. Kind 0 logs under FaceSwapHelpActivity's tag
 * and finishes it. Any other kind pops ImagePreviewFragment from its host activity. The
 * constructor's target must match the kind, because onClick casts it.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import strings.StringDecoder;

import app.navigation.FragmentNavigator;

import app.util.Logger2;

import app.explore2.ImagePreviewFragment;

public final class FaceSwapHelpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FaceSwapHelpClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                FaceSwapHelpActivity activity = (FaceSwapHelpActivity) target;
                Logger2.log(activity.getTAG(), StringDecoder.decode("", ""));
                activity.finish();
                return;
            }
            default: {
                ImagePreviewFragment fragment = (ImagePreviewFragment) target;
                // The pop is done by fragment class through FragmentNavigator, so the host
                // activity stays open.
                FragmentNavigator.popFragment(fragment.getHostActivity(), ImagePreviewFragment.class);
                return;
            }
        }
    }
}

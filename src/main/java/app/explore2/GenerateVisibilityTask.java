/*
 * Decides whether the main image screen can start generating and reports the answer through a
 * shared Ref.BooleanRef that the caller reads afterwards. Generation is allowed in image-to-image
 * mode, or in inpaint or doodle mode when the captured prompt is non-empty. When it is allowed,
 * the generate animation view is made visible and its animation is played.
 */
package app.explore2;

import fragment.MainImageFragment;
import android.text.TextUtils;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import brarovel.ai.alledor.databinding.FragmentMainImageBinding;

public final class GenerateVisibilityTask implements Function0 {
    public final Ref.BooleanRef holder;
    public final MainImageFragment fragment;
    public final String prompt;

    public GenerateVisibilityTask(Ref.BooleanRef flagHolder, MainImageFragment mainImageFragment, String str) {
        this.holder = flagHolder;
        this.fragment = mainImageFragment;
        this.prompt = str;
    }

    @Override
    public final Object invoke() {
        boolean z10;
        Ref.BooleanRef flagHolder = this.holder;
        MainImageFragment mainImageFragment = this.fragment;
        if (mainImageFragment.isImage2ImageMode() || (!TextUtils.isEmpty(this.prompt) && (mainImageFragment.isInpaintMode() || mainImageFragment.isDoodleMode()))) {
            z10 = true;
        } else {
            z10 = false;
        }
        // The result is written before the early return, so the caller sees false as well as true.
        flagHolder.element = z10;
        if (!z10) {
            return Unit.INSTANCE;
        }
        View lavGenerate = ((FragmentMainImageBinding) mainImageFragment.getBinding()).lavGenerate;
        // Visibility is set to 0 (VISIBLE) only when the view is not already visible, which avoids
        // a redundant layout pass.
        if (lavGenerate != null && lavGenerate.getVisibility() != 0) {
            lavGenerate.setVisibility(0);
        }
        ((FragmentMainImageBinding) mainImageFragment.getBinding()).lavGenerate.playAnimation();
        return Unit.INSTANCE;
    }
}

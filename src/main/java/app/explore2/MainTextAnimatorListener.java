/*
 * Animator callback for the main text screen that acts only when an animation ends: it then hides
 * lavGenerate. The start, repeat and cancel callbacks only check their argument for null.
 */
package app.explore2;

import android.animation.Animator;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FragmentMainTextBinding;

public final class MainTextAnimatorListener implements Animator.AnimatorListener {
    public final MainTextFragment fragment;

    public MainTextAnimatorListener(MainTextFragment mainTextFragment) {
        this.fragment = mainTextFragment;
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        MainTextFragment mainTextFragment = this.fragment;
        View obj = ((FragmentMainTextBinding) mainTextFragment.getBinding()).lavGenerate;
        // GONE (8) is set only when the view is not already GONE, so an already hidden view is
        // left untouched. A null view is skipped.
        if (obj != null && obj.getVisibility() != 8) {
            obj.setVisibility(8);
        }
    }
}

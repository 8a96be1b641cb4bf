/*
 * Bridges an Animator's end event to the activity's finishAnimation call, holding the
 * AnimationEndAction for as long as the listener stays attached. The other three callbacks only
 * run the non-null check on the animator argument.
 */
package app.ui.misc;

import android.animation.Animator;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.activity.AnimationEndAction;

public final class ActivityAnimatorListener implements Animator.AnimatorListener {
  public final AnimationEndAction activity;

  public ActivityAnimatorListener(AnimationEndAction activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(@NonNull Animator animation) {
    // Kotlin's check throws a NullPointerException naming the parameter when animation is null.
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public void onAnimationEnd(@NonNull Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    activity.finishAnimation();
  }

  @Override
  public void onAnimationCancel(@NonNull Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public void onAnimationRepeat(@NonNull Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }
}

/*
 * Adapts an Animator to a Kotlin no-argument callback: onEnd runs when the animation ends, while
 * start, cancel and repeat only check that the animator is non-null. ViewAnimUtils uses it for its
 * scale-out, fade-out and bounce animations.
 */
package app.ui.misc;

import android.animation.Animator;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorEndListener2 implements Animator.AnimatorListener {
  public final Function0<Unit> onEnd;

  public AnimatorEndListener2(Function0<Unit> onEnd) {
    this.onEnd = onEnd;
  }

  @Override
  public void onAnimationStart(@NonNull Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
  }

  @Override
  public void onAnimationEnd(@NonNull Animator animation) {
    Intrinsics.checkNotNullParameter(animation, "animation");
    // Runs on every end, so starting the same animator again invokes onEnd again.
    onEnd.invoke();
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

/*
 * Listens to a row's lavImage animation for ExploreAdapter. On each of its four events (start,
 * repeat, end and cancel) it calls ExploreAdapter.resetLottieView on the same holder's
 * lavMainImage. As a result, lavMainImage is cancelled, cleared and hidden as soon as lavImage
 * starts, and again at every later event, while lavImage itself is left as it is.
 */
package app.explore;

import android.animation.Animator;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemNewImageTypeBinding;

public final class LottieAnimationListener implements Animator.AnimatorListener {
    public final ExploreAdapter adapter;
    /**
     * The holder is captured at bind time, so events act on that binding's views even after the
     * holder shows another row.
     */
    public final BindingViewHolder<ItemNewImageTypeBinding> holder;

    public LottieAnimationListener(ExploreAdapter exploreAdapter, BindingViewHolder<ItemNewImageTypeBinding> bindingViewHolder) {
        this.adapter = exploreAdapter;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // The animator is only null-checked; the view to reset comes from the holder, not from the
        // animator.
        Intrinsics.checkNotNullParameter(animator, "animation");
        LottieAnimationView lottieAnimationView = this.holder.binding.lavMainImage;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavMainImage");
        ExploreAdapter.resetLottieView(this.adapter, lottieAnimationView);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LottieAnimationView lottieAnimationView = this.holder.binding.lavMainImage;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavMainImage");
        ExploreAdapter.resetLottieView(this.adapter, lottieAnimationView);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LottieAnimationView lottieAnimationView = this.holder.binding.lavMainImage;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavMainImage");
        ExploreAdapter.resetLottieView(this.adapter, lottieAnimationView);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        LottieAnimationView lottieAnimationView = this.holder.binding.lavMainImage;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "lavMainImage");
        // Because start also resets it, the lavMainImage made visible in onBindViewHolder stays
        // visible only until lavImage's animation begins.
        ExploreAdapter.resetLottieView(this.adapter, lottieAnimationView);
    }
}

package gallery.thumbnail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import com.bumptech.glide.request.transition.Transition;

import brarovel.ai.alledor.widget.RoundImageView;

/**
 * Keeps a separate placeholder view in step with the image: onResourceReady hides it, onLoadStarted shows it.
 */
public final class PlaceholderImageViewTarget extends DrawableImageViewTarget {
    public final View placeholderView;

    public PlaceholderImageViewTarget(RoundImageView view, LottieAnimationView mPlaceholderView) {
        super(view);
        this.placeholderView = mPlaceholderView;
    }

    @Override
    public final void onResourceReady(Drawable obj, Transition<? super Drawable> transition) {
        super.onResourceReady((Drawable) obj, transition);
        // 8 is View.GONE, so the placeholder also frees its layout space.
        this.placeholderView.setVisibility(8);
    }

    @Override
    public final void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        View placeholderView = this.placeholderView;
        placeholderView.setVisibility(0);
        // Only a LottieAnimationView gets its animation played. Other views are just made visible.
        if (placeholderView instanceof LottieAnimationView) {
            ((LottieAnimationView) placeholderView).playAnimation();
        }
    }
}

package gallery.thumbnail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import d3.e_2;

import e3.c_2;

import brarovel.ai.alledor.widget.RoundImageView;

/**
 * Keeps a separate placeholder view in step with the image: a() hides it, h() shows it.
 */
public final class PlaceholderImageViewTarget extends e_2 {
    public final View placeholderView;

    public PlaceholderImageViewTarget(RoundImageView view, LottieAnimationView mPlaceholderView) {
        super(view);
        this.placeholderView = mPlaceholderView;
    }

    @Override
    public final void a(Object obj, c_2 transition) {
        super.a((Drawable) obj, transition);
        // 8 is View.GONE, so the placeholder also frees its layout space.
        this.placeholderView.setVisibility(8);
    }

    @Override
    public final void h(Drawable placeholder) {
        super.h(placeholder);
        View placeholderView = this.placeholderView;
        placeholderView.setVisibility(0);
        // Only a LottieAnimationView gets f() called. Other views are just made visible.
        if (placeholderView instanceof LottieAnimationView) {
            ((LottieAnimationView) placeholderView).f();
        }
    }
}

/*
 * Overlays a free-trial layout that animates a title and subtitle pair for one step of a sequence,
 * then hands control to a step callback. show picks the texts by step, optionally reveals the
 * container, and starts both text animations, keeping the animators in fields; the subtitle
 * animation's listener receives this view, the callback and the step. cancel and
 * onDetachedFromWindow stop the sequence by clearing the main-thread Handler, detaching animator
 * listeners and hiding the container. isShowing() reports the container's visibility, not the
 * isShowing field.
 */
package brarovel.ai.alledor.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import callbacks.BrushType;
import callbacks.NoopCallback;
import callbacks.PromptCallback;

import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.internal.Intrinsics;

import core.ActionGate;

import brarovel.ai.alledor.databinding.LayoutFreeTrialBuyBinding;

import utils.FeedbackClickListener;
import utils.NoopListener;

import kotlin.jvm.functions.Function0;

public final class BuyProPreLoading extends FrameLayout {
    public static final int STATE_IDLE = 0;

    /**
     * Durations in milliseconds; show uses titleDuration and subtitleDuration for the two text
     * animations.
     */
    public final long titleDuration;
    public final long subtitleDuration;
    public final long fadeDuration;
    public final long shortDuration;
    public final LayoutFreeTrialBuyBinding binding;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread; cancel empties its
     * queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ObjectAnimator titleAnimator;
    public ObjectAnimator subtitleAnimator;
    public ObjectAnimator fadeAnimator;
    /**
     * Set by cancel and reset only when show is called with bit 2 of its mask.
     */
    public boolean isCancelled;
    /**
     * Tracks the last show or cancel outcome; isShowing() ignores it and reads the container's
     * visibility instead.
     */
    public boolean isShowing;

    public BuyProPreLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        this.titleDuration = 2000L;
        this.subtitleDuration = 2000L;
        this.fadeDuration = 2000L;
        this.shortDuration = 1000L;
        // Inflated without a parent and not attached, then added by addView so the root gets this
        // FrameLayout's default layout params.
        LayoutFreeTrialBuyBinding binding = LayoutFreeTrialBuyBinding.inflate(LayoutInflater.from(context), (ViewGroup) null, false);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        this.binding = binding;
        addView(binding.getRoot());
    }

    public static void show(BuyProPreLoading buyProPreLoading, int step, Function0 callback, int mask) {
        // mask is a bit set: bit 2 reveals the container and resets isCancelled before the step
        // runs, and bit 4 replaces the given callback with a NoopCallback. Mask 6 does both; mask
        // 0 keeps the callback and only updates the texts.
        int showContainer = (mask & 2) != 0 ? 1 : 0;
        if ((mask & 4) != 0) {
            callback = new NoopCallback(0);
        }
        // Dereferences the view so a null argument fails here, before any state is changed.
        buyProPreLoading.getClass();
        long subtitleDuration = buyProPreLoading.subtitleDuration;
        long titleDuration = buyProPreLoading.titleDuration;
        if (showContainer != 0) {
            buyProPreLoading.isCancelled = false;
            LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding = buyProPreLoading.binding;
            if (layoutFreeTrialBuyBinding != null) {
                View view = layoutFreeTrialBuyBinding.container;
                Intrinsics.checkNotNullExpressionValue(view, "container");
                // 0 is View.VISIBLE.
                view.setVisibility(0);
                buyProPreLoading.isShowing = true;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
        // Step 0 fills the subtitle with a count read from ActionGate, which defaults to 3 when
        // nothing is stored.
        if (step == 0) {
            Preferences.Key<Integer> n = ActionGate.PrefKeys.countKey();
            int count = ActionGate.getInt(n, 3);
            LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding2 = buyProPreLoading.binding;
            if (layoutFreeTrialBuyBinding2 != null) {
                layoutFreeTrialBuyBinding2.tv1.setText(2131886252);
                LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding3 = buyProPreLoading.binding;
                if (layoutFreeTrialBuyBinding3 != null) {
                    layoutFreeTrialBuyBinding3.tv2.setText(buyProPreLoading.getContext().getString(2131886336, new Object[]{Integer.valueOf(count)}));
                    LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding4 = buyProPreLoading.binding;
                    if (layoutFreeTrialBuyBinding4 != null) {
                        // The title listener is a NoopListener, so only the subtitle animation's
                        // listener carries the sequence forward.
                        buyProPreLoading.titleAnimator = FeedbackClickListener.startAnimation(layoutFreeTrialBuyBinding4.tv1, titleDuration, new NoopListener(0));
                        LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding5 = buyProPreLoading.binding;
                        if (layoutFreeTrialBuyBinding5 != null) {
                            // Both animations are requested one after the other with equal 2000 ms
                            // durations; the subtitle's BrushType listener gets this view, the
                            // callback and step 0.
                            buyProPreLoading.subtitleAnimator = FeedbackClickListener.startAnimation(layoutFreeTrialBuyBinding5.tv2, subtitleDuration, new BrushType(buyProPreLoading, callback, step));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        } else if (step == 1) {
            LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding6 = buyProPreLoading.binding;
            if (layoutFreeTrialBuyBinding6 != null) {
                layoutFreeTrialBuyBinding6.tv1.setText(2131886874);
                LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding7 = buyProPreLoading.binding;
                if (layoutFreeTrialBuyBinding7 != null) {
                    layoutFreeTrialBuyBinding7.tv2.setText(2131886681);
                    LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding8 = buyProPreLoading.binding;
                    if (layoutFreeTrialBuyBinding8 != null) {
                        buyProPreLoading.titleAnimator = FeedbackClickListener.startAnimation(layoutFreeTrialBuyBinding8.tv1, titleDuration, new NoopListener(0));
                        LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding9 = buyProPreLoading.binding;
                        if (layoutFreeTrialBuyBinding9 != null) {
                            buyProPreLoading.subtitleAnimator = FeedbackClickListener.startAnimation(layoutFreeTrialBuyBinding9.tv2, subtitleDuration, new PromptCallback(buyProPreLoading, callback, step));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("vb");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vb");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        } else {
            LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding10 = buyProPreLoading.binding;
            if (layoutFreeTrialBuyBinding10 != null) {
                View view3 = layoutFreeTrialBuyBinding10.container;
                Intrinsics.checkNotNullExpressionValue(view3, "container");
                view3.setVisibility(8);
                buyProPreLoading.isShowing = false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }

    public final void cancel() {
        // The flag is set before anything else, so code that checks isCancelled during teardown
        // already sees true. removeCallbacksAndMessages(null) then drops every pending message on
        // this handler.
        this.isCancelled = true;
        this.handler.removeCallbacksAndMessages((Object) null);
        // Only listeners are detached, so an animator that finishes afterwards no longer reaches
        // the step callbacks. Each field may still be null if show never got that far.
        ObjectAnimator objectAnimator = this.titleAnimator;
        if (objectAnimator != null) {
            objectAnimator.removeAllListeners();
        }
        ObjectAnimator objectAnimator2 = this.subtitleAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.removeAllListeners();
        }
        ObjectAnimator objectAnimator3 = this.fadeAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.removeAllListeners();
        }
        this.isShowing = false;
        LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding = this.binding;
        if (layoutFreeTrialBuyBinding != null) {
            View view = layoutFreeTrialBuyBinding.container;
            Intrinsics.checkNotNullExpressionValue(view, "container");
            view.setVisibility(8);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }

    /**
     * True only while the container is View.VISIBLE; unlike the isShowing field, it reflects
     * visibility set from anywhere.
     */
    public final boolean isShowing() {
        LayoutFreeTrialBuyBinding layoutFreeTrialBuyBinding = this.binding;
        if (layoutFreeTrialBuyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        View view = layoutFreeTrialBuyBinding.container;
        Intrinsics.checkNotNullExpressionValue(view, "container");
        return view.getVisibility() == 0;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach keeps queued handler messages and animator listeners from acting on
        // a view that has left the window.
        cancel();
    }

    /**
     * Runs the sequence from step with the container shown (show with mask 2); the step callback
     * runs when the last step ends. Kotlin callers write start(step) { ... }.
     */
    public final void start(int step, Function0 callback) {
        show(this, step, callback, 2);
    }

    /** Same as start: the pro page passes its buy mode (0 or 1) as the step. */
    public final void updateState(int step, Function0 callback) {
        show(this, step, callback, 2);
    }

    /** True from a show that revealed the container until the sequence ends or is cancelled. */
    public final boolean isPurchasing() {
        return this.isShowing;
    }
}

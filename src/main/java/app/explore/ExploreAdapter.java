/*
 * Lists tool entries in a RecyclerView, each shown either as a Lottie animation loaded from a path
 * or as a static image. onBindViewHolder picks the mode from the item's name: a non-empty name is
 * treated as an animation path. Otherwise Glide loads the image path, or the icon resource is
 * used. Taps go through StyleItemClickListener to the host fragment, each bound animation view is
 * recorded by position in lottieViews, and rows are inflated through ImageTypeBinder.
 */
package app.explore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.explore2.NewToolsFragment;
import app.util.Logger2;
import app.model.AppConfig;
import app.model.MenuItem;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.databinding.ItemNewImageTypeBinding;

import kotlin.text.StringsKt;

public final class ExploreAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Must be set for taps to act; StyleItemClickListener returns early while it is null.
     */
    public NewToolsFragment host;
    public final List<MenuItem> items;
    /**
     * Values are weak references, so the map does not keep views alive, and rebinding a position
     * replaces that position's entry.
     */
    public final WeakHashMap<Integer, WeakReference<LottieAnimationView>> lottieViews = new WeakHashMap<>();

    public ExploreAdapter(Context context2, ArrayList arrayList) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "mData");
        this.context = context2;
        this.items = arrayList;
    }

    /**
     * Cancels the animation, clears any view animation, and hides the view unless it is already
     * GONE (8).
     */
    public static final void resetLottieView(ExploreAdapter exploreAdapter, LottieAnimationView lottieAnimationView) {
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.clearAnimation();
        if (lottieAnimationView.getVisibility() != 8) {
            lottieAnimationView.setVisibility(8);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        // position indexes items directly, so it must be below getItemCount.
        MenuItem menuItem = this.items.get(i);
        ItemNewImageTypeBinding itemNewImageTypeBinding = (ItemNewImageTypeBinding) bindingViewHolder.binding;
        View view = itemNewImageTypeBinding.rflLottie;
        Intrinsics.checkNotNullExpressionValue(view, "rflLottie");
        String str = menuItem.name;
        boolean isEmpty = TextUtils.isEmpty(str);
        // An empty or null name hides the animation frame and shows ivImage; a non-empty name does
        // the opposite.
        view.setVisibility(isEmpty ? 8 : 0);
        View view2 = itemNewImageTypeBinding.ivImage;
        boolean isEmpty2 = TextUtils.isEmpty(str);
        if (view2 != null) {
            if (isEmpty2) {
                i2 = 0;
            } else {
                i2 = 8;
            }
            if (view2.getVisibility() != i2) {
                view2.setVisibility(i2);
            }
        }
        if (!TextUtils.isEmpty(str)) {
            View view3 = itemNewImageTypeBinding.lavImage;
            if (view3 != null && view3.getVisibility() != 0) {
                view3.setVisibility(0);
            }
            View view4 = itemNewImageTypeBinding.lavMainImage;
            if (view4 != null && view4.getVisibility() != 0) {
                view4.setVisibility(0);
            }
            try {
                LottieAnimationView lottieAnimationView = ((ItemNewImageTypeBinding) bindingViewHolder.binding).lavImage;
                // Paths that are not http or file urls get the configured prefix.
                if (!StringsKt.startsWith(str, "http", false) && !StringsKt.startsWith(str, "file", false)) {
                    AppConfig.INSTANCE.getClass();
                    // Example: a name of anim.json becomes AppConfig.label followed by anim.json,
                    // while paths starting with http or file are used as they are. A failure while
                    // setting the animation is only logged.
                    str = AppConfig.label + str;
                }
                lottieAnimationView.setAnimationFromUrl(str);
            } catch (Exception e) {
                Logger2.logError("onMainDataBindViewHolder: ", e.getMessage(), "MainExploreAdapter");
            }
            // The animator listener hides lavMainImage on any start, repeat, end or cancel of
            // lavImage's animation.
            itemNewImageTypeBinding.lavImage.setFailureListener(new ErrorResultCallback());
            itemNewImageTypeBinding.lavImage.setCacheComposition(false);
            itemNewImageTypeBinding.lavImage.addAnimatorListener(new LottieAnimationListener(this, bindingViewHolder));
            LottieAnimationView lottieAnimationView2 = itemNewImageTypeBinding.lavImage;
            Intrinsics.checkNotNullExpressionValue(lottieAnimationView2, "lavImage");
            Integer valueOf = Integer.valueOf(i);
            WeakReference<LottieAnimationView> weakReference = new WeakReference<>(lottieAnimationView2);
            WeakHashMap<Integer, WeakReference<LottieAnimationView>> views = this.lottieViews;
            views.put(valueOf, weakReference);
        } else if (TextUtils.isEmpty(menuItem.getImagePath())) {
            itemNewImageTypeBinding.ivImage.setImageResource(menuItem.iconRes);
        } else {
            RequestBuilder g = (RequestBuilder) ((RequestBuilder) Glide.with(itemNewImageTypeBinding.ivImage).load(menuItem.getImagePath()).placeholder(menuItem.iconRes)).error(menuItem.iconRes);
            g.into(itemNewImageTypeBinding.ivImage);
        }
        TextView textView = itemNewImageTypeBinding.tvTitle;
        Context context2 = this.context;
        textView.setText(menuItem.getTitle(context2));
        // The listener captures the item itself, not the position.
        bindingViewHolder.itemView.setOnClickListener(new StyleItemClickListener(this, menuItem));
        // Mirror the images for right-to-left layouts.
        boolean rtl = false;
        try {
            // 1 is View.LAYOUT_DIRECTION_RTL; a failure is printed and treated as left-to-right.
            rtl = context2.getResources().getConfiguration().getLayoutDirection() == 1;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (rtl) {
            itemNewImageTypeBinding.ivImage.setScaleX(-1.0f);
            itemNewImageTypeBinding.rflLottie.setScaleX(-1.0f);
            return;
        }
        itemNewImageTypeBinding.ivImage.setScaleX(1.0f);
        itemNewImageTypeBinding.rflLottie.setScaleX(1.0f);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder(viewGroup, new ImageTypeBinder());
    }
}

/*
 * RecyclerView adapter for a horizontal row of face models, each drawn from a DisplayOptions
 * entry. Binding loads the entry's image through Glide into a rounded view with a Lottie
 * placeholder, shows a badge for some entries and highlights the row at selectedPosition. It also
 * attaches a ListItemClickListener that passes taps on to itemClickListener. Rows are inflated
 * through FaceModelInflater wrapped in BindingViewHolder. selectedPosition and itemClickListener
 * are set from outside, and a change to the selection shows only once the affected rows are
 * rebound.
 */
package app.explore2;


import strings.StringDecoder;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifOptions;
import app.util.Logger2;

import java.util.ArrayList;

import app.explore.BindingViewHolder;
import app.model.AppDataStore;
import app.model.DisplayOptions;
import app.ui.misc.ScreenUtils;
import gallery.thumbnail.PlaceholderImageViewTarget;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.FaceModelHorizontalItemBinding;
import brarovel.ai.alledor.widget.RoundImageView;

public final class FaceModelAdapter extends RecyclerView.Adapter {
    /**
     * Receiver for taps. While it is null, ListItemClickListener ignores clicks.
     */
    public OnItemClickListener itemClickListener;
    public final Context context;
    public final ArrayList items;
    /**
     * Highlighted row. The start value of -1 matches no row, so nothing is highlighted at first.
     */
    public int selectedPosition;

    public FaceModelAdapter(Context context2, ArrayList list) {
        Intrinsics.checkNotNullParameter(context2, StringDecoder.d("", ""));
        StringDecoder.d("", "");
        this.context = context2;
        // The list reference is kept as passed in, so later changes to that list need the adapter
        // to be notified.
        this.items = list;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder2 = (BindingViewHolder) viewHolder;
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(bindingViewHolder2, "holder");
        DisplayOptions displayOptions = (DisplayOptions) this.items.get(i);
        ViewBinding binding = (ViewBinding) bindingViewHolder2.binding;
        FaceModelHorizontalItemBinding faceModelHorizontalItemBinding = (FaceModelHorizontalItemBinding) binding;
        RoundImageView roundImageView = faceModelHorizontalItemBinding.ivModel;
        Intrinsics.checkNotNullExpressionValue(roundImageView, "ivModel");
        try {
            RequestManager requestManager = Glide.with(context2);
            // Any earlier load on this view is cleared first, so a recycled row does not receive
            // the image of the entry it showed before.
            requestManager.clear(roundImageView);
            RequestBuilder request = Glide.with(context2).load(ScreenUtils.toImageUrl(displayOptions.title));
            // Loads a still frame only and caps the decode size at 76x95 dp, converted to pixels
            // for this context.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) request.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE))
                    .override(ScreenUtils.dpToPx(context2, 76.0F), ScreenUtils.dpToPx(context2, 95.0F));
            LottieAnimationView ivPlaceholder = ((FaceModelHorizontalItemBinding) binding).ivPlaceholder;
            Intrinsics.checkNotNullExpressionValue(ivPlaceholder, "ivPlaceholder");
            // The target pairs the rounded image view with the Lottie placeholder view.
            requestBuilder.into(new PlaceholderImageViewTarget(roundImageView, ivPlaceholder));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Logger2.log(StringDecoder.d("", ""), StringDecoder.d("", ""));
        }
        View view = faceModelHorizontalItemBinding.ivModelPro;
        Intrinsics.checkNotNullExpressionValue(view, "");
        // The badge is VISIBLE (0) only when checkFlagSet returns false and the entry is enabled.
        // Otherwise it is GONE (8).
        view.setVisibility(!AppDataStore.INSTANCE.checkFlagSet() && displayOptions.enabled ? 0 : 8);
        View view2 = faceModelHorizontalItemBinding.viewBg;
        Intrinsics.checkNotNullExpressionValue(view2, "viewBg");
        // The highlight is INVISIBLE (4) rather than GONE on unselected rows, so it keeps its
        // space in the layout.
        view2.setVisibility(this.selectedPosition != i ? 4 : 0);
        // A new listener is made on each bind and captures this position and this entry.
        bindingViewHolder2.itemView.setOnClickListener(new ListItemClickListener(this, i, displayOptions));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(viewGroup, new FaceModelInflater());
    }

    /** A tap on the model at [position]. */
    public interface OnItemClickListener {
        void onItemClick(int position, DisplayOptions item);
    }
}

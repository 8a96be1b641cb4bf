/*
 * RecyclerView adapter for the model picker list. Each row is bound from a DisplayOptions item: it
 * may show a pro badge and loads the item's image with Glide. The item's title field is used as
 * the image path, and relative paths are joined onto AppConfig.baseUrl before loading. GIF
 * animation is turned off, and the request goes into a PlaceholderImageViewTarget that wraps both
 * the round image view and the Lottie placeholder view. The items list is stored, not copied, so
 * callers that change it must notify the adapter.
 */
package brarovel.ai.alledor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.explore.BindingViewHolder;
import strings.StringDecoder;
import app.model.AppConfig;
import app.model.AppDataStore;
import app.model.DisplayOptions;
import com.bumptech.glide.load.resource.gif.GifOptions;
import gallery.thumbnail.PlaceholderImageViewTarget;
import viewbinding.BindingInflater;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.util.Executors;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import brarovel.ai.alledor.databinding.ModelChooseItemBinding;
import brarovel.ai.alledor.widget.RoundImageView;

import app.util.PathJoiner;

public final class ModelChooseAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;

    public ModelChooseAdapter(Context context, ArrayList arrayList) {
        super();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.context = context;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The count follows the live size of the stored list.
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        DisplayOptions displayOptions = (DisplayOptions) this.items.get(i);
        ModelChooseItemBinding binding = (ModelChooseItemBinding) holder.binding;
        View ivModelPro = binding.ivModelPro;
        Intrinsics.checkNotNullExpressionValue(ivModelPro, "ivModelPro");
        // The badge is shown (0, VISIBLE) only for enabled items while the user is not pro.
        // Otherwise it is GONE (8) and its space is freed.
        ivModelPro.setVisibility((displayOptions.enabled && !AppDataStore.INSTANCE.isProUser()) ? 0 : 8);
        RequestManager requestManager = Glide.with(this.context);
        String path = displayOptions.title;
        Intrinsics.checkNotNullParameter(path, "path");
        // Relative paths are resolved against the configured base URL
        if (!StringsKt.startsWith(path, "http", false) && !StringsKt.startsWith(path, "file", false)) {
            AppConfig.INSTANCE.getClass();
            path = PathJoiner.join(AppConfig.baseUrl, path);
        }
        BaseRequestOptions requestOptions = requestManager.load(path);
        requestOptions.getClass();
        // Setting DISABLE_ANIMATION to true stops GIFs from animating in the list rows.
        RequestBuilder requestBuilder = (RequestBuilder) requestOptions.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
        RoundImageView roundImageView = binding.ivModel;
        Intrinsics.checkNotNullExpressionValue(roundImageView, "ivModel");
        LottieAnimationView lottieAnimationView = binding.ivPlaceholder;
        Intrinsics.checkNotNullExpressionValue(lottieAnimationView, "ivPlaceholder");
        requestBuilder.into(new PlaceholderImageViewTarget(roundImageView, lottieAnimationView));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // New holders inflate the row binding through a BindingInflater built with 1. The cast in
        // onBindViewHolder expects that binding to be a ModelChooseItemBinding.
        return new BindingViewHolder<>(viewGroup, new BindingInflater(1));
    }
}

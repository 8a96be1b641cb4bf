package app.task;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

import app.explore.BindingViewHolder;
import app.model.AppConfig;
import app.util.PathJoiner;
import brarovel.ai.alledor.databinding.ItemResultBinding;

/**
 * Loads a result image again (kind 1, posted after a failed load): the same path, the same
 * listener, the row's current image as placeholder. Relative paths are joined onto AppConfig.apiKey.
 */
public final class DeferredTask implements Runnable {
    public final BindingViewHolder<ItemResultBinding> holder;
    public final String url;
    public final RequestListener<Drawable> listener;
    public final int kind;

    public DeferredTask(BindingViewHolder<ItemResultBinding> holder, String url, RequestListener<Drawable> listener, int kind) {
        this.holder = holder;
        this.url = url;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ItemResultBinding binding = holder.binding;
        String path = url.startsWith("http") ? url : PathJoiner.join(AppConfig.apiKey, url);
        Glide.with(binding.rivImage).load(path).placeholder(binding.rivImage.getDrawable()).addListener(listener).submit();
    }
}

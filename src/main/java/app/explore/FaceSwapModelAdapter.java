package app.explore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.AppDataStore;
import app.model.DisplayOptions;
import app.ui.misc.ScreenUtils;
import brarovel.ai.alledor.databinding.FaceSwapModelItemBinding;
import gallery.thumbnail.PlaceholderImageViewTarget;
import listeners.StyleClickHandler;

/**
 * The models of one face-swap category (FaceSwapModelFragment's grid). A model without a picture is a
 * loading row: only its placeholder animation shows and it takes no taps. A tap on a model goes to
 * {@link #clickHandler}; pro models carry the pro badge for users without pro.
 */
public final class FaceSwapModelAdapter extends RecyclerView.Adapter {
    public StyleClickHandler clickHandler;
    public final Context context;
    public final ArrayList items;

    public FaceSwapModelAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingViewHolder<FaceSwapModelItemBinding>(parent, new FaceSwapBindingFactory());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder<FaceSwapModelItemBinding> holder = (BindingViewHolder<FaceSwapModelItemBinding>) viewHolder;
        FaceSwapModelItemBinding binding = holder.binding;
        DisplayOptions item = (DisplayOptions) this.items.get(position);
        Glide.with(this.context).clear(binding.ivModel);
        if (item.title == null || item.title.length() == 0) {
            binding.ivModelPro.setVisibility(View.GONE);
            binding.ivPlaceholder.setVisibility(View.VISIBLE);
            binding.ivPlaceholder.playAnimation();
            holder.itemView.setOnClickListener(null);
            return;
        }
        Glide.with(this.context).load(ScreenUtils.toImageUrl(item.title))
                .into(new PlaceholderImageViewTarget(binding.ivModel, binding.ivPlaceholder));
        binding.ivModelPro.setVisibility(item.enabled && !AppDataStore.checkFlagSet() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new StyleItemClickListener2(this, position, item));
    }
}

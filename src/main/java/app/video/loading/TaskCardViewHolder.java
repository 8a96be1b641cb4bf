/*
 * RecyclerView holder for a video task card that only keeps the inflated binding, whose root
 * becomes the item view.
 */
package app.video.loading;

import androidx.recyclerview.widget.RecyclerView;

import brarovel.ai.alledor.databinding.ItemVideoTaskCardBinding;

public final class TaskCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemVideoTaskCardBinding binding;

    public TaskCardViewHolder(ItemVideoTaskCardBinding itemVideoTaskCardBinding) {
        super(itemVideoTaskCardBinding.getRoot());
        this.binding = itemVideoTaskCardBinding;
    }
}

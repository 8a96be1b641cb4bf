/*
 * Shows a list of feedback options, each a string resource, with a tick per row. selected holds
 * the positions of ticked rows, and ImageFeedbackClickListener toggles entries in it and reports
 * whether it is empty to the SubmitButtonStateCallback, which also receives the adapter's
 * listener.
 */
package app.explore;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.BaseListAdapter;
import app.alledor.coroutines.SubmitButtonStateCallback;
import brarovel.ai.alledor.databinding.ItemImageFeedbackBinding;

public final class ImageFeedbackAdapter extends BaseListAdapter {
    public final SubmitButtonStateCallback listener;
    /**
     * Holds row positions, not resource ids; bindItem reads it so a recycled row shows the right
     * tick.
     */
    public final ArrayList<Integer> selected;

    public ImageFeedbackAdapter(ArrayList<Integer> arrayList, SubmitButtonStateCallback submitButtonStateCallback) {
        super(arrayList);
        this.listener = submitButtonStateCallback;
        this.selected = new ArrayList<>();
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int i, Object obj) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Integer num = (Integer) obj;
        ItemImageFeedbackBinding itemImageFeedbackBinding = (ItemImageFeedbackBinding) bindingViewHolder.binding;
        itemImageFeedbackBinding.getRoot().setOnClickListener(new ImageFeedbackClickListener(this, i, bindingViewHolder));
        // A ticked row shows one icon resource, and the listener swaps between the same two.
        itemImageFeedbackBinding.ivSelect.setImageResource(this.selected.contains(i) ? 2131231276 : 2131231277);
        TextView tvDesc = itemImageFeedbackBinding.tvDesc;
        // The item is a string resource id, so setText(int) loads the text from resources.
        tvDesc.setText(num.intValue());
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(Context context, ViewGroup viewGroup, int i) {
        // Every row is inflated as ItemImageFeedbackBinding by the factory.
        return new BindingViewHolder(viewGroup, new ImageFeedbackBindingFactory());
    }
}

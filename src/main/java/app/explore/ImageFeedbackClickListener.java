/*
 * Toggles one feedback row: it adds or removes the row position in the adapter's shared selected
 * list, swaps the row's tick icon and reports whether anything is still selected.
 */
package app.explore;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.databinding.ItemImageFeedbackBinding;

public final class ImageFeedbackClickListener implements View.OnClickListener {
    /**
     * Captured when the row is bound; a rebind installs a new listener with the current position.
     */
    public final int position;
    public final BindingViewHolder holder;
    public final ImageFeedbackAdapter adapter;

    public ImageFeedbackClickListener(ImageFeedbackAdapter imageFeedbackAdapter, int i, BindingViewHolder bindingViewHolder) {
        this.adapter = imageFeedbackAdapter;
        this.position = i;
        this.holder = bindingViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ViewBinding viewBinding = (ViewBinding) this.holder.binding;
        ImageFeedbackAdapter imageFeedbackAdapter = this.adapter;
        int i = this.position;
        if (imageFeedbackAdapter.selected.contains(i)) {
            // Boxing selects List.remove(Object), which removes the position value; remove(int)
            // would delete by index instead.
            imageFeedbackAdapter.selected.remove(Integer.valueOf(i));
            ((ItemImageFeedbackBinding) viewBinding).ivSelect.setImageResource(2131231277);
        } else {
            imageFeedbackAdapter.selected.add(Integer.valueOf(i));
            ((ItemImageFeedbackBinding) viewBinding).ivSelect.setImageResource(2131231276);
        }
        // Passes true when the selection is empty, so unticking the last ticked row sends true.
        imageFeedbackAdapter.listener.onSelectionChanged(imageFeedbackAdapter.selected.isEmpty());
    }
}

/*
 * Feeds a RecyclerView of aspect-ratio choices for ExpandImageActivity. Position 0 is a fixed
 * free-style cell, and each later position shows one MeasuredText from the list, using its caption
 * as the label and its opacity field as the width-to-height ratio. onBindViewHolder sizes a
 * preview box through applyRatioSize and highlights the cell whose position equals selectedIndex.
 * It also attaches a click listener that reports the position to the activity, plus the item for
 * list cells. Rows are inflated through ExpandRatioBindingFactory into a BindingViewHolder.
 */
package app.explore;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.MeasuredText;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.ExpandImageActivity;
import brarovel.ai.alledor.databinding.ItemExpandRatioBinding;

public final class ExpandRatioAdapter extends RecyclerView.Adapter {
    /**
     * Receiver of picks; both click listeners read it at click time and do nothing while it is
     * null.
     */
    public ExpandImageActivity activity;
    /**
     * Backing list, stored by reference; adapter position p maps to items index p - 1.
     */
    public final ArrayList<MeasuredText> items;
    /**
     * Adapter position, not list index, of the highlighted cell; 0 is the free-style cell and is
     * also the starting value.
     */
    public int selectedIndex;

    public ExpandRatioAdapter(ArrayList<MeasuredText> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "mData");
        this.items = arrayList;
    }

    /** The screen told of picks (the same as {@link #activity}). */
    public final ExpandImageActivity getListener() {
        return activity;
    }

    public final void setListener(ExpandImageActivity listener) {
        this.activity = listener;
    }

    // Wide ratios stretch the width, tall ratios stretch the height.
    public static void applyRatioSize(View view, float ratio) {
        // Base edge comes from the ratio_max_size dimension in pixels. With base 100, ratio 2.0
        // gives width 200 and height 100, ratio 0.5 gives width 100 and height 200, and ratio 1.0
        // gives 100 by 100.
        float dimension = view.getContext().getResources().getDimension(R.dimen.ratio_max_size);
        float height;
        if (ratio > 1.0f) {
            height = dimension;
            dimension *= ratio;
        } else {
            height = ratio < 1.0f ? dimension / ratio : dimension;
        }
        // Sizes are truncated to int, and requestLayout makes the new size take effect.
        view.getLayoutParams().width = (int) dimension;
        view.getLayoutParams().height = (int) height;
        view.requestLayout();
    }

    @Override
    public final int getItemCount() {
        // One extra row for the free-style cell ahead of the list, so an empty list still shows
        // one row.
        return items.size() + 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingHolder, "holder");
        ItemExpandRatioBinding itemExpandRatioBinding = (ItemExpandRatioBinding) bindingHolder.binding;
        View vRatio = itemExpandRatioBinding.vRatio;
        boolean showRatio = position != 0;
        if (vRatio != null) {
            // 0 is View.VISIBLE and 8 is View.GONE; the free cell hides vRatio and shows
            // ivRatioFree, list cells the reverse. Visibility is written only when it changes.
            int ratioVisibility = showRatio ? 0 : 8;
            if (vRatio.getVisibility() != ratioVisibility) {
                vRatio.setVisibility(ratioVisibility);
            }
        }
        View view = itemExpandRatioBinding.ivRatioFree;
        boolean showFree = position == 0;
        if (view != null) {
            int freeVisibility = showFree ? 0 : 8;
            if (view.getVisibility() != freeVisibility) {
                view.setVisibility(freeVisibility);
            }
        }
        if (position == 0) {
            TextView textView = itemExpandRatioBinding.tvRatio;
            textView.setText(textView.getContext().getString(R.string.free_style));
            View freeRatioView = itemExpandRatioBinding.vRatio;
            Intrinsics.checkNotNullExpressionValue(freeRatioView, "vRatio");
            // The free cell's box is laid out as a square (ratio 1).
            applyRatioSize(freeRatioView, 1.0f);
            // The free-style listener reports a null item to the activity.
            itemExpandRatioBinding.getRoot().setOnClickListener(new ExpandRatioClickListener(this, position));
            // The free cell shows selection by swapping its icon instead of the box background,
            // and both branches return so the list-item path below never runs for position 0.
            if (selectedIndex == 0) {
                itemExpandRatioBinding.ivRatioFree.setImageResource(R.drawable.ic_free_style_checked);
                itemExpandRatioBinding.tvRatio.setTextColor(Color.parseColor(""));
                return;
            } else {
                itemExpandRatioBinding.ivRatioFree.setImageResource(R.drawable.ic_free_style_uncheck);
                itemExpandRatioBinding.tvRatio.setTextColor(Color.parseColor(""));
                return;
            }
        }
        // List cells show selection through the box background.
        if (selectedIndex == position) {
            itemExpandRatioBinding.vRatio.setBackgroundResource(R.drawable.bg_ratio_checked);
            itemExpandRatioBinding.tvRatio.setTextColor(Color.parseColor(""));
        } else {
            itemExpandRatioBinding.vRatio.setBackgroundResource(R.drawable.bg_ratio_uncheck);
            itemExpandRatioBinding.tvRatio.setTextColor(Color.parseColor(""));
        }
        // The list index sits in a mutable holder shared with the click listener, which reads it
        // at click time; for example, position 3 maps to items.get(2).
        Ref.IntRef intHolder = new Ref.IntRef();
        int itemIndex = position - 1;
        intHolder.element = itemIndex;
        TextView ratioText = itemExpandRatioBinding.tvRatio;
        ArrayList<MeasuredText> arrayList = items;
        ratioText.setText(arrayList.get(itemIndex).caption);
        View ratioView = itemExpandRatioBinding.vRatio;
        Intrinsics.checkNotNullExpressionValue(ratioView, "vRatio");
        applyRatioSize(ratioView, arrayList.get(intHolder.element).opacity);
        itemExpandRatioBinding.getRoot().setOnClickListener(new ExpandRatioItemClickListener(this, position, intHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Each call builds a fresh factory; viewType is not consulted because every row uses the
        // same layout.
        return new BindingViewHolder(viewGroup, new ExpandRatioBindingFactory());
    }
}

/*
 * Shows aspect-ratio choices in a RecyclerView, each as a caption beside a box shaped to its
 * ratio, with one row marked as selected. The constructor finds the first selection by matching
 * each item's tooltip against the given value. onBindViewHolder draws the selection colours, the
 * badge and right-to-left mirroring, and attaches a RatioClickListener. That listener reads the
 * listener field and changes selectedIndex. Rows are inflated through CropRatioBinder.
 */
package app.explore;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.explore2.RatioDialogFragment;
import app.model.AppConfig2;
import app.model.MeasuredText;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ItemCropRatioBinding;

public final class CropRatioAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set from outside after construction; while it is null, row taps do nothing.
     */
    public RatioDialogFragment.RatioListener listener;
    public final List<MeasuredText> items;
    /**
     * Starts at 0 when no tooltip matches, and the last match wins when several do.
     * RatioClickListener writes it directly and then calls notifyDataSetChanged.
     */
    public int selectedIndex;
    public final String selectedValue;

    public interface ItemClickListener {
        void onItemClick(int position, String ratio);
    }

    public CropRatioAdapter(Context context2, ArrayList arrayList, String str) {
        super();
        Intrinsics.checkNotNullParameter(arrayList, "data");
        this.context = context2;
        this.items = arrayList;
        this.selectedValue = str;
        int i = 0;
        // The i >= 0 check fails only if the counter overflows int, and then an index-overflow
        // error is raised.
        for (Object next : arrayList) {
            int i2 = i + 1;
            if (i >= 0) {
                if (Intrinsics.areEqual(((MeasuredText) next).tooltip, this.selectedValue)) {
                    this.selectedIndex = i;
                }
                i = i2;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        int i2 = 8;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        ItemCropRatioBinding itemCropRatioBinding = (ItemCropRatioBinding) bindingViewHolder.binding;
        // A new listener on each bind captures this position, so a recycled holder reports its
        // current row.
        itemCropRatioBinding.container.setOnClickListener(new RatioClickListener(this, i));
        TextView textView = itemCropRatioBinding.tvRatio;
        Intrinsics.checkNotNullExpressionValue(textView, "tvRatio");
        View view = itemCropRatioBinding.vSelect;
        Intrinsics.checkNotNullExpressionValue(view, "vSelect");
        View view2 = itemCropRatioBinding.vRatio;
        Intrinsics.checkNotNullExpressionValue(view2, "vRatio");
        View view3 = itemCropRatioBinding.ivPro;
        Intrinsics.checkNotNullExpressionValue(view3, "ivPro");
        List<MeasuredText> list = this.items;
        Boolean bool = null;
        MeasuredText measuredText2 = list != null ? list.get(i) : null;
        textView.setText(measuredText2 != null ? measuredText2.caption : null);
        // 8 is View.GONE and 0 is View.VISIBLE; i2 drives the selection marker and i3 the badge.
        int i3 = 8;
        if (this.selectedIndex == i) {
            i2 = 0;
        }
        if (view.getVisibility() != i2) {
            view.setVisibility(i2);
        }
        Float ratio = measuredText2 != null ? measuredText2.opacity : null;
        // Each item must carry a non-null opacity, used here as the width-to-height ratio; a null
        // value throws.
        Intrinsics.checkNotNull(ratio);
        float floatValue = ratio;
        // Size the preview box to the item's ratio, keeping the short side at the base size.
        float dimension = view2.getContext().getResources().getDimension(R.dimen.r25);
        float f = dimension;
        // Example with a base of 20 px: ratio 1.5 gives 30 x 20, ratio 0.5 gives 20 x 40, and
        // exactly 1 keeps a 20 x 20 square; fractions are truncated by the int casts.
        if (floatValue > 1.0f) {
            dimension *= floatValue;
        } else if (floatValue < 1.0f) {
            f /= floatValue;
        }
        view2.getLayoutParams().width = (int) dimension;
        view2.getLayoutParams().height = (int) f;
        // Editing the LayoutParams fields in place does not measure again by itself, so a layout
        // pass is requested.
        view2.requestLayout();
        if (this.selectedIndex == i) {
            // -1 is opaque white as an ARGB int.
            textView.setTextColor(-1);
            view2.setBackgroundResource(R.drawable.bg_select_ratio);
        } else {
            textView.setTextColor(Color.parseColor("#8888CB"));
            view2.setBackgroundResource(R.drawable.bg_no_select_ratio);
        }
        if (measuredText2 != null) {
            bool = measuredText2.hidden;
        }
        // hidden must be non-null. The badge shows only when hidden is true and
        // AppConfig2.hasEnoughCredits() returns true.
        Intrinsics.checkNotNull(bool);
        if (bool.booleanValue()) {
            AppConfig2.INSTANCE.getClass();
            if (AppConfig2.hasEnoughCredits()) {
                i3 = 0;
            }
        }
        if (view3.getVisibility() != i3) {
            view3.setVisibility(i3);
        }
        Context context2 = this.context;
        Intrinsics.checkNotNull(context2);
        // Mirror the badge for right-to-left layouts.
        boolean rtl = false;
        try {
            // 1 is View.LAYOUT_DIRECTION_RTL; any failure reading it is printed and treated as
            // left-to-right.
            rtl = context2.getResources().getConfiguration().getLayoutDirection() == 1;
        } catch (Throwable th) {
            th.printStackTrace();
        }
        if (rtl) {
            view3.setScaleX(-1.0f);
            return;
        }
        view3.setScaleX(1.0f);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder(viewGroup, new CropRatioBinder());
    }
}

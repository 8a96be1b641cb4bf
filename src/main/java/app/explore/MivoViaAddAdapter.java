/*
 * Lists MivoViaItem purchase options, one row per item, binding the count, the price, a
 * struck-through basic price and an off label into ItemAddMivoViaBinding rows. Taps on the price
 * go to MivoViaAddClickListener, which reads the activity field, so that field must be set before
 * a row can act. The row count follows the list passed in, which the adapter keeps as given.
 */
package app.explore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.explore.MivoViaItem;
import app.pricing.BillingProduct;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import brarovel.ai.alledor.activity.MivoViaAddActivity;
import brarovel.ai.alledor.databinding.ItemAddMivoViaBinding;

public final class MivoViaAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Left null by the constructor; MivoViaAddClickListener ignores taps until it is set.
     */
    public MivoViaAddActivity activity;

    public final List<MivoViaItem> items;

    public MivoViaAddAdapter(ArrayList mData) {
        Intrinsics.checkNotNullParameter(mData, "mData");
        this.items = mData;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        MivoViaItem item = this.items.get(i);
        ItemAddMivoViaBinding bn = (ItemAddMivoViaBinding) holder.binding;
        int count = item.count;
        String basicPriceText = item.basicPriceText;
        BillingProduct basicProduct = item.basicProduct;
        String offText = item.offText;
        bn.tvNum.setText(String.valueOf(count));
        BillingProduct product = item.product;
        String price;
        // The shown price is the product's formattedPrice, or its fallbackPrice when that is
        // empty, or the item's own priceText when there is no product.
        if (product != null) {
            price = product.formattedPrice;
            if (price.length() == 0) {
                price = product.fallbackPrice;
            }
        } else {
            price = item.priceText;
        }
        bn.tvPrice.setText(price);
        // Basic price text is written only when a basic product exists or basicPriceText is
        // non-empty; a product's price replaces the item text, with the same empty-string
        // fallback.
        if (basicProduct != null || basicPriceText.length() > 0) {
            TextView setPrice = bn.tvBasicPrice;
            if (basicProduct != null) {
                String formatted = basicProduct.formattedPrice;
                basicPriceText = formatted.length() == 0 ? basicProduct.fallbackPrice : formatted;
            }
            setPrice.setText(basicPriceText);
        }
        // Counts of 1 or less get one string resource, and larger counts get another.
        if (item.count <= 1) {
            bn.tv2.setText(2131886858);
        } else {
            bn.tv2.setText(2131886870);
        }
        TextView tvBasicPrice = bn.tvBasicPrice;
        // The basic price, arrow and off label are shown (0, VISIBLE) when offText is non-empty
        // and removed (8, GONE) otherwise. Visibility is written only when it differs from the
        // current value.
        boolean showBasicPrice = offText.length() > 0;
        if (tvBasicPrice != null) {
            int visibility = showBasicPrice ? 0 : 8;
            if (tvBasicPrice.getVisibility() != visibility) {
                tvBasicPrice.setVisibility(visibility);
            }
        }
        View ivArrow = bn.ivArrow;
        boolean showArrow = offText.length() > 0;
        if (ivArrow != null) {
            int visibility = showArrow ? 0 : 8;
            if (ivArrow.getVisibility() != visibility) {
                ivArrow.setVisibility(visibility);
            }
        }
        View tvOff = bn.tvOff;
        boolean showOff = offText.length() > 0;
        if (tvOff != null) {
            int visibility = showOff ? 0 : 8;
            if (tvOff.getVisibility() != visibility) {
                tvOff.setVisibility(visibility);
            }
        }
        bn.tvOff.setText(offText);
        bn.tvPrice.setOnClickListener(new MivoViaAddClickListener(this, item));
        TextView basicPriceView = bn.tvBasicPrice;
        // OR-ing in 16, STRIKE_THRU_TEXT_FLAG, strikes the text through; repeating it on a rebind
        // leaves the flags unchanged.
        basicPriceView.setPaintFlags(basicPriceView.getPaintFlags() | 16);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view type is ignored, so every row is built by AddMivoViaBindingFactory.
        return new BindingViewHolder<>(parent, new AddMivoViaBindingFactory());
    }
}

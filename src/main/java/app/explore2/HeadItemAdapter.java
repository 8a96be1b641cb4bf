/*
 * RecyclerView adapter that shows a list of face bitmaps as center-cropped items and rings the
 * item at selectedPosition. Taps go through FaceItemClickListener to the listener callback. Rows
 * come from HeadItemInflater wrapped in BindingViewHolder.
 */
package app.explore2;


import strings.StringDecoder;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import app.explore.BindingViewHolder;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.HeadItemBinding;

public final class HeadItemAdapter extends RecyclerView.Adapter {
    /**
     * As an int field it starts at 0, so the first face is ringed until this is set otherwise.
     */
    public int selectedPosition;
    public MultiHeadChooseFragment.HeadSelectCallback listener;
    public final Context context;
    public final ArrayList faces;

    public HeadItemAdapter(Context context2, ArrayList list) {
        Intrinsics.checkNotNullParameter(context2, StringDecoder.d("", ""));
        StringDecoder.d("", "");
        this.context = context2;
        this.faces = list;
    }

    @Override
    public final int getItemCount() {
        return this.faces.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        HeadItemBinding headItemBinding = (HeadItemBinding) bindingViewHolder.binding;
        View view = headItemBinding.viewRing2;
        Intrinsics.checkNotNullExpressionValue(view, "viewRing2");
        // The ring is VISIBLE (0) on the selected row and INVISIBLE (4) elsewhere, so a change of
        // selection shows only after the rows are rebound.
        view.setVisibility(i != this.selectedPosition ? 4 : 0);
        // Each entry in faces must be a Bitmap. Glide center-crops it into ivFaceItem.
        RequestBuilder request = Glide.with(this.context).load((Bitmap) this.faces.get(i));
        ((RequestBuilder) request.centerCrop()).into(headItemBinding.ivFaceItem);
        // The listener holds the adapter and the position, so it reads the callback and the list
        // at tap time.
        bindingViewHolder.itemView.setOnClickListener(new FaceItemClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BindingViewHolder<>(viewGroup, new HeadItemInflater());
    }
}

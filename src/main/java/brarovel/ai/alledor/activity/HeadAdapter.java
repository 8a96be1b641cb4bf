/*
 * RecyclerView adapter for a row of face images backed by a list of Files, in which null marks an
 * empty slot. Binding loads each slot's file through Glide as a centre-cropped bitmap into
 * HeadBitmapTarget, using a placeholder drawable for null. The two rings are set from
 * selectedPosition. Clicks go through HeadItemClickListener to the optional listener.
 * ResultHeadLoadCoroutine writes items and selectedPosition directly and then notifies the adapter
 * itself.
 */
package brarovel.ai.alledor.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import listeners.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.explore.BindingViewHolder;
import app.explore.HeaderInflater;
import strings.StringDecoder;
import brarovel.ai.alledor.databinding.HeadItemBinding;

public final class HeadAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Optional; while it is null, clicks on items do nothing.
     */
    public ItemClickListener<File> listener;
    /**
     * Slots may hold null. ResultHeadLoadCoroutine overwrites entries in place and never adds to
     * the list.
     */
    public final ArrayList items;
    /**
     * Starts at 0 and is not range-checked; a value matching no position gives viewRing2 the value
     * 4 on every row.
     */
    public int selectedPosition;
    /** The same list as {@link #items}, under the face-swap screen's name. */
    public final ArrayList<File> files;

    /**
     * The list is stored as given, so later changes the caller makes to it show up here once the
     * adapter is notified.
     */
    public HeadAdapter(Context context, ArrayList items) {
        super();
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        this.context = context;
        this.items = items;
        this.files = items;
    }

    /** A head list that starts empty (the face-swap screen fills it). */
    public HeadAdapter(Context context) {
        this(context, new ArrayList());
    }

    /** The face-swap screen's names: the head files ({@link #files}), the selected one, and the pick listener. */
    public final int getSelectedIndex() {
        return selectedPosition;
    }

    /**
     * Replaces any earlier listener; passing null turns click handling off.
     */
    public final void setOnSelected(ItemClickListener<File> onSelected) {
        this.listener = onSelected;
    }

    public final ItemClickListener<File> getOnSelected() {
        return listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        {
            {
                HeadItemBinding binding = (HeadItemBinding) holder.binding;
                {
                    {
                        {
                            {
                                View viewRing2 = binding.viewRing2;
                                Intrinsics.checkNotNullExpressionValue(viewRing2, "viewRing2");
                                // Worked case: selectedPosition 2 and items [f0, null, f2].
                                // viewRing2 gets visibility 0 only on row 2, viewRing1 gets 0 on
                                // rows 0 and 2 and 4 on row 1, and row 1 loads the placeholder
                                // drawable.
                                int selectedPosition = this.selectedPosition;
                                {
                                    ArrayList items = this.items;
                                    viewRing2.setVisibility(position == selectedPosition && items.get(position) != null ? 0 : 4);
                                }
                                {
                                    View viewRing1 = binding.viewRing1;
                                    Intrinsics.checkNotNullExpressionValue(viewRing1, "viewRing1");
                                    viewRing1.setVisibility(items.get(position) != null ? 0 : 4);
                                }
                                {
                                    // Empty slots show a placeholder drawable
                                    RequestBuilder requestOptions = Glide.with(this.context).asBitmap().load(items.get(position) == null ? Integer.valueOf(2131231306) : items.get(position));
                                    {
                                        requestOptions.getClass();
                                        // centerCrop scales the image to fill the target and crops
                                        // whatever overflows.
                                        RequestBuilder requestBuilder = (RequestBuilder) requestOptions.centerCrop();
                                        {
                                            // A new target on each bind ties the loaded bitmap to
                                            // this holder's ivFaceItem.
                                            HeadBitmapTarget target = new HeadBitmapTarget(holder);
                                            {
                                                requestBuilder.into(target);
                                                {
                                                    // The position is the one at bind time, but the
                                                    // listener reads items again on click, so it sends
                                                    // whatever the slot holds at that moment.
                                                    holder.itemView.setOnClickListener(new HeadItemClickListener(this, position));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        {
            {
                {
                    // Holders are inflated through HeaderInflater(1), and onBindViewHolder casts
                    // their binding to HeadItemBinding, so the two must agree.
                    return new BindingViewHolder<>(parent, new HeaderInflater(1));
                }
            }
        }
    }
}

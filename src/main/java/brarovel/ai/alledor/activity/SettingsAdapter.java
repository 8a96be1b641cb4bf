/*
 * Binds the settings list, where each row is a pair of icon resource and title text. bindItem sets
 * the icon and title, then compares the title with two string resources to decide the row's role:
 * one match shows the no-ad switch and clears the row's foreground, the other shows the
 * description text. The first and last rows get a touch listener. Click and long-click listeners
 * are attached on each bind and report the holder's position at the time of the event. updateItem
 * rebinds a row by finding its pair in the data.
 */
package brarovel.ai.alledor.activity;

import app.explore.BindingViewHolder;
import app.adapter.BaseListAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.model.AppDataStore;

import app.ui.misc.LocaleHelper;

import java.util.List;

import brarovel.ai.alledor.databinding.ItemSettingsBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends BaseListAdapter<Pair<Integer, String>> {
    public final SettingsActivity activity;

    /** Told which row was tapped. */
    public interface OnItemClickListener {
        void onItemClick(SettingsAdapter adapter, View view, int position);
    }

    /** Told which row was long-pressed; true when it handled the press. */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(SettingsAdapter adapter, View view, int position);
    }

    /**
     * May be null; taps are then ignored.
     */
    public OnItemClickListener clickListener;
    /**
     * May be null; long presses then return false, so the press is not consumed.
     */
    public OnItemLongClickListener longClickListener;

    public SettingsAdapter(List<Pair<Integer, String>> data, SettingsActivity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Pair item = (Pair) data;
        ViewBinding vb = (ViewBinding) holder.binding;
        // A null pair returns early, so the recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        Object title = item.getSecond();
        ItemSettingsBinding binding = (ItemSettingsBinding) vb;
        binding.icon.setImageResource(((Number) item.getFirst()).intValue());
        binding.name.setText((CharSequence) title);
        SettingsActivity activity = this.activity;
        // Row roles come from matching title text against string resources, so changing either the
        // data or that wording changes which row gets the switch or the description.
        boolean isNoAd = Intrinsics.areEqual(title, activity.getString(2131886622));
        boolean isDesc = Intrinsics.areEqual(title, activity.getString(2131886767));
        // Only the edge rows get the touch listener; with five rows these are positions 0 and 4,
        // and a one-row list passes both tests at position 0.
        if (position == 0 || position == getItemCount() - 1) {
            binding.getRoot().setOnTouchListener(new SettingsItemTouchListener(isNoAd, activity));
        }
        if (isNoAd) {
            binding.getRoot().setForeground(null);
        }
        View swNoAd = binding.swNoAd;
        // 8 is View.GONE and 0 is View.VISIBLE; the description stays hidden except on its own
        // row.
        int descVisibility = 8;
        if (swNoAd != null) {
            int switchVisibility;
            if (isNoAd) {
                switchVisibility = 0;
            } else {
                switchVisibility = 8;
            }
            if (swNoAd.getVisibility() != switchVisibility) {
                swNoAd.setVisibility(switchVisibility);
            }
        }
        View tvDesc = binding.tvDesc;
        if (tvDesc != null) {
            if (isDesc) {
                descVisibility = 0;
            }
            if (tvDesc.getVisibility() != descVisibility) {
                tvDesc.setVisibility(descVisibility);
            }
        }
        if (isDesc) {
            binding.tvDesc.setText(LocaleHelper.getDescription());
        }
        Switch noAdSwitch = binding.swNoAd;
        AppDataStore dataStore = AppDataStore.INSTANCE;
        // The switch is updated on every row, even where it is hidden, and is disabled once the
        // flag is set, so a checked switch cannot be turned off from here.
        noAdSwitch.setChecked(dataStore.checkFlagSet());
        binding.swNoAd.setEnabled(!dataStore.checkFlagSet());
        // This listener is attached after setChecked, so it fires only for changes made after this
        // bind.
        binding.swNoAd.setOnCheckedChangeListener(new SettingsNoAdCheckListener(activity, holder));
    }

    @Override
    public final RecyclerView.ViewHolder createItemHolder(Context context, ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(parent, new SettingsItemBinderFactory(0));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved reports its current index; NO_POSITION, for example during a removal, is
        // ignored.
        holder.itemView.setOnClickListener(view -> {
            int row = holder.getBindingAdapterPosition();
            if (row != RecyclerView.NO_POSITION && clickListener != null) {
                clickListener.onItemClick(this, view, row);
            }
        });
        holder.itemView.setOnLongClickListener(view -> {
            int row = holder.getBindingAdapterPosition();
            return row != RecyclerView.NO_POSITION && longClickListener != null
                    && longClickListener.onItemLongClick(this, view, row);
        });
    }

    /** Binds this item's row again (its switch follows the Pro state). */
    public final void updateItem(Pair<Integer, String> item) {
        // indexOf uses Pair equality, so a pair with the same icon and title finds the row even if
        // it is a different instance; the first match wins, and a missing item does nothing.
        int position = getData().indexOf(item);
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }
}

package brarovel.ai.alledor.activity;

import app.explore.BindingViewHolder;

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

public final class SettingsAdapter extends i3.f_2 {
    public final SettingsActivity activity;

    public SettingsAdapter(List<Pair<Integer, String>> data, SettingsActivity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    public final void F(RecyclerView.ViewHolder viewHolder, int position, Object data) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        Pair item = (Pair) data;
        ViewBinding vb = holder.binding;
        if (item == null) {
            return;
        }
        Object title = item.getSecond();
        ItemSettingsBinding binding = (ItemSettingsBinding) vb;
        binding.icon.setImageResource(((Number) item.getFirst()).intValue());
        binding.name.setText((CharSequence) title);
        SettingsActivity activity = this.activity;
        boolean isNoAd = Intrinsics.areEqual(title, activity.getString(2131886622));
        boolean isDesc = Intrinsics.areEqual(title, activity.getString(2131886767));
        if (position == 0 || position == getItemCount() - 1) {
            binding.getRoot().setOnTouchListener(new SettingsItemTouchListener(isNoAd, activity));
        }
        if (isNoAd) {
            binding.getRoot().setForeground(null);
        }
        View swNoAd = binding.swNoAd;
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
        noAdSwitch.setChecked(dataStore.checkFlagSet());
        binding.swNoAd.setEnabled(!dataStore.checkFlagSet());
        binding.swNoAd.setOnCheckedChangeListener(new SettingsNoAdCheckListener(activity, holder));
    }

    @Override
    public final RecyclerView.ViewHolder J(Context context, ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(parent, new SettingsItemBinderFactory(0));
    }
}

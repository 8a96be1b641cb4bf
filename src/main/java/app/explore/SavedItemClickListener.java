/*
 * Opens a saved ConfigItem when its cell is tapped by calling openSavedItem on the SavedAdapter's
 * activity; the constructor's position is not stored, and the tap is ignored when no activity is
 * set.
 */
package app.explore;

import android.view.View;

import app.model.ConfigItem;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.activity.SavedActivity;

public final class SavedItemClickListener implements View.OnClickListener {
    public final SavedAdapter holder;
    public final ConfigItem item;

    public SavedItemClickListener(SavedAdapter savedAdapter, int position, ConfigItem configItem) {
        this.holder = savedAdapter;
        this.item = configItem;
    }

    @Override
    public final void onClick(View view) {
        SavedActivity activity = holder.activity;
        if (activity != null) {
            ConfigItem configItem = item;
            // A null item throws here instead of reaching openSavedItem.
            Intrinsics.checkNotNull(configItem);
            activity.openSavedItem(configItem);
        }
    }
}

/*
 * On an image click, marks that position as selected in ModelChooseActivity's adapter, makes the
 * generate button fully opaque and redraws the whole list. Clicks that carry a null file are
 * ignored.
 */
package brarovel.ai.alledor.activity;

import java.io.File;

import listeners.ItemClickListener;

import brarovel.ai.alledor.databinding.ActivityModelChooseBinding;

public final class ModelChooseSelectListener implements ItemClickListener {
    public final ModelChooseActivity activity;

    public ModelChooseSelectListener(ModelChooseActivity modelChooseActivity) {
        this.activity = modelChooseActivity;
    }

    @Override
    public final void onItemClick(int n, Object object) {
        File file = (File) object;
        if (file == null) return;
        ModelChooseActivity activity = this.activity;
        ((ActivityModelChooseBinding) activity.getVb()).tvGenerate.setAlpha(1.0f);
        // ActivityCallback later reads selectedPosition to pick the file to process or look up in
        // the cache.
        activity.getImageAdapter().selectedPosition = n;
        activity.getImageAdapter().notifyDataSetChanged();
    }
}

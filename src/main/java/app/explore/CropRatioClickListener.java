/*
 * Click handler for one crop-ratio item. It stores the adapter, the item's position and its
 * MeasuredText, and on click passes the position and ratio to the adapter's CropActivity.
 */
package app.explore;

import android.view.View;

import app.model.MeasuredText;
import brarovel.ai.alledor.activity.CropActivity;

public final class CropRatioClickListener implements View.OnClickListener {

    public final CropRatioAdapter2 holder;
    public final int position;
    public final MeasuredText ratio;

    public CropRatioClickListener(CropRatioAdapter2 holder, int position, MeasuredText ratio) {
        this.holder = holder;
        this.position = position;
        this.ratio = ratio;
    }

    @Override
    public final void onClick(View v) {
        CropRatioAdapter2 holder = this.holder;
        CropActivity cropActivity = holder.getCropActivity();
        // The adapter may return no activity, and then the click is ignored.
        if (cropActivity != null) {
            cropActivity.selectRatio(this.position, this.ratio);
        }
    }
}

/*
 * Handles a tap on a crop-ratio row by going through the adapter's listener to its
 * RatioDialogFragment, and tapping the row that is already selected does nothing. If the item is
 * hidden and AppConfig2.hasEnoughCredits() is true, the tap does not select the row. Instead it
 * records the index as the dialog's selectedRatio and opens the pro screen with the item's
 * caption. In every other case the dialog's adapter moves selectedIndex and redraws all rows.
 */
package app.explore;

import android.view.View;

import app.explore2.BaseFragment;
import app.explore2.RatioDialogFragment;
import app.model.AppConfig2;
import app.model.MeasuredText;
import strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class RatioClickListener implements View.OnClickListener {
    public final int index;
    public final CropRatioAdapter owner;

    public RatioClickListener(CropRatioAdapter cropRatioAdapter, int i) {
        this.owner = cropRatioAdapter;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        RatioDialogFragment.RatioListener ratioListener = this.owner.listener;
        if (ratioListener != null) {
            int i = this.index;
            // index must still be a valid position in the owner's items.
            MeasuredText measuredText = (MeasuredText) this.owner.items.get(i);
            Intrinsics.checkNotNullParameter(measuredText, "item");
            RatioDialogFragment ratioDialogFragment = ratioListener.dialog;
            CropRatioAdapter cropRatioAdapter = ratioDialogFragment.ratioAdapter;
            // If the dialog's ratioAdapter is unset, Kotlin's uninitialized-property error is
            // thrown instead of the tap being ignored.
            if (cropRatioAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                throw null;
            } else if (cropRatioAdapter.selectedIndex != i) {
                if (measuredText.hidden) {
                    AppConfig2.INSTANCE.getClass();
                    if (AppConfig2.hasEnoughCredits()) {
                        ratioDialogFragment.selectedRatio = i;
                        ratioDialogFragment.openProActivity(StringDecoder.decode("", ""), "", measuredText.caption);
                        return;
                    }
                }
                CropRatioAdapter cropRatioAdapter2 = ratioDialogFragment.ratioAdapter;
                if (cropRatioAdapter2 != null) {
                    cropRatioAdapter2.selectedIndex = i;
                    // notifyDataSetChanged rebinds every row, so both the old and the new
                    // selection repaint.
                    cropRatioAdapter2.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
                throw null;
            }
        }
    }
}

/*
 * Toggles whether a more-style item's label is collected. A click first checks that the record has
 * a usable url. If the adapter's unlockedNames already holds the label, the label is removed from
 * AppDataStore and from the list. Otherwise, for a non-empty label, a collect event is logged for
 * text or image styles and the label is added to both. ivCollage then gets the matching image
 * resource, so the store, the list and the icon change together.
 */
package app.explore;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.model.AppDataStore;
import app.model.Record;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemMoreStyleBinding;

public final class MoreStyleClickListener implements View.OnClickListener {

    public final int position;
    public final Record item;
    public final MoreStyleAdapter adapter;
    public final BindingViewHolder holder;

    public MoreStyleClickListener(int i, Record record, MoreStyleAdapter adapter, BindingViewHolder holder) {
        this.position = i;
        this.item = record;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        Record record = this.item;
        // The url check runs only when the position is zero or more; a negative position skips it.
        if (this.position >= 0) {
            String str = record.url;
            if (str == null) {
                return;
            }
            // A null url, an empty one, or the literal "null" counts as no url, and the click does
            // nothing.
            if (str.equals("") || str.length() == 0 || str.equals("null")) {
                return;
            }
        }

        MoreStyleAdapter adapter = this.adapter;
        String label;
        AppDataStore data = AppDataStore.INSTANCE;
        label = record.label;

        AppCompatActivity activity = adapter.activity;
        String styleType = adapter.styleType;
        ArrayList<String> arrayList = adapter.unlockedNames;
        boolean isUnlockedStyle = arrayList.contains(label);
        // isImageStyle is true only for MainStyleAdapter.TYPE_IMAGE and goes with every add to and
        // remove from AppDataStore.
        boolean isImageStyle = Intrinsics.areEqual(styleType, MainStyleAdapter.TYPE_IMAGE);
        BindingViewHolder holder = this.holder;

        // Already collected: undo it in the store and in the list, so a second click on the same
        // item reverses the first.
        if (isUnlockedStyle) {
            data.removeStyle(label, isImageStyle);
            arrayList.remove(label);
            ((ItemMoreStyleBinding) holder.binding).ivCollage.setImageResource(2131231138);
            return;
        }
        // A null or empty label is neither logged nor stored.
        if (!TextUtils.isEmpty(label)) {
            if (Intrinsics.areEqual(styleType, MainStyleAdapter.TYPE_TEXT)) {
                // Throws if the adapter has no activity, because logging needs it.
                Intrinsics.checkNotNull(activity);
                Analytics.logEvent(activity, AnalyticsEvent.Text2image_Style_Collect, label);
            } else if (Intrinsics.areEqual(styleType, MainStyleAdapter.TYPE_IMAGE)) {
                Intrinsics.checkNotNull(activity);
                Analytics.logEvent(activity, AnalyticsEvent.Image2image_Style_Collect, label);
            }

            // Style types other than text and image are stored without logging an event.
            data.addStyle(label, isImageStyle);
            arrayList.add(label);
            ((ItemMoreStyleBinding) holder.binding).ivCollage.setImageResource(2131231139);
        }
    }
}

/*
 * Toggles whether a main-style item's label is collected. It works like the more-style toggle, but
 * it always checks the url and reads the adapter through getters. When collecting, it stores the
 * label in AppDataStore and in unlockedNames before logging the text or image collect event.
 * ivCollage gets the matching image resource each time the state changes.
 */
package app.explore;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.model.AppDataStore;
import app.model.Record;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.databinding.ItemMainStyleBinding;

public final class StyleCollectClickListener2 implements View.OnClickListener {

    public final Record item;
    public final MainStyleAdapter adapter;
    public final BindingViewHolder holder;

    public StyleCollectClickListener2(Record record, MainStyleAdapter adapter, BindingViewHolder holder) {
        this.item = record;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Holds TYPE_IMAGE, used both for isImageStyle and for choosing the image event.
        String styleType = MainStyleAdapter.TYPE_IMAGE;
        Record record = this.item;
        String str = record.url;
        if (str == null) {
            return;
        }
        String label;
        // An empty url or the literal "null" means the item isn't ready, and the click does
        // nothing.
        if (str.equals("") || str.length() == 0 || str.equals("null")) {
            return;
        }

        MainStyleAdapter adapter = this.adapter;
        AppDataStore data = AppDataStore.INSTANCE;
        label = record.label;
        Context context = adapter.getContext();
        String styleType2 = adapter.getStyleType();

        // unlockedNames is read through the adapter each time, so all changes land in the
        // adapter's own list.
        boolean isUnlockedStyle = adapter.getUnlockedNames().contains(label);
        boolean isImageStyle = Intrinsics.areEqual(styleType2, styleType);
        BindingViewHolder holder = this.holder;

        // Already collected: remove the label from the store and the list, so a second click
        // reverses the first.
        if (isUnlockedStyle) {
            data.removeStyle(label, isImageStyle);
            adapter.getUnlockedNames().remove(label);
            ((ItemMainStyleBinding) holder.binding).ivCollage.setImageResource(2131231138);
            return;
        }
        // A null or empty label is neither stored nor logged.
        if (!TextUtils.isEmpty(label)) {
            data.addStyle(label, isImageStyle);
            adapter.getUnlockedNames().add(label);
            if (Intrinsics.areEqual(styleType2, MainStyleAdapter.TYPE_TEXT)) {
                // Throws if the adapter has no context, because logging needs it.
                Intrinsics.checkNotNull(context);
                Analytics.logEvent(context, AnalyticsEvent.Text2image_Style_Collect, label);
            } else if (Intrinsics.areEqual(styleType2, styleType)) {
                Intrinsics.checkNotNull(context);
                Analytics.logEvent(context, AnalyticsEvent.Image2image_Style_Collect, label);
            }

            ((ItemMainStyleBinding) holder.binding).ivCollage.setImageResource(2131231139);
        }
    }
}

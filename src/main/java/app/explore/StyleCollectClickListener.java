/*
 * Toggles a style in or out of the saved collection when its collect icon is tapped, and only
 * records with a url that is not null, empty or the text "null" are handled. If the label is
 * already among the adapter's unlocked names, it is removed from AppDataStore and from that
 * collection, and the icon shows the uncollected image. Otherwise a non-empty label is added to
 * both, an analytics event for the text or image type is logged, and the icon shows the collected
 * image.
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
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.databinding.ItemStyleBinding;

public final class StyleCollectClickListener implements View.OnClickListener {
    public final StyleAdapter state;
    public final BindingViewHolder holder;
    public final Record item;

    public StyleCollectClickListener(Record record, StyleAdapter styleAdapter, BindingViewHolder bindingHolder) {
        this.item = record;
        this.state = styleAdapter;
        this.holder = bindingHolder;
    }

    @Override
    public final void onClick(View view) {
        Record item = this.item;
        String configStyle = item.url;
        String styleLabel = item.label;
        // The url decides whether the record is handled at all, while storage and membership are
        // keyed on label.
        if (configStyle != null && !configStyle.equals("") && configStyle.length() != 0 && !configStyle.equals("null")) {
            StyleAdapter styleAdapter = state;
            if (styleAdapter.getUnlockedNames().contains(styleLabel)) {
                // The second argument is true only when the adapter's style type equals
                // TYPE_IMAGE.
                AppDataStore.INSTANCE.removeStyle(styleLabel, Intrinsics.areEqual(styleAdapter.getStyleType(), MainStyleAdapter.TYPE_IMAGE));
                styleAdapter.getUnlockedNames().remove(styleLabel);
                ((ItemStyleBinding) holder.binding).ivCollage.setImageResource(R.drawable.img_stylenever);
                return;
            }
            // An empty label is never added, though one already present can still be removed by
            // the branch above.
            if (!TextUtils.isEmpty(styleLabel)) {
                AppDataStore appDataStore = AppDataStore.INSTANCE;
                boolean isPro = Intrinsics.areEqual(styleAdapter.getStyleType(), MainStyleAdapter.TYPE_IMAGE);
                appDataStore.addStyle(styleLabel, isPro);
                styleAdapter.getUnlockedNames().add(styleLabel);
                // Style types other than TYPE_TEXT and TYPE_IMAGE are stored without logging an
                // event.
                if (Intrinsics.areEqual(styleAdapter.getStyleType(), MainStyleAdapter.TYPE_TEXT)) {
                    Context context = styleAdapter.getContext();
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.Text2image_Style_Collect;
                    Analytics.logEvent(context, analyticsEvent, styleLabel);
                } else if (Intrinsics.areEqual(styleAdapter.getStyleType(), MainStyleAdapter.TYPE_IMAGE)) {
                    Context context = styleAdapter.getContext();
                    AnalyticsEvent analyticsEvent = AnalyticsEvent.Image2image_Style_Collect;
                    Analytics.logEvent(context, analyticsEvent, styleLabel);
                }
                ((ItemStyleBinding) holder.binding).ivCollage.setImageResource(R.drawable.img_stylealways);
            }
        }
    }
}

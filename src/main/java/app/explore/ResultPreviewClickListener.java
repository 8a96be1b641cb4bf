/*
 * Handles a tap on one result thumbnail. It picks the image URL for that position and lets a
 * non-empty per-index override path replace it. Then it tells ResultActivity the new index and
 * refreshes it, clears the preview view and loads the chosen URL with Glide, keeping the current
 * preview drawable as placeholder. Taps are dropped when the adapter has no activity, or when the
 * activity's action button exists and is disabled.
 */
package app.explore;

import android.view.View;

import java.util.AbstractList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import strings.StringDecoder;
import app.model.AppConfig;
import app.util.PathJoiner;
import network.ResultData;
import kotlin.jvm.internal.Intrinsics;
import brarovel.ai.alledor.activity.ResultActivity;
import brarovel.ai.alledor.activity.ResultGlideListener;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

import kotlin.text.StringsKt;

public final class ResultPreviewClickListener implements View.OnClickListener {
    public final ResultAdapter adapter;
    public final int position;

    public ResultPreviewClickListener(ResultAdapter resultAdapter, int position) {
        this.adapter = resultAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ResultAdapter resultAdapter = adapter;
        ResultActivity resultActivity = resultAdapter.activity2;
        if (resultActivity != null) {
            // cachedCount takes the adapter's selectedIndex first, even when the tap is then
            // dropped because the button is disabled.
            resultAdapter.cachedCount = resultAdapter.selectedIndex;
            View actionView = resultActivity.actionButton;
            if (actionView == null || actionView.isEnabled()) {
                int freeCount = resultActivity.freeLimit;
                int index = position;
                // Positions up to and including freeLimit log EffectsPageClick with one label, and
                // later positions log it with another.
                if (index <= freeCount) {
                    Analytics.logEvent(resultActivity, AnalyticsEvent.EffectsPageClick, StringDecoder.decode("", ""));
                } else {
                    Analytics.logEvent(resultActivity, AnalyticsEvent.EffectsPageClick, StringDecoder.decode("", ""));
                }
                ResultData resultData = resultActivity.resultData;
                AbstractList imageUrls;
                String url;
                // The URL comes from resultData.items at the tapped position; with no data it
                // stays null and checkNotNull throws.
                if (resultData != null && (imageUrls = resultData.items) != null) {
                    url = (String) imageUrls.get(index);
                } else {
                    url = null;
                }
                Intrinsics.checkNotNull(url);
                // A URL lacking the configured prefix is joined onto AppConfig.apiKey by
                // PathJoiner.
                if (!StringsKt.startsWith(url, "", false)) {
                    url = PathJoiner.join(AppConfig.apiKey, url);
                }
                // A non-empty override path at this index replaces the URL and sets hasOverride,
                // while a null or empty one clears hasOverride and keeps the URL.
                if (ResultActivity.overridePaths.get(index) != null) {
                    Object override = ResultActivity.overridePaths.get(index);
                    Intrinsics.checkNotNull(override);
                    if (((CharSequence) override).length() != 0) {
                        resultActivity.setHasOverride(true);
                        Object overridePath = ResultActivity.overridePaths.get(index);
                        Intrinsics.checkNotNull(overridePath);
                        url = (String) overridePath;
                    } else {
                        resultActivity.setHasOverride(false);
                    }
                } else {
                    resultActivity.setHasOverride(false);
                }
                // The order is fixed: store the new index, refresh the activity, then replace the
                // preview request.
                resultActivity.currentIndex = index;
                resultActivity.refreshResult();
                // Clearing cancels any request still bound to rivPreview. The new request is
                // started with submit, so it is not loaded into the view directly;
                // ResultGlideListener receives the result along with the index.
                Glide.with(((ActivityResultBinding) resultActivity.getVb()).rivPreview).clear(((ActivityResultBinding) resultActivity.getVb()).rivPreview);
                ((RequestBuilder) Glide.with(resultActivity).load(url).placeholder(((ActivityResultBinding) resultActivity.getVb()).rivPreview.getDrawable())).listener(new ResultGlideListener(resultActivity, index)).submit();
            }
        }
    }
}

/*
 * A click listener with two modes chosen by kind. Kind 0 shares a text built from string resources
 * on the guide screen through the system chooser. Any other kind makes an InpaintingHelpFragment
 * log its screen view.
 */
package brarovel.ai.alledor.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import strings.StringDecoder;
import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.explore2.InpaintingHelpFragment;

public final class ShareOrResumeClickListener implements View.OnClickListener {
    // selects which of the two actions this instance runs
    public final int kind;
    public final Object target;

    public ShareOrResumeClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                NewGuideActivity activity = (NewGuideActivity) obj;
                long currentTimeMillis = System.currentTimeMillis();
                // ignores repeated taps within 500 ms
                if (currentTimeMillis - activity.lastClickTime >= 500) {
                    activity.lastClickTime = currentTimeMillis;
                    AnalyticsEvent click = AnalyticsEvent.PromptTutorialClick;
                    String eventValue = StringDecoder.decode("", "");
                    Analytics.logEvent(activity, click, eventValue);
                    // One string resource is formatted with another as its argument. The result
                    // later goes through Html.fromHtml, so any markup becomes plain text.
                    String string = activity.getString(2131886776, activity.getString(2131886140));
                    String shareTitle = activity.getString(2131886781);
                    Intent intent = new Intent(StringDecoder.decode("", ""));
                    intent.setType(StringDecoder.decode("", ""));
                    intent.putExtra(StringDecoder.decode("", ""), shareTitle);
                    intent.putExtra(StringDecoder.decode("", ""), Html.fromHtml(string).toString());
                    // The same title string is stored as an extra and used as the chooser title.
                    activity.startActivity(Intent.createChooser(intent, shareTitle));
                    return;
                }
                return;
            default:
                ((InpaintingHelpFragment) obj).logScreenView();
                return;
        }
    }
}

/*
 * A clickable span for one link inside an FAQ answer. Links of type 2 open their URL through an
 * intent. Any other type logs a settings-page click and adds FeedbackFragment. The span draws its
 * text in the given color and underlines it.
 */
package app.explore2;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import app.faq.TextLink;
import app.navigation.FragmentNavigator;
import strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class LinkClickSpan extends ClickableSpan {
    public final QuestionAnswerFragment fragment;
    public final TextLink linkInfo;
    public final int linkColor;

    public LinkClickSpan(QuestionAnswerFragment questionAnswerFragment, TextLink textLink, int i10) {
        this.fragment = questionAnswerFragment;
        this.linkInfo = textLink;
        this.linkColor = i10;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter((Object) view, "");
        TextLink textLink = this.linkInfo;
        int i10 = textLink.type;
        QuestionAnswerFragment questionAnswerFragment = this.fragment;
        if (i10 == 2) {
            String url = textLink.url;
            // An empty URL makes the click a no-op.
            if (url.length() == 0) {
                return;
            }
            // A failure to start the activity, for example when no app handles the intent, is
            // printed and swallowed, so the tap just does nothing.
            try {
                questionAnswerFragment.startActivity(new Intent(StringDecoder.decode("", ""), Uri.parse(url)));
                return;
            } catch (Exception e10) {
                e10.printStackTrace();
                return;
            }
        }
        // Every type other than 2 ends up here, not only one particular value.
        Analytics.logEvent(questionAnswerFragment.getHostActivity(), AnalyticsEvent.SettingsPageClick, StringDecoder.decode("", ""));
        FragmentNavigator.addFragmentWithDefaults(FragmentNavigator.INSTANCE, questionAnswerFragment.getHostActivity(), FeedbackFragment.class, null, 2131362198, 52);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter((Object) textPaint, "");
        // The underline and color apply while the text is drawn, independently of the
        // ForegroundColorSpan and UnderlineSpan that the adapter adds.
        textPaint.setColor(this.linkColor);
        textPaint.setUnderlineText(true);
    }
}

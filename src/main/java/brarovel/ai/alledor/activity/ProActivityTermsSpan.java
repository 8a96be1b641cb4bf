/*
 * Clickable span for the pro screen's terms link. A tap calls openPolicyPage(1), where the privacy
 * span passes 0, and drawing underlines the text in a parsed colour.
 */
package brarovel.ai.alledor.activity;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import strings.StringDecoder;

public final class ProActivityTermsSpan extends ClickableSpan {

    public final ProActivity activity;

    public ProActivityTermsSpan(ProActivity proActivity) {
        this.activity = proActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.openPolicyPage(1);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Color.parseColor throws IllegalArgumentException for text that is not a colour; super is
        // not called, so this replaces the default link styling.
        textPaint.setColor(Color.parseColor(StringDecoder.decode("", "")));
        textPaint.setUnderlineText(true);
    }
}

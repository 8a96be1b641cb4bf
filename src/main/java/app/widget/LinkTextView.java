/*
 * The link movement method is set once, when the view is constructed.
 */
package app.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose clickable spans (links) take taps. */
public final class LinkTextView extends AppCompatTextView {
    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod sends taps on the text to its clickable spans; without it the links
        // are drawn but taps do nothing.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

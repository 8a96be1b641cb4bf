/*
 * Wraps one dp value and turns it into pixels with the host's display metrics each time it is
 * invoked.
 */
package app.video.card;

import android.util.TypedValue;

import kotlin.jvm.functions.Function0;

/** 卡片尺寸：给定 dp 换算成像素（卡片高度、首尾边距）。 */
public final class CardDimenProvider implements Function0 {
    public CardDimenProvider(VideoCardAdapter2 host, float dp) { this.host = host; this.dp = dp; }
    public final VideoCardAdapter2 host;
    public final float dp;

    @Override
    public final Object invoke() {
        // Unit 1 is dip, and the int cast drops the fraction, so 10.5 px gives 10.
        return (int) TypedValue.applyDimension(1, dp, host.getContext().getResources().getDisplayMetrics());
    }
}

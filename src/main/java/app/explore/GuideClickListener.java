package app.explore;

import android.view.View;

import brarovel.ai.alledor.activity.SplashGuideData;
import brarovel.ai.alledor.activity.SplashGuideStateAction;

/** A tapped feature card of the guide opens the main screen on that card's feature. */
public final class GuideClickListener implements View.OnClickListener {
    public final GuideAdapter adapter;
    public final int position;

    public GuideClickListener(GuideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        SplashGuideData data = this.adapter.getActivity();
        if (data != null) {
            new SplashGuideStateAction(data.activity, data.items.get(this.position)).invoke();
        }
    }
}

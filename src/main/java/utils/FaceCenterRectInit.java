package utils;

import android.graphics.RectF;

import kotlin.jvm.functions.Function0;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.ChooseHeadView;

/**
 * Lazy initializer of ChooseHeadView's target rectangle (kind 1): the head_choose_max_width by
 * head_choose_max_height window at the origin, which setSourceImage then moves into place.
 */
public final class FaceCenterRectInit implements Function0<RectF> {
    public final Object target;
    public final int kind;

    public FaceCenterRectInit(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final RectF invoke() {
        ChooseHeadView view = (ChooseHeadView) this.target;
        return new RectF(0.0f, 0.0f, view.getResources().getDimension(R.dimen.head_choose_max_width),
                view.getResources().getDimension(R.dimen.head_choose_max_height));
    }
}

/*
 * Deferred action that, when invoked, calls navigateToMain on the stored SplashGuideActivity with
 * the density of the SizeInfo captured at construction.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.model.SizeInfo;

public final class SplashGuideStateAction implements Function0 {
    public final SizeInfo pageData;
    public final SplashGuideActivity activity;

    public SplashGuideStateAction(SplashGuideActivity splashGuideActivity, SizeInfo pageData) {
        this.activity = splashGuideActivity;
        this.pageData = pageData;
    }

    @Override
    public final Object invoke() {
        // density is an Integer and is passed on unchanged, so a null density reaches
        // navigateToMain as null.
        Integer density = this.pageData.density;
        this.activity.navigateToMain(density);
        return Unit.INSTANCE;
    }
}

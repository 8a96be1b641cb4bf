/*
 * Pairs a SplashGuideActivity with its list of SizeInfo items. The class only stores the two
 * references and adds no behaviour.
 */
package brarovel.ai.alledor.activity;

import java.util.ArrayList;

import app.model.SizeInfo;

public final class SplashGuideData {
    public final SplashGuideActivity activity;
    public final ArrayList<SizeInfo> items;

    public SplashGuideData(SplashGuideActivity splashGuideActivity, ArrayList<SizeInfo> arrayList) {
        this.activity = splashGuideActivity;
        this.items = arrayList;
    }
}

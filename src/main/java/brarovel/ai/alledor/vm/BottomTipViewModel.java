/*
 * ViewModel that adds nothing to BaseViewModel beyond its constructor.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

public final class BottomTipViewModel extends BaseViewModel {

    public BottomTipViewModel(Application app) {
        super(app);
    }
}

/*
 * ViewModel that adds nothing to BaseViewModel beyond its constructor.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

public final class ExploreViewModel extends BaseViewModel {
    public ExploreViewModel(Application app) {
        super(app);
    }
}

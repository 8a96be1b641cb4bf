/*
 * Adds a fixed maximum progress of 100 to BaseViewModel.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

public final class EnhancerViewModel extends BaseViewModel {
    public final int maxProgress;

    public EnhancerViewModel(Application app) {
        super(app);
        this.maxProgress = 100;
    }
}

/*
 * Adds three fixed integer limits, 99, 100 and 200, to BaseViewModel for its callers to read.
 */
package brarovel.ai.alledor.vm;

import android.app.Application;

public final class EditImageViewModel extends BaseViewModel {

    public final int lowLimit, midLimit, highLimit;

    public EditImageViewModel(Application app) {
        super(app);
        this.lowLimit = 99;
        this.midLimit = 100;
        this.highLimit = 200;
    }
}

/*
 * Four-way factory switched on index, each branch casting source to a different type. Index 0
 * returns the File for inspiration.json in the CloudStoreManager context's private files
 * directory. Index 1 converts 120 dp to whole pixels for a VideoCardAdapter. Index 2 refreshes a
 * SettingsActivity, and any other index finishes a ConfirmDiscardDialog with a result; these last
 * two act through side effects and return Unit.
 */
package cloud.talbetia.task;

import android.util.TypedValue;
import app.explore2.ConfirmDiscardDialog;
import app.video.card.VideoCardAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import brarovel.ai.alledor.activity.SettingsActivity;

public final class StoreLazyFactoryJ implements Function0 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Object source;

    public /* synthetic */ StoreLazyFactoryJ(Object obj, int i) {
        this.index = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((CloudStoreManager) obj).getContext().getFileStreamPath("inspiration.json");
            case 1:
                // The unit code 1 is TypedValue.COMPLEX_UNIT_DIP. The int cast truncates the
                // float, so at density 2.0 the result is 240 and at 1.5 it is 180.
                return Integer.valueOf((int) TypedValue.applyDimension(1, 120.0f, ((VideoCardAdapter) obj).getContext().getResources().getDisplayMetrics()));
            case 2:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                String str = SettingsActivity.TAG;
                settingsActivity.refreshSettings();
                return Unit.INSTANCE;
            default:
                ((ConfirmDiscardDialog) obj).finishWithResult();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Callback that takes a boolean. It first stores the activity's original result in the shared
 * result cache under the activity's key, then shows a toast from a string resource. If the flag is
 * true it overwrites that entry with the edited result. Finally it refreshes the result view.
 */
package brarovel.ai.alledor.activity;

import app.ui.misc.ToastHelper;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultActivityCallback implements Function1 {
    public final ResultActivity activity;

    public ResultActivityCallback(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        Map map = ResultActivity.resultCache;
        ResultActivity resultActivity = this.activity;
        map.put(resultActivity.resultKey, resultActivity.originalResult);
        ToastHelper.showToastResource(2131886404);
        if (booleanValue) {
            ResultActivity.resultCache.put(resultActivity.resultKey, resultActivity.editedResult);
        }
        resultActivity.refreshResult();
        return Unit.INSTANCE;
    }
}

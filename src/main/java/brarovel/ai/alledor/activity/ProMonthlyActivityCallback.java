/*
 * Kotlin callback that takes a Boolean result for ProMonthlyActivity. It records that a result
 * arrived, then launches the restore-check coroutine built by ProMonthlyRestoreCheckKt in the
 * activity's lifecycle scope, passing the Boolean along.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ProMonthlyActivityCallback implements Function1 {

    public final ProMonthlyActivity activity;

    public ProMonthlyActivityCallback(ProMonthlyActivity proMonthlyActivity) {
        this.activity = proMonthlyActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ProMonthlyActivity proMonthlyActivity = this.activity;
        // The flag is set before the launch, so it is already true before the coroutine body
        // starts. The lifecycle scope cancels the coroutine if the activity is destroyed first.
        proMonthlyActivity.resultReceived = true;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(proMonthlyActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ProMonthlyRestoreCheckKt.restoreCheckBlock(proMonthlyActivity, booleanValue));
        return Unit.INSTANCE;
    }
}

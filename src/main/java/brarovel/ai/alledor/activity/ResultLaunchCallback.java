/*
 * Plays two roles depending on what target holds: as a TaskRunner.Task it loads from a Store, and
 * as an ActivityResultCallback it acts on a ResultActivity. Each method casts target to its own
 * type, so an instance must be used only in the role matching its object.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.store.Store;
import app.sync.TaskRunner;
import brarovel.ai.alledor.databinding.ActivityResultBinding;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResultLaunchCallback implements ActivityResultCallback, TaskRunner.Task {
    public final Object target;

    public ResultLaunchCallback(Object obj) {
        this.target = obj;
    }

    @Override // app.sync.TaskRunner.Task
    public Object getValue() {
        return ((Store) this.target).load();
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        ResultActivity activity = (ResultActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        // Only a result carrying an Intent counts. It resets head selection to the first entry,
        // makes the generate button fully opaque, loads head data on the IO dispatcher and shows
        // the head frame unless it is already VISIBLE (0).
        if (result.getData() != null) {
            activity.getHeadAdapter().selectedPosition = 0;
            ((ActivityResultBinding) activity.getVb()).tvGenerate.setAlpha(1.0F);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResultHeadLoadCoroutine(activity, 0, null));
            View frameHead = ((ActivityResultBinding) activity.getVb()).frameHead;
            if (frameHead.getVisibility() != 0) {
                activity.showFrameHead();
            }
        }
    }
}

/*
 * Two-argument callback whose branch is fixed by the kind given at construction. Kind 0 expects a
 * MainActivity and a Boolean first argument: on true it stores TRUE under the success flag key in
 * AppDataStore and submits an ActivityTaskCallback of kind 1 to TaskScheduler. Any other kind
 * expects an ExploreFragment and stores the two View arguments as its top and bottom views.
 */
package brarovel.ai.alledor.activity;

import android.view.View;

import app.model.AppDataStore;

import app.explore2.ExploreFragment;

import tasks.TaskScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MainBooleanCallback implements Function2 {
    public final int kind;
    public final Object target;

    public MainBooleanCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                {
                    MainActivity activity = (MainActivity) this.target;
                    // Unboxing fails on null, so the caller must pass a Boolean; the second
                    // argument is not used in this branch.
                    boolean success = (Boolean) first;
                    if (success) {
                        androidx.datastore.preferences.core.Preferences.Key key = (androidx.datastore.preferences.core.Preferences.Key) AppDataStore.Keys.successFlagKey.getValue();
                        Boolean value = Boolean.TRUE;
                        // The flag is written before the follow-up task is submitted.
                        AppDataStore.put(key, value);
                        ActivityTaskCallback callback = new ActivityTaskCallback(activity, 1);
                        TaskScheduler.submit(callback);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ExploreFragment fragment = (ExploreFragment) this.target;
                    View firstView = (View) first;
                    View secondView = (View) second;
                    // The views are stored exactly as passed, so null arguments replace any
                    // earlier views with null.
                    fragment.topView = firstView;
                    fragment.bottomView = secondView;
                    return Unit.INSTANCE;
                }
        }
    }
}

/*
 * One-argument callback that starts an expand-image request: it takes a Boolean, has the view
 * model prepare the request, and launches ExpandImageTask in the activity's lifecycle scope with
 * that flag and the captured image path, parser, prompt and style.
 */
package brarovel.ai.alledor.activity;

import parser.ResponseParser;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

public final class ExpandImageConfirmAction implements Function1 {
    public final ExpandImageActivity activity;
    public final String imagePath;
    public final ResponseParser viewModelState;
    public final String prompt;
    public final String style;

    public ExpandImageConfirmAction(ExpandImageActivity expandImageActivity, String str, ResponseParser responseParser, String str2, String str3) {
        activity = expandImageActivity;
        imagePath = str;
        viewModelState = responseParser;
        prompt = str2;
        style = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; another type throws ClassCastException and null throws
        // NullPointerException on unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = ExpandImageActivity.MODE;
        ExpandImageActivity expandImageActivity = activity;
        // Runs synchronously, before the task is launched.
        expandImageActivity.getVm().prepareRequest();
        // In the lifecycle scope the task is cancelled when the activity is destroyed; DEFAULT
        // start schedules it at once on the scope's dispatcher.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(expandImageActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExpandImageTask(expandImageActivity, booleanValue, imagePath, viewModelState, prompt, style, null));
        return Unit.INSTANCE;
    }
}

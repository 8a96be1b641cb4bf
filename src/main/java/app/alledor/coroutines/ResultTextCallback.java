/*
 * Receives a success flag and a result string, then starts generation with that string, or with
 * the default text when the flag is false. The flag and the default text are passed on as well,
 * together with the style and model ids held by the view model.
 */
package app.alledor.coroutines;

import androidx.appcompat.app.AppCompatActivity;
import brarovel.ai.alledor.vm.ResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ResultTextCallback implements Function2 {
    /**
     * Text used when the callback reports failure. It is also passed to startGenerate as its last
     * argument in every case.
     */
    public final String defaultResult;
    public final AppCompatActivity host;
    public final ResultViewModel viewModel;
    public final Ref.ObjectRef resultHolder;

    public ResultTextCallback(ResultViewModel resultViewModel, AppCompatActivity hostActivity, String defaultResult, Ref.ObjectRef resultHolder) {
        this.viewModel = resultViewModel;
        this.host = hostActivity;
        this.defaultResult = defaultResult;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Boolean and obj2 a non-null String. A null result fails
        // checkNotNullParameter even when succeeded is false.
        boolean succeeded = ((Boolean) obj).booleanValue();
        String result = (String) obj2;
        int i = ResultViewModel.companionValue;
        Intrinsics.checkNotNullParameter(result, "result");
        String defaultResult = this.defaultResult;
        // For succeeded false and result "abc", text becomes defaultResult, not "abc".
        String text = succeeded ? result : defaultResult;
        ResultViewModel resultViewModel = this.viewModel;
        // resultHolder.element is read when the callback runs, not at construction, so a value stored
        // later is used.
        resultViewModel.startGenerate(this.host, text, resultViewModel.styleId, (String) this.resultHolder.element, resultViewModel.modelId, false, succeeded, defaultResult);
        return Unit.INSTANCE;
    }
}

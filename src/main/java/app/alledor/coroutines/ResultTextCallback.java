package app.alledor.coroutines;

import brarovel.ai.alledor.vm.ResultViewModel;

/**
 * Starts generation once a result arrives. On failure it uses defaultResult instead of the
 * returned text.
 */
public final class ResultTextCallback implements p8.p_2 {
    public final String defaultResult;
    public final h.d_2 host;
    public final ResultViewModel viewModel;
    public final q8.s_2 resultHolder;

    public ResultTextCallback(ResultViewModel resultViewModel, h.d_2 hostActivity, String defaultResult, q8.s_2 resultHolder) {
        this.viewModel = resultViewModel;
        this.host = hostActivity;
        this.defaultResult = defaultResult;
        this.resultHolder = resultHolder;
    }

    @Override
    public final Object j(Object obj, Object obj2) {
        boolean succeeded = ((Boolean) obj).booleanValue();
        String result = (String) obj2;
        int i = ResultViewModel.companionValue;
        q8.j_2.e(result, "result");
        String defaultResult = this.defaultResult;
        // succeeded and defaultResult are also forwarded, so startGenerate can tell which text it
        // received.
        String text = succeeded ? result : defaultResult;
        ResultViewModel resultViewModel = this.viewModel;
        // resultHolder.s is read when the callback runs, not at construction, so a value stored
        // later is used.
        resultViewModel.startGenerate(this.host, text, resultViewModel.styleId, (String) this.resultHolder.s, resultViewModel.modelId, false, succeeded, defaultResult);
        return a8.q_2.a;
    }
}

/*
 * Receives a success flag and a result string. It first clears the fragment's generating state,
 * then calls generate with the result on success or with the original prompt on failure, passing
 * the flag along.
 */
package app.explore2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements Function2 {
    public final MainTextFragment fragment;
    public final String prompt;

    public ResultCallback(MainTextFragment fragment, String prompt) {
        this.fragment = fragment;
        this.prompt = prompt;
    }

    @Override
    public final Object invoke(Object successObj, Object resultObj) {
        boolean success;
        success = ((Boolean) successObj).booleanValue();
        String result;
        result = (String) resultObj;
        // result must be non-null even on failure, although only the stored prompt is used in that
        // case.
        Intrinsics.checkNotNullParameter(result, "result");

        this.fragment.setGenerating(false);
        if (success) {
            this.fragment.generate(result, true);
        } else {
            this.fragment.generate(this.prompt, false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the face-detection result for ResultActivity. A null pair ends the swap and hides
 * loading. Otherwise it stores the FaceInfo, then either replays a cached swap result from
 * FaceSwapGenerateVM.resultCache for the activity's sourceKey or starts a new swap.
 */
package brarovel.ai.alledor.activity;

import a.bd.jniutils.FaceInfo;

import java.util.LinkedHashMap;

import strings.StringDecoder;
import app.util.Logger2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import brarovel.ai.alledor.vm.FaceSwapGenerateVM;
import brarovel.ai.alledor.vm.ResultViewModel;

public final class ResultFaceInfoCallback implements Function1 {
    public final ResultActivity activity;

    public ResultFaceInfoCallback(ResultActivity resultActivity) {
        this.activity = resultActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Pair pair = (Pair) obj;
        ResultActivity resultActivity = this.activity;
        if (pair != null) {
            Logger2.log(3, resultActivity.getTAG(), StringDecoder.decode("", ""));
            resultActivity.faceInfo = (FaceInfo) pair.getFirst();
            LinkedHashMap linkedHashMap = FaceSwapGenerateVM.resultCache;
            if (linkedHashMap.containsKey(resultActivity.sourceKey)) {
                CharSequence cached = (CharSequence) linkedHashMap.get(resultActivity.sourceKey);
                // A key that maps to null or an empty string counts as no result, so the swap is
                // started just as if the key were missing.
                if (cached == null || cached.length() == 0) {
                    resultActivity.getVm().startSwap(resultActivity.sourceKey);
                } else {
                    // A cached non-empty result goes straight to onSwapResult as a success with
                    // the view model's taskType, and no swap is started.
                    String cachedResult = (String) linkedHashMap.get(resultActivity.sourceKey);
                    ((ResultViewModel) resultActivity.getVm()).onSwapResult(((ResultViewModel) resultActivity.getVm()).taskType, Boolean.TRUE, cachedResult == null ? "" : cachedResult);
                }
            } else {
                resultActivity.getVm().startSwap(resultActivity.sourceKey);
            }
        } else {
            // Resets isSwapping so the activity no longer records a swap in progress.
            resultActivity.isSwapping = false;
            resultActivity.getVm().hideLoading();
        }
        return Unit.INSTANCE;
    }
}

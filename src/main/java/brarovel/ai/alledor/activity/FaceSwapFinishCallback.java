/*
 * Callback that takes a Boolean and finishes the FaceSwapModelActivity when it is true; false
 * leaves the activity open, and both cases return Unit.
 */
package brarovel.ai.alledor.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FaceSwapFinishCallback implements Function1 {
    public final FaceSwapModelActivity activity;

    public FaceSwapFinishCallback(FaceSwapModelActivity faceSwapModelActivity) {
        this.activity = faceSwapModelActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean finished = (Boolean) obj;
        if (finished) {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}

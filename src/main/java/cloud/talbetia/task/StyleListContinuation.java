/*
 * Keeps the suspended state of CloudStoreManager.loadServerStyleList. The resume value goes into
 * result, and label holds the state index.
 */
package cloud.talbetia.task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "brarovel.ai.alledor.store.CloudStoreManager", f = "CloudStoreManager.kt", l = {888}, m = "loadServerStyleList")
public final class StyleListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ CloudStoreManager manager;

    public StyleListContinuation(CloudStoreManager cloudStoreManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = cloudStoreManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit with Integer.MIN_VALUE flags the call below as a resume without
        // disturbing the lower bits. For example, label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return CloudStoreManager.loadServerStyleList(this.manager, this);
    }
}

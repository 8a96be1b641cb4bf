/*
 * Holds the suspended state of CloudStoreManager.loadServerNativeAdList. result receives the value
 * the call resumes with, and label carries its state index.
 */
package cloud.talbetia.task;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "brarovel.ai.alledor.store.CloudStoreManager", f = "CloudStoreManager.kt", l = {485}, m = "loadServerNativeAdList")
public final class NativeAdListContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ CloudStoreManager manager;

    public NativeAdListContinuation(CloudStoreManager cloudStoreManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = cloudStoreManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so label 1 becomes 0x80000001. This
        // marks the call below as a resume and leaves the state index intact.
        this.label |= Integer.MIN_VALUE;
        return CloudStoreManager.loadServerNativeAdList(this.manager, this);
    }
}

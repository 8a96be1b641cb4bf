/*
 * Coroutine body that reports one loading step of the store manager as finished by passing 7 and
 * true to CloudStoreManager.setLoadState, then returns Unit without suspending.
 */
package cloud.talbetia.task;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.store.CloudStoreManager$loadServerMainExploreList$6", f = "CloudStoreManager.kt", l = {}, m = "invokeSuspend")
public final class MainExploreListLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Manager whose load state is updated; create copies it into each new instance.
    public final /* synthetic */ CloudStoreManager manager;

    public MainExploreListLoadTask(CloudStoreManager cloudStoreManager, Continuation<? super MainExploreListLoadTask> continuation) {
        super(2, (Continuation) continuation);
        this.manager = cloudStoreManager;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // A fresh instance is built through create on every call and run immediately with Unit as
        // the resume value.
        return ((MainExploreListLoadTask) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainExploreListLoadTask(this.manager, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The 7 keeps this task apart from its siblings, which pass 3 (StyleListLoadTask) and 4
        // (NativeAdListLoadTask) to the same method.
        CloudStoreManager.setLoadState(this.manager, 7, true);
        return Unit.INSTANCE;
    }
}

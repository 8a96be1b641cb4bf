/*
 * Runs a three-step startup sequence as a resumable state machine. It preloads data from the
 * MivoViaRepository instance through MivoViaPreloadTask on the IO dispatcher, waits 3000 ms, and
 * then runs MainExploreAnimPreloadTask on IO against the same repository. Each step returns
 * COROUTINE_SUSPENDED when it suspends, and invokeSuspend is called again with that step's result
 * when it resumes. The state field says where to continue: 0 is the start, 1 is after the first
 * preload, 2 is after the delay and 3 is after the second preload.
 */
package brarovel.ai.alledor.activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;
import cloud.talbetia.task.MivoViaPreloadTask;
import cloud.talbetia.task.MivoViaRepository;
import cloud.talbetia.task.MainExploreAnimPreloadTask;
import strings.StringDecoder;

@DebugMetadata(c = "brarovel.ai.alledor.activity.LoadingActivity$initData$2", f = "LoadingActivity.kt", l = {190, 191, 192}, m = "invokeSuspend")
public final class LoadingInitSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    // The resume point is set before each suspending call, so that re-entry takes the matching
    // branch.
    public int state;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each call builds a fresh instance through create, so every run starts at state 0.
        return ((LoadingInitSuspend) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine scope passed to invoke is not kept; only the continuation goes into the
        // new instance.
        return new LoadingInitSuspend(2, continuation);
    }

    // Preloads the AI video data, waits three seconds, then preloads the explore animation.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.state;
        secondTask:
        {
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            // Any state outside 0 to 3 throws an IllegalStateException.
                            throw new IllegalStateException(StringDecoder.decode("",
                                    ""));
                        }
                        // throwOnFailure rethrows the exception a step failed with, so a failed
                        // second preload ends the sequence here.
                        ResultKt.throwOnFailure(obj);
                        return Unit.INSTANCE;
                    }
                    ResultKt.throwOnFailure(obj);
                    // Resuming after the delay jumps straight to the second preload.
                    break secondTask;
                }
                // Resuming after the first preload falls through to the delay.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                MivoViaRepository mivoViaRepository = MivoViaRepository.MivoViaStateHolder.getInstance();
                this.state = 1;
                Object h = BuildersKt.withContext(Dispatchers.getIO(), new MivoViaPreloadTask(mivoViaRepository, null), this);
                // Any result other than the suspension marker counts as done, and execution moves
                // on to the delay.
                if ((h != coroutineSingletons ? Unit.INSTANCE : h) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            this.state = 2;
            if (DelayKt.delay(3000L, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The repository is fetched again here because this point is also reached when resuming
        // from state 2, where the earlier local variable is out of scope.
        MivoViaRepository mivoViaRepository = MivoViaRepository.MivoViaStateHolder.getInstance();
        this.state = 3;
        Object h2 = BuildersKt.withContext(Dispatchers.getIO(), new MainExploreAnimPreloadTask(mivoViaRepository, null), this);
        if ((h2 != coroutineSingletons ? Unit.INSTANCE : h2) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return Unit.INSTANCE;
    }

    public LoadingInitSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}

/*
 * Coroutine body, in Kotlin's suspend-lambda form, that calls loadAndShow on the FullScreenAd
 * singleton for the held activity. It runs once without suspending. create builds a fresh instance
 * for each launch, and invoke chains create with invokeSuspend.
 */
package ui.ads;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import androidx.appcompat.app.AppCompatActivity;
import brarovel.ai.alledor.ad.FullScreenAd;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.ad.AdUtils$loadRewardAd$6$onAdLoadFailed$1", f = "AdUtils.kt", l = {}, m = "invokeSuspend")
public final class RewardAdLoadFailedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCompatActivity activity;

    public RewardAdLoadFailedAction(AppCompatActivity activity, Continuation<? super RewardAdLoadFailedAction> continuation) {
        // Arity 2 matches the scope and continuation the coroutine builder passes to invoke.
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the untyped arguments back to a scope and continuation before running the body.
        return ((RewardAdLoadFailedAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardAdLoadFailedAction(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so loadAndShow is not called in
        // that case.
        ResultKt.throwOnFailure(obj);
        FullScreenAd.instance.loadAndShow(this.activity);
        return Unit.INSTANCE;
    }
}

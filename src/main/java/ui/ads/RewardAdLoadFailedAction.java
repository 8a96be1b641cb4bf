package ui.ads;

import A8.F_2;

import a8.ResultKt;
import a8.Unit;

import g8.CoroutineSingletons;

import h8.DebugMetadata;
import h8.SuspendLambda;

import f8.Continuation;

import p8.Function2;

import h.d_2;

import brarovel.ai.alledor.ad.FullScreenAd;

@DebugMetadata(c = "brarovel.ai.alledor.ad.AdUtils$loadRewardAd$6$onAdLoadFailed$1", f = "AdUtils.kt", l = {}, m = "invokeSuspend")
public final class RewardAdLoadFailedAction extends SuspendLambda implements Function2 {
    public final d_2 activity;

    public RewardAdLoadFailedAction(d_2 activity, Continuation<? super RewardAdLoadFailedAction> continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardAdLoadFailedAction) l((Continuation) obj2, (F_2) obj)).invokeSuspend(Unit.a);
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        return new RewardAdLoadFailedAction(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        FullScreenAd.instance.loadAndShow(this.activity);
        return Unit.a;
    }
}

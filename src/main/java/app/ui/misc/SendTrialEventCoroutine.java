/*
 * Coroutine body that asks Firebase Analytics for the app instance id and hands the resulting task
 * to PurchaseTokenPoster, along with the purchase and user value. invokeSuspend never suspends and
 * returns Unit immediately. The HTTP post therefore happens later, when the id task completes.
 */
package app.ui.misc;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import brarovel.ai.alledor.utils.AppUtils;

@DebugMetadata(c = "brarovel.ai.alledor.utils.IapFbUtils$sendTrailEvent$1", f =
"IapFbUtils.kt", l = {}, m = "invokeSuspend")
public final class SendTrialEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Purchase purchase;
  public final float userValue;

  public SendTrialEventCoroutine(Purchase purchase, float userValue,
                                 Continuation continuation) {
    super(2, continuation);
    this.purchase = purchase;
    this.userValue = userValue;
  }

  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope coroutineScope = (CoroutineScope)obj;
    // invoke builds a new instance through create and runs its body straight away, with Unit as
    // the resume value.
    return ((SendTrialEventCoroutine)this.create(coroutineScope,
        (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
  }

  public final Continuation create(Object obj, Continuation continuation) {
    // The copy keeps the same purchase and user value, so every launch posts the same data.
    return new SendTrialEventCoroutine(this.purchase, this.userValue,
        (Continuation)continuation);
  }

  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    FirebaseAnalytics.getInstance(AppUtils.getAppContext()).getAppInstanceId().
        addOnCompleteListener(new PurchaseTokenPoster(this.purchase, this.userValue));
    return Unit.INSTANCE;
  }
}

/*
 * Coroutine body that starts an asynchronous task on the m6.f_2 instance and saves a string when
 * that task finishes. It never suspends: invokeSuspend registers two listeners and returns Unit at
 * once. Both listeners call a() and e() on the same instance and save the result through
 * AppPrefs.saveInstallId.
 */
package app.ui.misc;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "brarovel.ai.alledor.utils.CloudUtils$downloadFireBaseSelfAd$1", f = "CloudUtils.kt", l = {}, m = "invokeSuspend")
public final class SelfAdDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public SelfAdDownloadCoroutine(Context context,
                                 Continuation<? super SelfAdDownloadCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.context = context;
  }

  public final Object invoke(Object obj, Object obj2){
    CoroutineScope p1 = (CoroutineScope) obj;
    return ((SelfAdDownloadCoroutine) create(p1, (Continuation) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  public final Continuation create(Object obj, Continuation continuation){
    // Each launch gets a fresh instance that shares only the context.
    return new SelfAdDownloadCoroutine(context, continuation);
  }

  public final Object invokeSuspend(Object obj){
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    try {
      m6.f_2 installer = m6.f_2.d();

      Intrinsics.checkNotNullExpressionValue(installer, "getInstance(...)");
      Context context2 = context;
      InstallIdCompleteListener completeListener = new InstallIdCompleteListener(installer,
          context2);
      TokenFailListener failListener = new TokenFailListener(installer, context2);
      Task<Void> voidTask = installer.b();
      // On success both the complete listener and the success listener run, so the string is saved
      // twice. On failure only the complete listener runs.
      voidTask = voidTask.addOnCompleteListener(completeListener);
      voidTask.addOnSuccessListener(failListener);
    } catch (Throwable th) {
      th.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}

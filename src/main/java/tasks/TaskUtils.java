/*
 * Collects coroutine and task helpers, and also serves as a DataSource whose zza returns
 * zzpn.zzb(). await turns a Task into a suspending result. A task that is already complete returns
 * or throws at once; otherwise a completion listener is attached to a cancellable continuation.
 * enumEntries wraps an enum array in an EnumEntryList. collectAndResume runs a two-argument block
 * and passes its outcome to _future.complete. It then turns that reply into a thrown cause, a
 * suspension or an unboxed value.
 */
package tasks;

import coroutine.BindingHolder;
import coroutine.SelectResults;

import observers.PriceObserver;

import app.measurement.DataHolder;
import app.measurement.DataSource;

import callbacks.DirectExecutor;
import callbacks.ResumeListener;

import com.google.android.gms.internal.measurement.zzpn;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import i8.EnumEntryList;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPrefs;

import taskapi.Task;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class TaskUtils implements DataSource {

   public static final TaskUtils INSTANCE = new TaskUtils();

   @Override
   public Object zza() {
      List unused = DataHolder.items;
      return zzpn.zzb();
   }

   public static final <T> Object await(Task<T> $this$await, AppPrefs iContinuation) throws Exception {
      // For a completed task, a stored exception is thrown first, then cancellation becomes a
      // CancellationException, and only then is the result returned.
      if ($this$await.isComplete()) {
         Exception exception = $this$await.getException();
         if (exception != null) {
            throw exception;
         }
         if (!$this$await.isCanceled()) {
            return $this$await.getResult();
         }
         throw new CancellationException("Task " + $this$await + " was cancelled normally.");
      } else {
         CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(iContinuation), 1);
         cancellableContinuation.initCancellability();
         // DirectExecutor runs the listener on whichever thread completes the task.
         $this$await.addOnCompleteListener(DirectExecutor.INSTANCE, new ResumeListener<>(cancellableContinuation));
         // Returns COROUTINE_SUSPENDED while the task is still pending, or the value if the
         // continuation was already resumed.
         Object result = cancellableContinuation.getResult();
         return result;
      }
   }

   /**
    * A null array throws before the list is built.
    */
   public static final EnumEntryList enumEntries(Enum[] $this$enumEntries) {
      Intrinsics.checkNotNullParameter($this$enumEntries, "entries");
      return new EnumEntryList<>($this$enumEntries);
   }

   public static final Object collectAndResume(PriceObserver _future, PriceObserver _selectInstance, Function2 block) throws Throwable {
      Object result;
      try {
         // Throws a ClassCastException unless block is a two-argument function.
         TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
         result = block.invoke(_selectInstance, _future);
      } catch (Throwable throwable) {
         // A throwing block is wrapped as a failed BindingHolder and still passed to complete, not
         // rethrown directly.
         result = new BindingHolder(false, throwable);
      }

      // A block that suspended skips completion and returns COROUTINE_SUSPENDED.
      if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
         result = _future.complete(result);
         // PENDING also ends in suspension. A BindingHolder rethrows its cause, and any other
         // value is unboxed and returned.
         if (result != SelectResults.PENDING) {
            if (result instanceof BindingHolder) {
               throw ((BindingHolder) result).cause;
            }
            return SelectResults.unbox(result);
         }
      }

      return CoroutineSingletons.COROUTINE_SUSPENDED;
   }
}

/*
 * Resumes a suspended coroutine with the outcome of a Play services task that yields a string. On
 * success it resumes with the result, turning null into an empty string. Otherwise it resumes with
 * a RuntimeException failure.
 */
package app.ui.misc;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

public final class AppInstanceIdCallback<TResult> implements OnCompleteListener {
  public final Continuation continuation;

  public AppInstanceIdCallback(Continuation continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onComplete(Task task) {
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      String str = (String) task.getResult();
      String str2 = "";
      if (str != null) {
        // Because a null result becomes the empty string, the awaiting code never receives null.
        str2 = str.toString();
      }
      continuation.resumeWith(str2);
      return;
    }
    continuation.resumeWith(
        ResultKt.createFailure(new RuntimeException("getFirebaseAppInstanceId failed")));
  }

}

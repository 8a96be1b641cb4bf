package app.ui.misc;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppInstanceIdCallback<TResult> implements OnCompleteListener {
  public final f8.j_2 continuation;

  public AppInstanceIdCallback(f8.j_2 continuation) {
    this.continuation = continuation;
  }

  @Override
  public void onComplete(Task task) {
    Intrinsics.checkNotNullParameter(task, "task");
    if (task.isSuccessful()) {
      String str = (String) task.getResult();
      // A null id is passed on as "" rather than as a failure. Only a failed task produces the
      // RuntimeException result.
      String str2 = "";
      if (str != null) {
        str2 = str.toString();
      }
      continuation.g(str2);
      return;
    }
    continuation.g(
        ResultKt.createFailure(new RuntimeException("getFirebaseAppInstanceId failed")));
  }

}

/*
 * When a task completes, whether it succeeded or failed, calls a() and then e() on the given
 * installer. It saves the returned string with AppPrefs.saveInstallId under the supplied context.
 */
package app.ui.misc;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class InstallIdCompleteListener implements OnCompleteListener {
  public final m6.f_2 installer;
  public final Context context;

  public InstallIdCompleteListener(m6.f_2 installer, Context context) {
    this.installer = installer;
    this.context = context;
  }

  @Override
  public void onComplete(@NonNull Task task) {
    installer.a();
    String installId = installer.e();
    AppPrefs.saveInstallId(context, installId);
  }
}

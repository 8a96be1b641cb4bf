/*
 * Success listener that calls a() and then e() on the installer once a task succeeds, and saves
 * the returned string with AppPrefs.saveInstallId. A failed task never reaches it.
 */
package app.ui.misc;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TokenFailListener implements OnSuccessListener {

  public final m6.f_2 installer;
  public final Context context;

  public TokenFailListener(m6.f_2 installer, Context context) {
    this.installer = installer;
    this.context = context;
  }

  @Override
  public void onSuccess(Object result) {
    installer.a();
    String installId = installer.e();
    AppPrefs.saveInstallId(context, installId);
  }
}

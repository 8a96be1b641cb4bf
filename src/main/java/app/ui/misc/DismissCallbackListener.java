/*
 * Dialog dismiss hook that first clears the listener on the shared FullScreenAd instance and then
 * runs the supplied callback. Each dismissal therefore detaches any ad listener before continuing.
 */
package app.ui.misc;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

import brarovel.ai.alledor.ad.FullScreenAd;

public final class DismissCallbackListener implements DialogInterface.OnDismissListener {
  public final Function0 onDismissCallback;

  public DismissCallbackListener(Function0 onDismissCallback) {
    this.onDismissCallback = onDismissCallback;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    FullScreenAd.instance.listener = null;
    onDismissCallback.invoke();
  }
}

/*
 * Handles the full-screen ad lifecycle for the inspiration detail dialog. A loaded ad is shown
 * over the activity. Both load failure and close detach the listener from the shared FullScreenAd
 * instance and restore the dialog's detail layout, ad icon and loading view. Only closing the ad
 * also dismisses the dialog and runs onClose.
 */
package app.ui.misc;


import androidx.appcompat.app.AppCompatActivity;
import android.app.Dialog;
import android.view.View;

import ads.AdCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.databinding.DialogInspirationDetailBinding;

public final class AdDialogCallback extends AdCallback {
  public final View vLayDetailDialog;
  public final DialogInspirationDetailBinding binding;
  public final Dialog dialog;
  public final Function0<Unit> onClose;
  public final AppCompatActivity activity;

  public AdDialogCallback(View view, DialogInspirationDetailBinding dialogInspirationDetailBinding,
                          Dialog dialog, Function0<Unit> onClose, AppCompatActivity activity) {
    this.vLayDetailDialog = view;
    this.binding = dialogInspirationDetailBinding;
    this.dialog = dialog;
    this.onClose = onClose;
    this.activity = activity;
  }

  @Override
  public void onAdLoaded() {
    // The loaded ad plays at once; its close runs onAdClosed below.
    FullScreenAd.instance.showAd(activity);
  }

  @Override
  public void onAdLoadFailed() {
    // Clears the shared listener field before restoring the views. Unlike onAdClosed, the dialog
    // stays open and the button text is reset.
    FullScreenAd.instance.listener = null;
    binding.btnTry.setText(activity.getString(2131886826));

    ViewAnimUtils.setVisibleOrGone(vLayDetailDialog, true);
    ViewAnimUtils.setVisibleOrGone(binding.ivAd, true);
    ViewAnimUtils.setVisibleOrGone(binding.magpicLoadingView, false);
  }

  @Override
  public void onAdClosed() {
    FullScreenAd.instance.listener = null;
    ViewAnimUtils.setVisibleOrGone(vLayDetailDialog, true);
    ViewAnimUtils.setVisibleOrGone(binding.ivAd, true);
    ViewAnimUtils.setVisibleOrGone(binding.magpicLoadingView, false);
    // Dismissing also triggers any dismiss listener the dialog carries, such as the
    // DismissCallbackListener that showAdDialog installs.
    dialog.dismiss();
    onClose.invoke();
  }
}

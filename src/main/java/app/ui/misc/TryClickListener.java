package app.ui.misc;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.model.AppDataStore;
import brarovel.ai.alledor.ad.FullScreenAd;
import brarovel.ai.alledor.databinding.DialogInspirationDetailBinding;

/**
 * The "try" button of the inspiration detail dialog. A trial without Pro first plays the
 * full-screen ad: the button and the ad badge give way to the loading view, and AdDialogCallback
 * closes the dialog and runs onTry once the ad is closed. Otherwise the dialog closes and onTry runs.
 */
public final class TryClickListener implements View.OnClickListener {
  public final AppCompatActivity activity;
  public final Dialog dialog;
  public final boolean isTrial;
  public final Function0<Unit> onTry;
  public final DialogInspirationDetailBinding binding;

  public TryClickListener(AppCompatActivity activity, Dialog dialog, boolean isTrial,
                          Function0<Unit> onTry, DialogInspirationDetailBinding binding) {
    this.activity = activity;
    this.dialog = dialog;
    this.isTrial = isTrial;
    this.onTry = onTry;
    this.binding = binding;
  }

  @Override
  public void onClick(View v) {
    if (isTrial && !AppDataStore.INSTANCE.checkFlagSet()) {
      ViewAnimUtils.setVisibleOrGone(v, false);
      ViewAnimUtils.setVisibleOrGone(binding.ivAd, false);
      ViewAnimUtils.setVisibleOrGone(binding.magpicLoadingView, true);
      FullScreenAd.instance.listener = new AdDialogCallback(v, binding, dialog, onTry, activity);
      FullScreenAd.instance.loadAndShow(activity);
      return;
    }
    dialog.dismiss();
    onTry.invoke();
  }
}

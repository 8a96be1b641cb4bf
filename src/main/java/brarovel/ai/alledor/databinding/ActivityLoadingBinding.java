/*
 * Holds typed references to the eleven required children of the activity_loading layout plus its
 * ConstraintLayout root. inflate builds the view tree and passes it to bind, which checks each id
 * in turn from ad_layout_banner to v_blank and aborts at the first absent view with a
 * NullPointerException naming it. Each lookup is cast to a fixed widget class, including a Lottie
 * animation view and the project's RoundImageView. Changing a view's type in the layout therefore
 * means changing the matching field, constructor parameter and cast here together.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundImageView;

public final class ActivityLoadingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, unlike the child fields, which are public final and set
   * once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayoutBanner;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final RoundImageView rivPreview;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQueue;

  @NonNull
  public final TextView tvTip;

  /**
   * Kept as a plain View, so bind applies no cast and any widget type carrying the v_blank id is
   * accepted.
   */
  @NonNull
  public final View vBlank;

  /**
   * Argument order must match the call at the end of bind; tvDesc, tvQueue and tvTip share a type,
   * as do the two FrameLayouts, so a swap would still compile but bind the wrong views.
   */
  private ActivityLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayoutBanner, @NonNull FrameLayout fullScreenFragment,
      @NonNull AppCompatImageView ivBack, @NonNull LottieAnimationView lavLoading,
      @NonNull LinearLayout llTip, @NonNull ProgressBar pbLoad,
      @NonNull RoundImageView rivPreview, @NonNull TextView tvDesc, @NonNull TextView tvQueue,
      @NonNull TextView tvTip, @NonNull View vBlank) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.fullScreenFragment = fullScreenFragment;
    this.ivBack = ivBack;
    this.lavLoading = lavLoading;
    this.llTip = llTip;
    this.pbLoad = pbLoad;
    this.rivPreview = rivPreview;
    this.tvDesc = tvDesc;
    this.tvQueue = tvQueue;
    this.tvTip = tvTip;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place the root, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater always gets false and the root is added below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this block normally only by returning the finished binding; every break skips
    // straight to the exception after it.
    missingId: {
      id = R.id.ad_layout_banner;
      FrameLayout adLayoutBanner = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // A cast like this throws ClassCastException when the view under the id has another type, a
      // separate failure from the missing-view case that the null check handles.
      AppCompatImageView ivBack = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lav_loading;
      LottieAnimationView lavLoading = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.ll_tip;
      LinearLayout llTip = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.riv_preview;
      // riv_preview must be declared as brarovel.ai.alledor.widget.RoundImageView in the layout, not a
      // plain image view, or this cast fails.
      RoundImageView rivPreview = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivPreview == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_queue;
      TextView tvQueue = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvQueue == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ChildViewFinder.findChildViewById(id, rootView);
      if (vBlank == null) {
        break missingId;
      }

      // The cast here requires activity_loading's top element to be a ConstraintLayout.
      return new ActivityLoadingBinding((ConstraintLayout) rootView, adLayoutBanner,
          fullScreenFragment, ivBack, lavLoading, llTip, pbLoad, rivPreview, tvDesc, tvQueue,
          tvTip, vBlank);
    }
    // id still holds the last value assigned before the break; if iv_back were missing, lookups
    // stop there and iv_back is the name reported even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives the crop screen typed, non-null handles to its views so code can reach them without doing
 * its own lookups. Both inflate overloads build the activity_crop tree and pass it to bind, which
 * finds the seven required children in a fixed order and either builds the binding or throws,
 * naming the first one absent. Instances come only from bind, so every field is set once and is
 * never null afterwards.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import brarovel.ai.alledor.widget.crop.CropImageView;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_crop}. */
public final class ActivityCropBinding implements ViewBinding {
  /**
   * Not looked up separately: it is the view handed to bind, cast to ConstraintLayout, and it is
   * what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGenerate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final View generateBg;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final RecyclerView rvRatio;

  /**
   * Private so that bind, after its null checks, is the only way to create an instance.
   */
  private ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGenerate, @NonNull ConstraintLayout container, @NonNull CropImageView cropView, @NonNull View generateBg, @NonNull AppCompatImageView ivAd, @NonNull MagpicLoadingView magpicLoadingView, @NonNull RecyclerView rvRatio) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.container = container;
    this.cropView = cropView;
    this.generateBg = generateBg;
    this.ivAd = ivAd;
    this.magpicLoadingView = magpicLoadingView;
    this.rvRatio = rvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false and attaches by hand, so a non-null parent still shapes the root's
    // layout params. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Each step stores its id before the lookup, so a break out of the missingId block leaves id
    // naming exactly the view that was not found, and one throw below serves every check.
    int id;
    missingId: {
      id = R.id.btn_generate;
      TextView btnGenerate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView cropView = (CropImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.generate_bg;
      View generateBg = ChildViewFinder.findChildViewById(id, rootView);
      if (generateBg == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvRatio == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views. A root that is not a ConstraintLayout
      // fails here with ClassCastException instead.
      return new ActivityCropBinding((ConstraintLayout) rootView, btnGenerate, container, cropView, generateBg, ivAd, magpicLoadingView, rvRatio);
    }
    // Only the first absent id in lookup order is reported: if both crop_view and rv_ratio were
    // gone, the message names crop_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

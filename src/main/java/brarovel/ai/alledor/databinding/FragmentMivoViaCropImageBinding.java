/*
 * Binds the fragment_ai_video_crop_image layout to typed fields, even though the class name
 * differs from the layout name. The fields cover an ad FrameLayout, a back image, a next-button
 * text, a CropEditorView, a MagpicLoadingView, a LinearGradientBgView, a top-bar ConstraintLayout
 * and a tip text. Either inflate overload produces the root and hands it to bind. bind resolves
 * the eight children in order and throws at the first absent one, so a returned instance never
 * holds a null field.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.mivovia.crop.CropEditorView;
import brarovel.ai.alledor.widget.LinearGradientBgView;
import brarovel.ai.alledor.widget.MagpicLoadingView;

public final class FragmentMivoViaCropImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayoutBanner;

  @NonNull
  public final AppCompatImageView backIv;

  @NonNull
  public final AppCompatTextView btnNext;

  /**
   * cropView and the next two fields use the app's own widget classes, so their ids in the layout
   * must be declared with those classes.
   */
  @NonNull
  public final CropEditorView cropView;

  @NonNull
  public final MagpicLoadingView loadingLayout;

  @NonNull
  public final LinearGradientBgView nextBg;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvTip;

  private FragmentMivoViaCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayoutBanner, @NonNull AppCompatImageView backIv,
      @NonNull AppCompatTextView btnNext, @NonNull CropEditorView cropView,
      @NonNull MagpicLoadingView loadingLayout, @NonNull LinearGradientBgView nextBg,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.backIv = backIv;
    this.btnNext = btnNext;
    this.cropView = cropView;
    this.loadingLayout = loadingLayout;
    this.nextBg = nextBg;
    this.topBar = topBar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMivoViaCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMivoViaCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The binding is tied to this layout resource rather than one named after the class. Ids and
    // view classes changed in that layout must be mirrored in bind. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_video_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMivoViaCropImageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks here with id naming that view. Example: if back_iv is
    // present but btn_next is not, the thrown message names btn_next.
    missingId: {
      id = R.id.ad_layout_banner;
      FrameLayout adLayoutBanner = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.back_iv;
      AppCompatImageView backIv = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatTextView btnNext = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.crop_view;
      // Casting to CropEditorView, MagpicLoadingView and LinearGradientBgView throws
      // ClassCastException if the layout holds another class under these ids. That failure is
      // distinct from the missing-id error below.
      CropEditorView cropView = (CropEditorView) ChildViewFinder.findChildViewById(id, rootView);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      MagpicLoadingView loadingLayout = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.next_bg;
      LinearGradientBgView nextBg = (LinearGradientBgView) ChildViewFinder.findChildViewById(id, rootView);
      if (nextBg == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children exist. Any other root
      // class throws ClassCastException here.
      return new FragmentMivoViaCropImageBinding((ConstraintLayout) rootView, adLayoutBanner,
          backIv, btnNext, cropView, loadingLayout, nextBg, topBar, tvTip);
    }
    // The int id is resolved to its resource name for the message. The unchecked exception reaches
    // whoever called inflate or bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

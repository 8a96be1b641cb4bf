/*
 * Binds dialog_inspiration_detail, holding its ConstraintLayout root and eight required children
 * found by id, among them two custom round widgets, a loading view and a plain foreground View.
 * inflate builds the view tree and bind looks each child up in field order. If one is absent, bind
 * throws a NullPointerException naming it rather than returning.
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
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import brarovel.ai.alledor.widget.RoundImageView;
import util.ChildViewFinder;

/** A view binding for the layout {@code dialog_inspiration_detail}. */
public final class DialogInspirationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Uses the same magpic_loading_view id and MagpicLoadingView type as
   * ActivityModelChooseBinding's field.
   */
  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  /**
   * rflImage and rivImage come from separate ids, rfl_image and riv_image, and are cast to
   * RoundFrameLayout and RoundImageView respectively.
   */
  @NonNull
  public final RoundFrameLayout rflImage;

  @NonNull
  public final RoundImageView rivImage;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as plain View, so bind accepts any view class under v_foreground without a cast.
   */
  @NonNull
  public final View vForeground;

  /**
   * Arguments arrive positionally from bind. btnTry and tvDesc are both TextView, and ivAd and
   * ivClose are both AppCompatImageView, so swapping a pair would compile unnoticed.
   */
  private DialogInspirationDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTry, @NonNull AppCompatImageView ivAd, @NonNull AppCompatImageView ivClose, @NonNull MagpicLoadingView magpicLoadingView, @NonNull RoundFrameLayout rflImage, @NonNull RoundImageView rivImage, @NonNull TextView tvDesc, @NonNull View vForeground) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.ivAd = ivAd;
    this.ivClose = ivClose;
    this.magpicLoadingView = magpicLoadingView;
    this.rflImage = rflImage;
    this.rivImage = rivImage;
    this.tvDesc = tvDesc;
    this.vForeground = vForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInspirationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInspirationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_inspiration_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInspirationDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out of this block with id still set to
    // that view's id.
    missingId: {
      id = R.id.btn_try;
      TextView btnTry = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.rfl_image;
      RoundFrameLayout rflImage = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rflImage == null) {
        break missingId;
      }

      id = R.id.riv_image;
      RoundImageView rivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.v_foreground;
      View vForeground = ChildViewFinder.findChildViewById(id, rootView);
      if (vForeground == null) {
        break missingId;
      }

      return new DialogInspirationDetailBinding((ConstraintLayout) rootView, btnTry, ivAd, ivClose, magpicLoadingView, rflImage, rivImage, tvDesc, vForeground);
    }
    // Reached only by a break. If riv_image is missing, the five lookups before it succeed, id
    // equals R.id.riv_image, and the message names it; tv_desc and v_foreground are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_new_confirm_discard layout to typed fields for nine child views plus the
 * ConstraintLayout root. Both inflate methods end in bind. bind looks up btn_cancel through tv_tip
 * in order and casts each result to its declared class. On the first null it jumps out of the
 * labelled block and throws a NullPointerException naming that id. The three button fields are
 * typed TextView, so the layout may use any TextView subclass for them.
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
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_new_confirm_discard}. */
public final class FragmentNewConfirmDiscardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRight;

  /**
   * A separate field from rootView; bind finds it by the container id and casts it to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so only bind creates instances, and only after all nine lookups have returned
   * non-null views.
   */
  private FragmentNewConfirmDiscardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnClose, @NonNull TextView btnRight, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivAd, @NonNull AppCompatImageView ivImage, @NonNull MagpicLoadingView magpicLoadingView, @NonNull TextView tvDesc, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnRight = btnRight;
    this.container = container;
    this.ivAd = ivAd;
    this.ivImage = ivImage;
    this.magpicLoadingView = magpicLoadingView;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewConfirmDiscardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewConfirmDiscardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Attaching is a separate step that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_confirm_discard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view is reported only once the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewConfirmDiscardBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the failure path can name the missing view.
    int id;
    // Labelled block: every null check breaks to the code after it, and only a complete set of
    // views reaches the return inside.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRight == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a container of another class throws ClassCastException here
      // rather than the missing-view exception.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      // App loading widget; the lookup result must be a MagpicLoadingView or subclass for the cast
      // to pass.
      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another class throws
      // ClassCastException even when every child is present.
      return new FragmentNewConfirmDiscardBinding((ConstraintLayout) rootView, btnCancel, btnClose, btnRight, container, ivAd, ivImage, magpicLoadingView, tvDesc, tvTip);
    }
    // Reached only by a break; turns the failing numeric id into its package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout_main_tip tree to typed references for close and retry text views, an
 * image, a description and a title. The inflate overloads build the tree and call bind. bind looks
 * up the five IDs in a fixed order and throws with the resource name of the first one missing.
 * Otherwise it builds the binding through the private constructor.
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
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_main_tip}. */
public final class LayoutMainTipBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private LayoutMainTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnRetry, @NonNull AppCompatImageView ivImage, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root is detached and carries no parent layout params.
   */
  @NonNull
  public static LayoutMainTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a given parent only supplies layout params, and attaching is
    // done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_main_tip, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTipBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path knows which view was absent.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // Cast to AppCompatImageView; a view of another class under iv_image throws
      // ClassCastException instead of being reported as missing.
      AppCompatImageView ivImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; a root that is not a ConstraintLayout fails on
      // this cast.
      return new LayoutMainTipBinding((ConstraintLayout) rootView, btnClose, btnRetry, ivImage, tvDesc, tvTitle);
    }
    // For example, with btn_close, btn_retry and iv_image present but tv_desc absent, id holds
    // R.id.tv_desc and the message names package:id/tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_top_bar view tree: the AppCompatImageViews ivApply and ivBack, the TextViews
 * tvSave, tvTitle and tvVersion, plus layoutTop, which is the ConstraintLayout root under a second
 * name. Both inflate overloads inflate the layout and then call bind, which can also be given an
 * existing root. bind looks up the five children in order and throws on the first one missing. It
 * then reuses the root as layoutTop.
 */
package brarovel.ai.alledor.databinding;


import util.ChildViewFinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

/** A view binding for the layout {@code layout_top_bar}. */
public final class LayoutTopBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * layoutTop is not a separate child; bind sets it to the root object, so it and getRoot() refer
   * to the same view.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  private LayoutTopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutTop, @NonNull AppCompatImageView ivApply, @NonNull AppCompatImageView ivBack, @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.ivApply = ivApply;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only; with attachToParent true, the root is
    // attached by addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.layout_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_apply, iv_back, tv_save, tv_title, tv_version; for example, a missing
    // iv_back stops the search before tv_save and is the ID reported.
    missingId: {
      id = R.id.iv_apply;
      AppCompatImageView ivApply = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvVersion == null) {
        break missingId;
      }

      // Unlike the tip and no-style bindings, this cast to layoutTop comes after every lookup, so
      // a root of the wrong type is reached only once all five children were found.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;
      return new LayoutTopBarBinding((ConstraintLayout) rootView, layoutTop, ivApply, ivBack, tvSave, tvTitle, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

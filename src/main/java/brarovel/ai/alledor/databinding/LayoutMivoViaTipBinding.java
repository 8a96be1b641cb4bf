/*
 * Binds the layout_ai_video_tip view tree: the root, an AppCompatImageView ivImage and a TextView
 * tvTitle, plus container, which is the root again under a second name. Callers either inflate
 * through an overload or pass an existing root to bind. bind resolves the children in order and
 * throws on the first one that is missing.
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

/** A view binding for the layout {@code layout_ai_video_tip}. */
public final class LayoutMivoViaTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  private LayoutMivoViaTipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMivoViaTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMivoViaTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets its layout params from the parent without being attached to it. Attachment,
    // when requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_video_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMivoViaTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // container is not looked up by ID; it is the same root object cast a second time, so
      // container and getRoot() return the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;
      return new LayoutMivoViaTipBinding((ConstraintLayout) rootView, container, ivImage, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the int ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

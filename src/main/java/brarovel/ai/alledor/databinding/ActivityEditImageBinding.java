/*
 * Binds the image-editing layout to typed fields: a photo image view, a DoodleView, and image
 * views named undo, redo, eraser and apply. inflate builds activity_edit_image and defers to bind,
 * which looks up the six children in the order photo, doodle view, undo, redo, eraser, apply, and
 * throws on the first one missing. The constructor is private, so every instance has passed those
 * checks.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.DoodleView;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_edit_image}. */
public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final DoodleView doodleView;

  @NonNull
  public final AppCompatImageView ivUndo;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivEraser;

  @NonNull
  public final AppCompatImageView ivApply;

  /**
   * Parameter order must match the call at the end of bind. The five AppCompatImageView parameters
   * share one type, so swapping two of them still compiles and only shows at runtime as the wrong
   * view in a field.
   */
  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivPhoto, @NonNull DoodleView doodleView, @NonNull AppCompatImageView ivUndo, @NonNull AppCompatImageView ivRedo, @NonNull AppCompatImageView ivEraser, @NonNull AppCompatImageView ivApply) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.doodleView = doodleView;
    this.ivUndo = ivUndo;
    this.ivRedo = ivRedo;
    this.ivEraser = ivEraser;
    this.ivApply = ivApply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. A given parent only supplies layout params until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it holds the id that came back null.
    int id;
    missingId: {
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.doodle_view;
      // The cast assumes the layout declares a DoodleView under doodle_view; any other type throws
      // ClassCastException, not the missing-view error.
      DoodleView doodleView = (DoodleView) ChildViewFinder.findChildViewById(id, rootView);
      if (doodleView == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      AppCompatImageView ivUndo = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      AppCompatImageView ivRedo = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_eraser;
      AppCompatImageView ivEraser = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivEraser == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      AppCompatImageView ivApply = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivApply == null) {
        break missingId;
      }

      return new ActivityEditImageBinding((ConstraintLayout) rootView, ivPhoto, doodleView, ivUndo, ivRedo, ivEraser, ivApply);
    }
    // Builds the message from the full resource name, so when iv_undo is absent the message ends
    // in id/iv_undo. It is thrown as a plain NullPointerException rather than a custom type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the dialog_ratio layout into a set of typed view references: inflate builds the view tree
 * and hands its root to bind, which fetches the required children by ID and keeps them with the
 * root in one object whose fields never change. Because the constructor is private, every instance
 * comes out of bind, and bind returns only after all four lookups give a non-null view.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code dialog_ratio}. */
public final class DialogRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivApply;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvRatio;

  private DialogRatioBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivApply, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvRatio) {
    this.rootView = rootView;
    this.container = container;
    this.ivApply = ivApply;
    this.ivClose = ivClose;
    this.rvRatio = rvRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root gets the parent's layout params yet
    // stays detached; attaching is done just below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatioBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the throw, with id still holding the ID that
    // failed, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      AppCompatImageView ivApply = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvRatio == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new DialogRatioBinding((ConstraintLayout) rootView, container, ivApply, ivClose, rvRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_doodle_help: inflate builds the tree and bind looks up an AppCompatImageView and
 * a Space by ID, returning them with the root only if both are found, and otherwise throwing a
 * NullPointerException that names the missing ID.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_doodle_help}. */
public final class FragmentDoodleHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  /**
   * A Space view, cast as such in bind; a different type under R.id.space_top throws
   * ClassCastException.
   */
  @NonNull
  public final Space spaceTop;

  private FragmentDoodleHelpBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCancel, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoodleHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoodleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached with parent's layout params and attached afterwards only if
    // asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_doodle_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoodleHelpBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the two lookups, so a break here reports whichever ID failed first.
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      // Assumes the layout's root element is a ConstraintLayout.
      return new FragmentDoodleHelpBinding((ConstraintLayout) rootView, ivCancel, spaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

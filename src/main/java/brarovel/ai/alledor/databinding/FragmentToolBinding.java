/*
 * Ties the fragment_tool layout to typed references for a container, the iv_cancel image and a
 * RecyclerView. Both inflate methods end in bind. bind finds each child by ID in a fixed order. It
 * either builds the binding from all three views or throws an exception naming the first ID it
 * could not find.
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

/** A view binding for the layout {@code fragment_tool}. */
public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final RecyclerView rvTool;

  private FragmentToolBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivCancel, @NonNull RecyclerView rvTool) {
    this.rootView = rootView;
    this.container = container;
    this.ivCancel = ivCancel;
    this.rvTool = rvTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout root, which bind needs.
    // A given parent only supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID looked up, so a break on a null lookup leaves it naming the
    // missing view for the message below. For example, if container was found but iv_cancel was
    // not, the error names iv_cancel.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rv_tool;
      RecyclerView rvTool = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvTool == null) {
        break missingId;
      }

      return new FragmentToolBinding((ConstraintLayout) rootView, container, ivCancel, rvTool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_explore, whose only required child is a RecyclerView: inflate creates the tree
 * and bind looks that view up by ID, returning the binding when it is found and throwing a
 * NullPointerException with its resource name when not.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_explore}. */
public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvExplore;

  private FragmentExploreBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvExplore) {
    this.rootView = rootView;
    this.rvExplore = rvExplore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only sets layout params; a true attachToParent adds it
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means R.id.rv_explore was not found.
    missingId: {
      id = R.id.rv_explore;
      RecyclerView rvExplore = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvExplore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentExploreBinding((ConstraintLayout) rootView, rvExplore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

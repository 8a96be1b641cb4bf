/*
 * Binds fragment_face_swap_model, which has one required child, a RecyclerView: inflate builds the
 * tree from the layout and bind looks the child up by ID, then wraps it with the root. Instances
 * come only from bind, via the private constructor, and a missing child makes bind throw a
 * NullPointerException naming the ID.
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

/** A view binding for the layout {@code fragment_face_swap_model}. */
public final class FragmentFaceSwapModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerModel;

  private FragmentFaceSwapModelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerModel) {
    this.rootView = rootView;
    this.recyclerModel = recyclerModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaceSwapModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaceSwapModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching is done on the next step when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_face_swap_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaceSwapModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_model;
      RecyclerView recyclerModel = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerModel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, throwing ClassCastException for any other root type.
      return new FragmentFaceSwapModelBinding((ConstraintLayout) rootView, recyclerModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

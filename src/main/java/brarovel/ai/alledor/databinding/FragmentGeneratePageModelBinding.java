/*
 * Inflates or wraps the fragment_generate_page_model layout and returns an object that holds its
 * root and its single RecyclerView. Callers can go through inflate, which builds the view tree and
 * then calls bind. They can also call bind directly on a tree that already exists. Either way,
 * bind checks that the RecyclerView is present before any instance exists, so a returned binding
 * never holds a null field.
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

/** A view binding for the layout {@code fragment_generate_page_model}. */
public final class FragmentGeneratePageModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerFaceModel;

  private FragmentGeneratePageModelBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerFaceModel) {
    this.rootView = rootView;
    this.recyclerFaceModel = recyclerFaceModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeneratePageModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratePageModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // only supplies layout parameters and the attach is done by hand below. A true flag with a
    // null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_generate_page_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratePageModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that, after a break, it still holds the id that could
      // not be found.
      id = R.id.recycler_face_model;
      RecyclerView recyclerFaceModel = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerFaceModel == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentGeneratePageModelBinding((ConstraintLayout) rootView, recyclerFaceModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_new_guide5 view tree: the TextViews tvDesc and tvStep under a ConstraintLayout
 * root. Either inflate overload inflates the layout and then hands the root to bind. bind fetches
 * both children by ID and throws a NullPointerException naming whichever of them is missing first.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_new_guide5}. */
public final class LayoutNewGuide5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvStep;

  private LayoutNewGuide5Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using the parent only for layout params; attachToParent
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_new_guide5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide5Binding bind(@NonNull View rootView) {
    int id;
    // tv_desc is checked before tv_step, so if both are missing only tv_desc appears in the
    // message.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvStep == null) {
        break missingId;
      }

      // The root must actually be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutNewGuide5Binding((ConstraintLayout) rootView, tvDesc, tvStep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

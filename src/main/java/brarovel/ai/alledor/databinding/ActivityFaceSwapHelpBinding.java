/*
 * Binds the face swap help layout, whose only required child is the included top bar, exposed as a
 * nested LayoutTopBarBinding. inflate builds activity_face_swap_help and calls bind.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_face_swap_help}. */
public final class ActivityFaceSwapHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutTopBarBinding layoutTop;

  private ActivityFaceSwapHelpBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutTopBarBinding layoutTop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so bind gets the root itself. A true flag needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_face_swap_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapHelpBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed: the one null check throws directly, naming
    // layout_top.
    int id = R.id.layout_top;
    View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
    if (layoutTop == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws ClassCastException. The top bar
    // binding is built only after its view was found.
    return new ActivityFaceSwapHelpBinding((ConstraintLayout) rootView, LayoutTopBarBinding.bind(layoutTop));
  }
}

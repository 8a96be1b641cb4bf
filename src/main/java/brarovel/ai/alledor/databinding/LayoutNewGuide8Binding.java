/*
 * Binds the layout_new_guide8 view tree, which exposes no child views, only its ConstraintLayout
 * root. The inflate overloads inflate the layout and pass the root to bind, which just checks it
 * and wraps it.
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

/** A view binding for the layout {@code layout_new_guide8}. */
public final class LayoutNewGuide8Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNewGuide8Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; addView attaches it afterwards only when asked,
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_guide8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide8Binding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null test is the only check; it throws
    // NullPointerException with the message rootView instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A non-null root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutNewGuide8Binding((ConstraintLayout) rootView);
  }
}

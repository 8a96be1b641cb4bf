/*
 * Binds the layout_no_style view tree: an AppCompatImageView ivSelect, plus container, which is
 * the ConstraintLayout root itself. Both inflate overloads end in bind, which casts the root and
 * then looks up ivSelect by ID. bind throws if ivSelect is absent.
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
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_no_style}. */
public final class LayoutNoStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivSelect;

  private LayoutNoStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivSelect) {
    this.rootView = rootView;
    this.container = container;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; when attachToParent is true, addView does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this cast comes before the lookup, a root of the wrong type fails with
      // ClassCastException even when iv_select is present; container and the root are the same
      // object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSelect == null) {
        break missingId;
      }

      return new LayoutNoStyleBinding((ConstraintLayout) rootView, container, ivSelect);
    }
    // The only ID that can reach this point is iv_select, since it is the one lookup performed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

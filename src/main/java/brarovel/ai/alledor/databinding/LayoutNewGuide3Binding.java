/*
 * Binds the layout_new_guide3 view tree, which exposes a single TextView, tvInput, under a
 * ConstraintLayout root. The inflate overloads inflate the layout and then call bind, which
 * resolves tvInput by ID. bind throws if tvInput is absent.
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

/** A view binding for the layout {@code layout_new_guide3}. */
public final class LayoutNewGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInput;

  private LayoutNewGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide3Binding bind(@NonNull View rootView) {
    int id;
    // With only one child, a break here always leaves id as tv_input, so that is the only name the
    // message can report.
    missingId: {
      id = R.id.tv_input;
      TextView tvInput = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvInput == null) {
        break missingId;
      }

      return new LayoutNewGuide3Binding((ConstraintLayout) rootView, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

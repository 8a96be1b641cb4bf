/*
 * Binds the layout_new_guide6 view tree: an AppCompatImageView imgStyle and the TextViews tvDesc,
 * tvInput and tvStep under a ConstraintLayout root. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves the four children in a fixed order and builds the binding only
 * once all of them are non-null.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_new_guide6}. */
public final class LayoutNewGuide6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgStyle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvStep;

  private LayoutNewGuide6Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgStyle, @NonNull TextView tvDesc, @NonNull TextView tvInput, @NonNull TextView tvStep) {
    this.rootView = rootView;
    this.imgStyle = imgStyle;
    this.tvDesc = tvDesc;
    this.tvInput = tvInput;
    this.tvStep = tvStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation; only the addView call attaches the root, and it
    // throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_guide6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide6Binding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order img_style, tv_desc, tv_input, tv_step. For example, if
    // tv_input alone is missing, the first two succeed, the third breaks, and tv_step is never
    // searched.
    missingId: {
      id = R.id.img_style;
      AppCompatImageView imgStyle = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvStep == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new LayoutNewGuide6Binding((ConstraintLayout) rootView, imgStyle, tvDesc, tvInput, tvStep);
    }
    // getResourceName gives the full resource name of the ID that failed, and that name is
    // appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

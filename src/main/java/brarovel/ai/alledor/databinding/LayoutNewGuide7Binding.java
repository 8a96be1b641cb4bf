/*
 * Binds the layout_new_guide7 view tree: a RoundImageView ivImage and a TextView tvDesc under a
 * ConstraintLayout root. Both inflate overloads finish by calling bind, which looks up the two
 * children by ID. bind throws when either child is absent.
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
import brarovel.ai.alledor.widget.RoundImageView;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_new_guide7}. */
public final class LayoutNewGuide7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final TextView tvDesc;

  private LayoutNewGuide7Binding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivImage, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params only; attachment happens through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_guide7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide7Binding bind(@NonNull View rootView) {
    int id;
    // iv_image is looked up first, so its absence is reported even if tv_desc is missing too.
    missingId: {
      id = R.id.iv_image;
      // The cast requires the view with ID iv_image to be a RoundImageView; any other type throws
      // ClassCastException instead of being reported as missing.
      RoundImageView ivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      return new LayoutNewGuide7Binding((ConstraintLayout) rootView, ivImage, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_inspiration_no_data layout to its root, exposed again as container, and one
 * Lottie animation view. bind requires lav_image and throws with its resource name when the lookup
 * returns null. The inflate methods create the root and then call bind.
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
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code item_inspiration_no_data}. */
public final class ItemInspirationNoDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, taken from the root by a cast rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView lavImage;

  private ItemInspirationNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull LottieAnimationView lavImage) {
    this.rootView = rootView;
    this.container = container;
    this.lavImage = lavImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind. attachToParent true needs a non-null
    // parent, or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_inspiration_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root that is not a ConstraintLayout throws ClassCastException
      // before lav_image is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.lav_image;
      LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      return new ItemInspirationNoDataBinding((ConstraintLayout) rootView, container, lavImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

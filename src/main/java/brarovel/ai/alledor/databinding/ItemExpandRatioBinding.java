/*
 * Binds the item_expand_ratio layout to the iv_ratio_free image, a TextView and a plain view. Both
 * inflate methods hand the root to bind, which searches iv_ratio_free, tv_ratio, then v_ratio. It
 * returns a full binding or throws with the name of the first one not found.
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

/** A view binding for the layout {@code item_expand_ratio}. */
public final class ItemExpandRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRatioFree;

  @NonNull
  public final TextView tvRatio;

  /**
   * Kept as plain View, so no cast is applied to its lookup result and any view type under v_ratio
   * is accepted.
   */
  @NonNull
  public final View vRatio;

  private ItemExpandRatioBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivRatioFree, @NonNull TextView tvRatio, @NonNull View vRatio) {
    this.rootView = rootView;
    this.ivRatioFree = ivRatioFree;
    this.tvRatio = tvRatio;
    this.vRatio = vRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root for bind. A null parent is allowed here, but
    // not with attachToParent true, where addView would throw NullPointerException.
    View root = inflater.inflate(R.layout.item_expand_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandRatioBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that view. A missing tv_ratio after a found
    // iv_ratio_free yields a message naming tv_ratio.
    missingId: {
      id = R.id.iv_ratio_free;
      AppCompatImageView ivRatioFree = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivRatioFree == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.v_ratio;
      View vRatio = ChildViewFinder.findChildViewById(id, rootView);
      if (vRatio == null) {
        break missingId;
      }

      return new ItemExpandRatioBinding((ConstraintLayout) rootView, ivRatioFree, tvRatio, vRatio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

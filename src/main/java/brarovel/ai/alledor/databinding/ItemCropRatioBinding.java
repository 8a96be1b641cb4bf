/*
 * Binds the item_crop_ratio layout to its root container, the iv_pro image, a TextView and two
 * plain views. The inflate methods feed bind, which takes the root itself as container. It then
 * looks up iv_pro, tv_ratio, v_ratio and v_select in that order, throwing with the first missing
 * ID's name.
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

/** A view binding for the layout {@code item_crop_ratio}. */
public final class ItemCropRatioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind casts the root for this field instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final TextView tvRatio;

  /**
   * Typed as plain View, so bind stores the lookup result without a cast. vRatio and vSelect
   * accept any view class in the layout.
   */
  @NonNull
  public final View vRatio;

  @NonNull
  public final View vSelect;

  private ItemCropRatioBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivPro, @NonNull TextView tvRatio, @NonNull View vRatio, @NonNull View vSelect) {
    this.rootView = rootView;
    this.container = container;
    this.ivPro = ivPro;
    this.tvRatio = tvRatio;
    this.vRatio = vRatio;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_crop_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCropRatioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before id is first set, so a wrong root type throws ClassCastException
      // here rather than reaching the missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPro == null) {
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

      id = R.id.v_select;
      View vSelect = ChildViewFinder.findChildViewById(id, rootView);
      if (vSelect == null) {
        break missingId;
      }

      return new ItemCropRatioBinding((ConstraintLayout) rootView, container, ivPro, tvRatio, vRatio, vSelect);
    }
    // Reached only through a break, when id still holds the absent view's ID, for example v_select
    // if the other three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

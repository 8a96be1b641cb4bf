/*
 * Binds the item_add_ai_video layout to an arrow image and five text views, reached through the
 * inflate methods or through bind on an existing root. bind checks the six IDs in field order and
 * stops at the first lookup that comes back null. It then throws an exception that carries that
 * ID's resource name. Only when all six are found does it build the binding.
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

/** A view binding for the layout {@code item_add_ai_video}. */
public final class ItemAddMivoViaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBasicPrice;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPrice;

  private ItemAddMivoViaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivArrow, @NonNull TextView tv2, @NonNull TextView tvBasicPrice, @NonNull TextView tvNum, @NonNull TextView tvOff, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tv2 = tv2;
    this.tvBasicPrice = tvBasicPrice;
    this.tvNum = tvNum;
    this.tvOff = tvOff;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMivoViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMivoViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the item's own root, which bind needs. The
    // optional parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_add_ai_video, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMivoViaBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for any missing child. Each failed lookup breaks out
    // with id still set to the absent view, such as tv_off when the first four were found.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_basic_price;
      TextView tvBasicPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvBasicPrice == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new ItemAddMivoViaBinding((ConstraintLayout) rootView, ivArrow, tv2, tvBasicPrice, tvNum, tvOff, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

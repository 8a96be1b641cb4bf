/*
 * Binds the layout_new_guide1 view tree, exposing an AppCompatImageView ivHand and a TextView
 * tvTipContent under a ConstraintLayout root. Inflation through either overload delegates to bind,
 * which fetches both children by ID. bind builds the binding only when both are present; if one is
 * missing, it throws a NullPointerException that names the missing ID.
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

/** A view binding for the layout {@code layout_new_guide1}. */
public final class LayoutNewGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHand;

  @NonNull
  public final TextView tvTipContent;

  private LayoutNewGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivHand, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.ivHand = ivHand;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only affects the root's layout params; attachToParent is handled by
    // addView afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide1Binding bind(@NonNull View rootView) {
    int id;
    // ivHand is resolved before tvTipContent, so when both are absent the message names iv_hand
    // and tv_tip_content is never searched.
    missingId: {
      id = R.id.iv_hand;
      AppCompatImageView ivHand = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTipContent == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated root is another view type.
      return new LayoutNewGuide1Binding((ConstraintLayout) rootView, ivHand, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_image_feedback layout to the iv_select image and a TextView. Both inflate methods
 * pass the root to bind, which requires iv_select and then tv_desc. If either is missing, it
 * throws, naming the first one not found.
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

/** A view binding for the layout {@code item_image_feedback}. */
public final class ItemImageFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final TextView tvDesc;

  private ItemImageFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSelect, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the item's root rather than the parent, as bind needs.
    // A supplied parent only provides layout parameters.
    View root = inflater.inflate(R.layout.item_image_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup id still holds that view's ID, so a missing iv_select ends the search
    // before tv_desc is tried.
    missingId: {
      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so any other root type throws ClassCastException.
      return new ItemImageFeedbackBinding((ConstraintLayout) rootView, ivSelect, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

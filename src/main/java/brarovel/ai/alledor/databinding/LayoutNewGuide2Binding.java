/*
 * Binds the layout_new_guide2 view tree, exposing an AppCompatImageView ivEmoji and a TextView
 * tvTip under a ConstraintLayout root. Both inflate overloads inflate the layout and then call
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first ID it
 * cannot find.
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

/** A view binding for the layout {@code layout_new_guide2}. */
public final class LayoutNewGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final TextView tvTip;

  private LayoutNewGuide2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivEmoji, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root on its own. When attachToParent is true, the addView call
    // does the attaching and dereferences parent.
    View root = inflater.inflate(R.layout.layout_new_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewGuide2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run as iv_emoji and then tv_tip. A null result exits the labeled block with id still
    // set, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.iv_emoji;
      AppCompatImageView ivEmoji = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // Each child cast, and this root cast, throws ClassCastException on a type mismatch rather
      // than returning null.
      return new LayoutNewGuide2Binding((ConstraintLayout) rootView, ivEmoji, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

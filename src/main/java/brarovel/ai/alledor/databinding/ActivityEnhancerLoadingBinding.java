/*
 * Wraps the enhancer loading layout and exposes a ConstraintLayout called layoutPro and a tip
 * TextView. inflate creates activity_enhancer_loading and hands it to bind, which requires both
 * children, checks layout_pro first, and throws naming the first one missing.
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

/** A view binding for the layout {@code activity_enhancer_loading}. */
public final class ActivityEnhancerLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutPro;

  @NonNull
  public final TextView tvEnhancerTip;

  private ActivityEnhancerLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutPro, @NonNull TextView tvEnhancerTip) {
    this.rootView = rootView;
    this.layoutPro = layoutPro;
    this.tvEnhancerTip = tvEnhancerTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnhancerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhancerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enhancer_loading, parent, false);
    // Attaching after inflation keeps a single bind path. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnhancerLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If layout_pro is found but tv_enhancer_tip is not, id has already moved on, so the message
    // names tv_enhancer_tip.
    missingId: {
      id = R.id.layout_pro;
      ConstraintLayout layoutPro = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.tv_enhancer_tip;
      TextView tvEnhancerTip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvEnhancerTip == null) {
        break missingId;
      }

      // The cast requires the root of activity_enhancer_loading to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new ActivityEnhancerLoadingBinding((ConstraintLayout) rootView, layoutPro, tvEnhancerTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

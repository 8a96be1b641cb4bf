/*
 * Binds the four child views of a guide layout with a LinearLayout root, one of them an
 * AttendanceRateView. inflate creates the layout and passes its root to bind. bind looks up each
 * child by id and constructs the binding only when all four exist, otherwise it throws with the
 * missing id's resource name.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.AttendanceRateView;

public final class Guide5Binding implements ViewBinding {
  /**
   * The root type here is LinearLayout, so getRoot returns that and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AttendanceRateView, not as a platform progress widget, so only that class's own API
   * is reachable through this field.
   */
  @NonNull
  public final AttendanceRateView progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWait;

  private Guide5Binding(@NonNull LinearLayout rootView, @NonNull AttendanceRateView progressBar,
      @NonNull TextView tvProgress, @NonNull TextView tvTip, @NonNull TextView tvWait) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.tvWait = tvWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The raw int resource id names the layout to inflate; it must hold the four ids bind needs.
    // When attachToParent is true, parent must be non-null because the root is added to it
    // directly.
    View root = inflater.inflate(2131558546, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide5Binding bind(@NonNull View rootView) {
    int id;
    // Each of the four lookups breaks out on null with id set, and the code after the block
    // reports that id.
    missingId: {
      id = R.id.progressBar;
      AttendanceRateView progressBar = ChildViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ChildViewFinder.findChildViewById(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvWait;
      TextView tvWait = ChildViewFinder.findChildViewById(id, rootView);
      if (tvWait == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; a layout with another root type throws
      // ClassCastException here.
      return new Guide5Binding((LinearLayout) rootView, progressBar, tvProgress, tvTip, tvWait);
    }
    // Turns the numeric id into its resource name for the exception message, so the log shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout_limite_generate tree to its close and retry text views. The inflate
 * overloads delegate to bind, which requires both IDs and throws naming the first one missing.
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

/** A view binding for the layout {@code layout_limite_generate}. */
public final class LayoutLimiteGenerateBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnRetry;

  /**
   * Private so only bind, after finding both views, creates a binding.
   */
  private LayoutLimiteGenerateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnRetry) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is detached and has no parent layout params.
   */
  @NonNull
  public static LayoutLimiteGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLimiteGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case; the parent only provides layout params, and the flag
    // below controls attaching.
    View root = inflater.inflate(R.layout.layout_limite_generate, parent, false);
    // true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLimiteGenerateBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path reports the right ID.
    int id;
    missingId: {
      // btn_close is checked first, so a layout missing both views reports btn_close.
      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed.
      return new LayoutLimiteGenerateBinding((ConstraintLayout) rootView, btnClose, btnRetry);
    }
    // Maps the ID to a name like package:id/btn_retry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

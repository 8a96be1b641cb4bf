/*
 * Binds an inflated layout_free_surprise tree to typed references for a close text view, a
 * FrameLayout and two more text views. The inflate overloads create the tree and pass it to bind.
 * bind checks each ID in order and throws with the first missing view's resource name, or builds
 * the binding through the private constructor.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_free_surprise}. */
public final class LayoutFreeSurpriseBinding implements ViewBinding {
  /**
   * The tree root given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvUseNow;

  /**
   * Private; bind is the only caller, after all four lookups succeed.
   */
  private LayoutFreeSurpriseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull FrameLayout flRoot, @NonNull TextView tvCount, @NonNull TextView tvUseNow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flRoot = flRoot;
    this.tvCount = tvCount;
    this.tvUseNow = tvUseNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root stays detached and lacks parent layout params.
   */
  @NonNull
  public static LayoutFreeSurpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeSurpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; attachToParent is applied by hand below so bind sees the same
    // tree either way.
    View root = inflater.inflate(R.layout.layout_free_surprise, parent, false);
    // A true flag with a null parent cannot be honoured, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeSurpriseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the final message names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fl_root;
      FrameLayout flRoot = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_use_now;
      TextView tvUseNow = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvUseNow == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces here as
      // ClassCastException.
      return new LayoutFreeSurpriseBinding((ConstraintLayout) rootView, btnClose, flRoot, tvCount, tvUseNow);
    }
    // For example, if btn_close and fl_root exist but tv_count does not, id holds R.id.tv_count
    // and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an inflated layout_join_pro_tip tree to a retry text view, a nested ConstraintLayout and a
 * LinearLayout. The inflate overloads create the tree and hand it to bind. bind checks the three
 * IDs in order and throws with the first missing view's name. If all three are found, it builds
 * the binding.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_join_pro_tip}. */
public final class LayoutJoinProTipBinding implements ViewBinding {
  /**
   * Root given to bind, returned from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llNoThanks;

  /**
   * Private, so construction always passes through bind's checks.
   */
  private LayoutJoinProTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRetry, @NonNull ConstraintLayout container, @NonNull LinearLayout llNoThanks) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.container = container;
    this.llNoThanks = llNoThanks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent-derived layout params.
   */
  @NonNull
  public static LayoutJoinProTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinProTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: parent only shapes layout params, and attaching is done by
    // hand if requested.
    View root = inflater.inflate(R.layout.layout_join_pro_tip, parent, false);
    // true requires a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinProTipBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a break carries it to the error path.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.container;
      // Found by lookup like the other children, not taken from the root, which is only cast at
      // the end.
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_no_thanks;
      LinearLayout llNoThanks = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llNoThanks == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; a root that is not a ConstraintLayout fails
      // here.
      return new LayoutJoinProTipBinding((ConstraintLayout) rootView, btnRetry, container, llNoThanks);
    }
    // Resolves the ID to a name such as package:id/ll_no_thanks so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

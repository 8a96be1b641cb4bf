/*
 * Binds an inflated layout_free_trial_buy tree to a nested ConstraintLayout and two text views.
 * The inflate overloads delegate to bind, which requires each ID in order. bind throws naming the
 * first one missing and builds the binding only when all three are present.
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

/** A view binding for the layout {@code layout_free_trial_buy}. */
public final class LayoutFreeTrialBuyBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private so only bind, after its null checks, can create a binding.
   */
  private LayoutFreeTrialBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.container = container;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, giving a detached root with no parent-derived layout params.
   */
  @NonNull
  public static LayoutFreeTrialBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeTrialBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, when given, only supplies layout params, and attaching is
    // decided by the flag next.
    View root = inflater.inflate(R.layout.layout_free_trial_buy, parent, false);
    // true needs a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeTrialBuyBinding bind(@NonNull View rootView) {
    // Holds the ID under test so a break leaves it pointing at the absent view.
    int id;
    missingId: {
      // The nested container is found by ID, so this field and the root returned by getRoot are
      // two separate lookups.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv2 == null) {
        break missingId;
      }

      // Reached only with all three views non-null; a root that is not a ConstraintLayout fails on
      // this cast.
      return new LayoutFreeTrialBuyBinding((ConstraintLayout) rootView, container, tv1, tv2);
    }
    // Resolves the ID to a name such as package:id/tv2 for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

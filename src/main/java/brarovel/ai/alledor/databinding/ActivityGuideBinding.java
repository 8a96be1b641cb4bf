/*
 * Binds the activity_guide layout, whose two required children guide_1 and guide_2 are each
 * wrapped in their own nested binding. inflate creates the tree and passes the root to bind. bind
 * finds each child by id, builds its nested binding, and throws naming the first id it cannot
 * find.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guide1Binding guide1;

  @NonNull
  public final Guide2Binding guide2;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull Guide1Binding guide1,
      @NonNull Guide2Binding guide2) {
    this.rootView = rootView;
    this.guide1 = guide1;
    this.guide2 = guide2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_1;
      View guide1 = ChildViewFinder.findChildViewById(R.id.guide_1, rootView);
      if (guide1 == null) {
        break missingId;
      }
      // Guide1Binding.bind runs before guide_2 is looked up, so the first nested binding is built
      // even when guide_2 turns out to be missing.
      Guide1Binding binding_guide1 = Guide1Binding.bind(guide1);

      id = R.id.guide_2;
      View guide2 = ChildViewFinder.findChildViewById(R.id.guide_2, rootView);
      if (guide2 == null) {
        break missingId;
      }
      Guide2Binding binding_guide2 = Guide2Binding.bind(guide2);

      // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
      // both nested bindings have been built.
      return new ActivityGuideBinding((ConstraintLayout) rootView, binding_guide1, binding_guide2);
    }
    // If guide_1 is absent, the first break fires with id still R.id.guide_1, so guide_2 is never
    // checked and only guide_1 is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

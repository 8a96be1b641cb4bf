/*
 * Wraps the inflated activity_image_to_image layout in a typed holder whose child references are
 * resolved once, when bind runs. Both inflate overloads funnel into bind, which looks up each
 * required child by id in a fixed order and stops at the first one not found. That failure is
 * thrown with the missing id's resource name. The head view is handed to LayoutTopBarBinding.bind
 * and kept as that nested binding rather than as a raw View, and instances come only from bind
 * because the constructor is private.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ActivityImageToImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenContent;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final FrameLayout layoutBottomFragment;

  @NonNull
  public final LayoutTopBarBinding layoutHead;

  @NonNull
  public final View vMask;

  /**
   * Only bind calls this, after every argument has passed its null check, so the public fields are
   * never null once an instance exists.
   */
  private ActivityImageToImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenContent, @NonNull FrameLayout fullScreenFragment,
      @NonNull FrameLayout layoutBottomFragment, @NonNull LayoutTopBarBinding layoutHead,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.fullScreenContent = fullScreenContent;
    this.fullScreenFragment = fullScreenFragment;
    this.layoutBottomFragment = layoutBottomFragment;
    this.layoutHead = layoutHead;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageToImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageToImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; the parent only shapes the root's layout parameters, and
    // attaching happens by hand below, so attachToParent set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_image_to_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageToImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.full_screen_content;
      FrameLayout fullScreenContent = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenContent == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.layout_bottom_fragment;
      FrameLayout layoutBottomFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutBottomFragment == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the null check above, and any exception from the nested bind escapes here
      // before v_mask is looked up.
      LayoutTopBarBinding binding_layoutHead = LayoutTopBarBinding.bind(layoutHead);

      id = R.id.v_mask;
      View vMask = ChildViewFinder.findChildViewById(id, rootView);
      if (vMask == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityImageToImageBinding((ConstraintLayout) rootView, fullScreenContent,
          fullScreenFragment, layoutBottomFragment, binding_layoutHead, vMask);
    }
    // Reached only through a break, so id holds the first lookup that came back null; if both
    // full_screen_fragment and v_mask were absent, only full_screen_fragment is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

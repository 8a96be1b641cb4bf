/*
 * Wraps the activity_face_swap_model layout so callers reach its four required child views through
 * typed fields instead of repeated id lookups. inflate builds the view tree, optionally adds it to
 * a parent, and hands the root to bind. bind looks up each child by id and either returns a
 * complete instance or throws, naming the first id it could not find. The layout_top child is
 * exposed as a nested LayoutTopBarBinding built from the view that bind finds.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import brarovel.ai.alledor.R;

public final class ActivityFaceSwapModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fullScreenFragment;

  /**
   * Holds a nested binding, not a View: bind finds the layout_top view and passes it to
   * LayoutTopBarBinding.bind.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final TabLayout tabModelStyle;

  @NonNull
  public final ViewPager2 vpModel;

  private ActivityFaceSwapModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fullScreenFragment, @NonNull LayoutTopBarBinding layoutTop,
      @NonNull TabLayout tabModelStyle, @NonNull ViewPager2 vpModel) {
    this.rootView = rootView;
    this.fullScreenFragment = fullScreenFragment;
    this.layoutTop = layoutTop;
    this.tabModelStyle = tabModelStyle;
    this.vpModel = vpModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. parent only supplies LayoutParams
    // here, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_swap_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(R.id.full_screen_fragment, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ChildViewFinder.findChildViewById(R.id.layout_top, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so LayoutTopBarBinding.bind has
      // already run even if tab_model_style or vp_model turns out to be missing.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.tab_model_style;
      TabLayout tabModelStyle = (TabLayout) ChildViewFinder.findChildViewById(R.id.tab_model_style, rootView);
      if (tabModelStyle == null) {
        break missingId;
      }

      id = R.id.vp_model;
      ViewPager2 vpModel = (ViewPager2) ChildViewFinder.findChildViewById(R.id.vp_model, rootView);
      if (vpModel == null) {
        break missingId;
      }

      return new ActivityFaceSwapModelBinding((ConstraintLayout) rootView, fullScreenFragment,
          binding_layoutTop, tabModelStyle, vpModel);
    }
    // Example: if vp_model is absent, the first three lookups pass, id ends as R.id.vp_model, and
    // the message ends with id/vp_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

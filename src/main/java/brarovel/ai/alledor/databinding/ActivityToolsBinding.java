/*
 * Binds the tools layout: two FrameLayouts and the layout_top_bar include, which is wrapped in a
 * LayoutTopBarBinding. It follows the same inflate-then-bind path: inflation never attaches,
 * addView attaches on request, and bind throws naming the first id it cannot find.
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

public final class ActivityToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  private ActivityToolsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout fullScreenFragment, @NonNull LayoutTopBarBinding layoutTopBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.fullScreenFragment = fullScreenFragment;
    this.layoutTopBar = layoutTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. When attachToParent is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.activity_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the constructor, and id then holds that lookup's id.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Plain View with no cast; its type matters only to LayoutTopBarBinding.bind.
      View layoutTopBar = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Runs after both FrameLayouts were found, so any requirement of the top bar's own binding
      // is checked last.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      return new ActivityToolsBinding((ConstraintLayout) rootView, flContent, fullScreenFragment,
          binding_layoutTopBar);
    }
    // For example, a missing fl_content yields a message ending in id/fl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_bg_expansion_help layout to typed fields under its ConstraintLayout root.
 * These are a cancel image, two tip rows, a top Space, a title TextView and a plain top-bar view.
 * Either inflate overload produces the root and hands it to bind. bind checks the six children in
 * order and throws on the first one missing, so a returned instance always has every field set.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class FragmentBgExpansionHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayout llTip1;

  @NonNull
  public final LinearLayout llTip2;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTopBar;

  private FragmentBgExpansionHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayout llTip1,
      @NonNull LinearLayout llTip2, @NonNull Space spaceTop, @NonNull TextView tvTitle,
      @NonNull View viewTopBar) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.llTip1 = llTip1;
    this.llTip2 = llTip2;
    this.spaceTop = spaceTop;
    this.tvTitle = tvTitle;
    this.viewTopBar = viewTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBgExpansionHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBgExpansionHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params and attaches afterwards. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bg_expansion_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBgExpansionHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup's id. If iv_cancel and ll_tip_1 exist but ll_tip_2
    // does not, the error names ll_tip_2, and the remaining three views are not searched.
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_tip_1;
      LinearLayout llTip1 = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llTip1 == null) {
        break missingId;
      }

      id = R.id.ll_tip_2;
      LinearLayout llTip2 = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llTip2 == null) {
        break missingId;
      }

      id = R.id.space_top;
      // If the view under space_top is not a Space, the cast throws ClassCastException instead of
      // reporting a missing id.
      Space spaceTop = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top_bar;
      // viewTopBar is kept as a plain View without a cast, so its view class in the layout can
      // change freely.
      View viewTopBar = ChildViewFinder.findChildViewById(id, rootView);
      if (viewTopBar == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found. A non-ConstraintLayout root
      // fails here with ClassCastException.
      return new FragmentBgExpansionHelpBinding((ConstraintLayout) rootView, ivCancel, llTip1,
          llTip2, spaceTop, tvTitle, viewTopBar);
    }
    // The int id is converted to its resource name so the unchecked exception identifies which
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_model_choose layout into one object holding typed references to its root and
 * ten required child views. inflate builds the view tree and hands its root to bind. bind looks
 * each child up by id and passes the results to the private constructor, and it also works on a
 * tree inflated elsewhere. A missing id makes bind throw instead of returning a partial binding.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_model_choose}. */
public final class ActivityModelChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameGuide;

  @NonNull
  public final AppCompatImageView ivAddHead;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final ConstraintLayout layoutJoinPro;

  /**
   * Holds a nested binding made from the view with id layout_top, not that view itself; the
   * included layout's children are reached through this object.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final RecyclerView recyclerHead;

  @NonNull
  public final RecyclerView recyclerModel;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final TextView tvGenerate;

  private ActivityModelChooseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameGuide, @NonNull AppCompatImageView ivAddHead, @NonNull AppCompatImageView ivArrow, @NonNull ConstraintLayout layoutJoinPro, @NonNull LayoutTopBarBinding layoutTop, @NonNull MagpicLoadingView magpicLoadingView, @NonNull RecyclerView recyclerHead, @NonNull RecyclerView recyclerModel, @NonNull RelativeLayout rlGuide, @NonNull TextView tvGenerate) {
    this.rootView = rootView;
    this.frameGuide = frameGuide;
    this.ivAddHead = ivAddHead;
    this.ivArrow = ivArrow;
    this.layoutJoinPro = layoutJoinPro;
    this.layoutTop = layoutTop;
    this.magpicLoadingView = magpicLoadingView;
    this.recyclerHead = recyclerHead;
    this.recyclerModel = recyclerModel;
    this.rlGuide = rlGuide;
    this.tvGenerate = tvGenerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: with true, LayoutInflater would return
    // the parent instead of the layout's root, and bind must receive the root. A given parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_model_choose, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelChooseBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labeled block, and id was set just before
    // that lookup, so the code after the block knows which view to report. Only a run where all
    // ten lookups succeed reaches the return inside.
    missingId: {
      id = R.id.frame_guide;
      FrameLayout frameGuide = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (frameGuide == null) {
        break missingId;
      }

      id = R.id.iv_add_head;
      AppCompatImageView ivAddHead = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAddHead == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_join_pro;
      ConstraintLayout layoutJoinPro = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutJoinPro == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding right away, before
      // magpic_loading_view and the later views are looked up.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.recycler_head;
      RecyclerView recyclerHead = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerHead == null) {
        break missingId;
      }

      id = R.id.recycler_model;
      RecyclerView recyclerModel = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerModel == null) {
        break missingId;
      }

      id = R.id.rl_guide;
      RelativeLayout rlGuide = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rlGuide == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvGenerate == null) {
        break missingId;
      }

      return new ActivityModelChooseBinding((ConstraintLayout) rootView, frameGuide, ivAddHead, ivArrow, layoutJoinPro, binding_layoutTop, magpicLoadingView, recyclerHead, recyclerModel, rlGuide, tvGenerate);
    }
    // Reached only by a break. If recycler_head is absent, frame_guide through magpic_loading_view
    // are found, id still equals R.id.recycler_head, and the message ends with a name of the form
    // package:id/recycler_head. Views after it are not checked, so one missing id is reported per
    // call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

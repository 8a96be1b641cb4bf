/*
 * Collects the 23 required views of the expand-image layout into final typed fields, one of them a
 * nested LayoutTopBarBinding rather than a raw view. inflate builds activity_expand_image, and
 * both paths end in bind, which finds the children one by one in a fixed order, stops at the first
 * absent id and throws with its resource name. The constructor is private and only bind calls it,
 * so every field is non-null once an instance exists.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.ExpandImageView;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_expand_image}. */
public final class ActivityExpandImageBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; it is the only thing getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTry;

  @NonNull
  public final ExpandImageView expandImageView;

  @NonNull
  public final AppCompatImageView ivSelectProportional;

  @NonNull
  public final AppCompatImageView ivSelectRatio;

  @NonNull
  public final ConstraintLayout layoutProportionalCircle;

  @NonNull
  public final ConstraintLayout layoutProportionalText;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final RecyclerView rvRatio;

  @NonNull
  public final AppCompatSeekBar seekbarProportional;

  /**
   * Holds a binding for the included top bar instead of the bar view itself, so the bar's views
   * are reached through that object.
   */
  @NonNull
  public final LayoutTopBarBinding topBar;

  /**
   * Typed as a plain View with no cast applied, so any view class under try_bg satisfies bind.
   */
  @NonNull
  public final View tryBg;

  /**
   * tv1 to tv5 are five separate TextView fields, each with its own id and null check, not a list.
   * Code that handles all five must name each one.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvProportional;

  @NonNull
  public final TextView tvRatio;

  /**
   * Likewise, v_circle1 through v_circle5 are five separate View fields, looked up without a cast.
   */
  @NonNull
  public final View vCircle1;

  @NonNull
  public final View vCircle2;

  @NonNull
  public final View vCircle3;

  @NonNull
  public final View vCircle4;

  @NonNull
  public final View vCircle5;

  /**
   * Twenty-four parameters: the root first, then the 23 children in bind's lookup order. Many
   * share the TextView or View type, so a misordered argument compiles and only shows as the wrong
   * view in a field.
   */
  private ActivityExpandImageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTry, @NonNull ExpandImageView expandImageView, @NonNull AppCompatImageView ivSelectProportional, @NonNull AppCompatImageView ivSelectRatio, @NonNull ConstraintLayout layoutProportionalCircle, @NonNull ConstraintLayout layoutProportionalText, @NonNull MagpicLoadingView magpicLoadingView, @NonNull RecyclerView rvRatio, @NonNull AppCompatSeekBar seekbarProportional, @NonNull LayoutTopBarBinding topBar, @NonNull View tryBg, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvProportional, @NonNull TextView tvRatio, @NonNull View vCircle1, @NonNull View vCircle2, @NonNull View vCircle3, @NonNull View vCircle4, @NonNull View vCircle5) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.expandImageView = expandImageView;
    this.ivSelectProportional = ivSelectProportional;
    this.ivSelectRatio = ivSelectRatio;
    this.layoutProportionalCircle = layoutProportionalCircle;
    this.layoutProportionalText = layoutProportionalText;
    this.magpicLoadingView = magpicLoadingView;
    this.rvRatio = rvRatio;
    this.seekbarProportional = seekbarProportional;
    this.topBar = topBar;
    this.tryBg = tryBg;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvProportional = tvProportional;
    this.tvRatio = tvRatio;
    this.vCircle1 = vCircle1;
    this.vCircle2 = vCircle2;
    this.vCircle3 = vCircle3;
    this.vCircle4 = vCircle4;
    this.vCircle5 = vCircle5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView by hand keeps attachment separate from inflation, so
    // bind always receives the root itself and not the parent. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_expand_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandImageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up. Each break leaves it on the failing one, so one throw handles
    // all 23 checks.
    int id;
    missingId: {
      id = R.id.btn_try;
      // Each cast trusts the layout's declared type for that id; a different type throws
      // ClassCastException instead of the missing-view exception.
      TextView btnTry = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.expand_image_view;
      ExpandImageView expandImageView = (ExpandImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.iv_select_proportional;
      AppCompatImageView ivSelectProportional = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSelectProportional == null) {
        break missingId;
      }

      id = R.id.iv_select_ratio;
      AppCompatImageView ivSelectRatio = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSelectRatio == null) {
        break missingId;
      }

      id = R.id.layout_proportional_circle;
      ConstraintLayout layoutProportionalCircle = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutProportionalCircle == null) {
        break missingId;
      }

      id = R.id.layout_proportional_text;
      ConstraintLayout layoutProportionalText = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutProportionalText == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_ratio;
      RecyclerView rvRatio = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvRatio == null) {
        break missingId;
      }

      id = R.id.seekbar_proportional;
      AppCompatSeekBar seekbarProportional = (AppCompatSeekBar) ChildViewFinder.findChildViewById(id, rootView);
      if (seekbarProportional == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // Fetched as a bare View and wrapped only after the null check, so LayoutTopBarBinding.bind
      // never receives null from this step.
      View topBar = ChildViewFinder.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the top bar's own binding is built even when a
      // later view such as try_bg turns out to be missing and bind then throws.
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.try_bg;
      View tryBg = ChildViewFinder.findChildViewById(id, rootView);
      if (tryBg == null) {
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

      id = R.id.tv3;
      TextView tv3 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_proportional;
      TextView tvProportional = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvProportional == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.v_circle1;
      View vCircle1 = ChildViewFinder.findChildViewById(id, rootView);
      if (vCircle1 == null) {
        break missingId;
      }

      id = R.id.v_circle2;
      View vCircle2 = ChildViewFinder.findChildViewById(id, rootView);
      if (vCircle2 == null) {
        break missingId;
      }

      id = R.id.v_circle3;
      View vCircle3 = ChildViewFinder.findChildViewById(id, rootView);
      if (vCircle3 == null) {
        break missingId;
      }

      id = R.id.v_circle4;
      View vCircle4 = ChildViewFinder.findChildViewById(id, rootView);
      if (vCircle4 == null) {
        break missingId;
      }

      id = R.id.v_circle5;
      View vCircle5 = ChildViewFinder.findChildViewById(id, rootView);
      if (vCircle5 == null) {
        break missingId;
      }

      // Reached only when all lookups passed. binding_topBar fills the topBar slot, and the cast
      // of rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityExpandImageBinding((ConstraintLayout) rootView, btnTry, expandImageView, ivSelectProportional, ivSelectRatio, layoutProportionalCircle, layoutProportionalText, magpicLoadingView, rvRatio, seekbarProportional, binding_topBar, tryBg, tv1, tv2, tv3, tv4, tv5, tvProportional, tvRatio, vCircle1, vCircle2, vCircle3, vCircle4, vCircle5);
    }
    // Reports only the first gap in lookup order: with both tv3 and v_circle1 absent, id stops at
    // tv3 and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

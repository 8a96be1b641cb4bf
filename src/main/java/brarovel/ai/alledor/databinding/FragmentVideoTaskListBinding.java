/*
 * Gives typed access to the views of the video task list layout, whose root is a ConstraintLayout.
 * A caller either inflates the layout through inflate, which hands the new root to bind, or passes
 * an existing root straight to bind. bind looks up each required child by id and wraps the
 * included top bar in its own LayoutTopBarBinding before the private constructor stores
 * everything. If a child is absent, bind throws instead of returning a partly filled object, so
 * every public field of an instance it returns is set.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.LinearGradientTextView;

public final class FragmentVideoTaskListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayoutBanner;

  @NonNull
  public final AppCompatImageView ivCloseBanner;

  @NonNull
  public final AppCompatImageView ivEmptyIcon;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayout layoutNotificationBanner;

  @NonNull
  public final ConstraintLayout layoutTipBanner;

  /**
   * This is a nested binding, not a view: reach the top bar's children through its fields and its
   * container through its getRoot.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final LinearGradientTextView tvCreateNow;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final AppCompatTextView tvTipBanner;

  /**
   * The constructor is private, so instances come only from bind, after every lookup there has
   * succeeded.
   */
  private FragmentVideoTaskListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayoutBanner, @NonNull AppCompatImageView ivCloseBanner,
      @NonNull AppCompatImageView ivEmptyIcon, @NonNull AppCompatImageView ivTip,
      @NonNull LinearLayout layoutNotificationBanner, @NonNull ConstraintLayout layoutTipBanner,
      @NonNull LayoutTopBarBinding layoutTop, @NonNull RecyclerView rvTaskList,
      @NonNull Space spaceTop, @NonNull LinearGradientTextView tvCreateNow,
      @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvEnable,
      @NonNull AppCompatTextView tvTipBanner) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.ivCloseBanner = ivCloseBanner;
    this.ivEmptyIcon = ivEmptyIcon;
    this.ivTip = ivTip;
    this.layoutNotificationBanner = layoutNotificationBanner;
    this.layoutTipBanner = layoutTipBanner;
    this.layoutTop = layoutTop;
    this.rvTaskList = rvTaskList;
    this.spaceTop = spaceTop;
    this.tvCreateNow = tvCreateNow;
    this.tvEmpty = tvEmpty;
    this.tvEnable = tvEnable;
    this.tvTipBanner = tvTipBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root comes back unattached, and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static FragmentVideoTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies context for the
    // root's layout params; attaching happens just below. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTaskListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every successful path returns from inside this labeled block, so the code after it runs only
    // when some lookup gave null.
    missingId: {
      id = R.id.adLayoutBanner;
      FrameLayout adLayoutBanner = ChildViewFinder.findChildViewById(id, rootView);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.ivCloseBanner;
      AppCompatImageView ivCloseBanner = ChildViewFinder.findChildViewById(id, rootView);
      if (ivCloseBanner == null) {
        break missingId;
      }

      id = R.id.ivEmptyIcon;
      AppCompatImageView ivEmptyIcon = ChildViewFinder.findChildViewById(id, rootView);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.ivTip;
      AppCompatImageView ivTip = ChildViewFinder.findChildViewById(id, rootView);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.layoutNotificationBanner;
      LinearLayout layoutNotificationBanner = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutNotificationBanner == null) {
        break missingId;
      }

      id = R.id.layoutTipBanner;
      ConstraintLayout layoutTipBanner = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTipBanner == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // Fetched as a plain View because it is only handed to LayoutTopBarBinding.bind; the field
      // keeps that binding, not this view.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.rvTaskList;
      RecyclerView rvTaskList = ChildViewFinder.findChildViewById(id, rootView);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvCreateNow;
      LinearGradientTextView tvCreateNow = ChildViewFinder.findChildViewById(id, rootView);
      if (tvCreateNow == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = ChildViewFinder.findChildViewById(id, rootView);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEnable;
      TextView tvEnable = ChildViewFinder.findChildViewById(id, rootView);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tvTipBanner;
      AppCompatTextView tvTipBanner = ChildViewFinder.findChildViewById(id, rootView);
      if (tvTipBanner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new FragmentVideoTaskListBinding((ConstraintLayout) rootView, adLayoutBanner,
          ivCloseBanner, ivEmptyIcon, ivTip, layoutNotificationBanner, layoutTipBanner,
          binding_layoutTop, rvTaskList, spaceTop, tvCreateNow, tvEmpty, tvEnable, tvTipBanner);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tvEmpty, for
    // example, gives a message ending in "id/tvEmpty".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; lookups after it never run, so other
    // absent views stay unreported until this one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

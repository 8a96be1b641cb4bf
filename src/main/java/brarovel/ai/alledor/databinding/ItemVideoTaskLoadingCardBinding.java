/*
 * Binds an inflated item_video_task_loading_card tree to typed fields for its cover image,
 * progress bar and three text views. The inflate overloads create the tree and delegate to bind.
 * bind resolves every child by ID in a fixed order, throws on the first one missing, and otherwise
 * builds the binding through the private constructor.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code item_video_task_loading_card}. */
public final class ItemVideoTaskLoadingCardBinding implements ViewBinding {
  /**
   * Root handed to bind, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in and every field is non-null once built.
   */
  private ItemVideoTaskLoadingCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull ProgressBar progressBar, @NonNull TextView tvCreateTime, @NonNull TextView tvProgress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.progressBar = progressBar;
    this.tvCreateTime = tvCreateTime;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the returned root is detached and carries no parent-derived layout params.
   */
  @NonNull
  public static ItemVideoTaskLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTaskLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given; the parent only shapes layout params, and
    // the flag below decides whether to add the view.
    View root = inflater.inflate(R.layout.item_video_task_loading_card, parent, false);
    // With true, parent must be non-null or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTaskLoadingCardBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the break target knows which view was absent.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one met is
      // reported.
      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes every child lookup and then
      // fails with ClassCastException.
      return new ItemVideoTaskLoadingCardBinding((ConstraintLayout) rootView, ivCover, progressBar, tvCreateTime, tvProgress, tvTitle);
    }
    // Converts the ID to a name such as package:id/tv_title so the error shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

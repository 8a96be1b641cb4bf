/*
 * Binds an inflated layout_ai_explore_header tree to typed references for four image views and
 * four text views, paired by name. The inflate overloads build the tree from the layout resource
 * and hand it to bind. bind checks each of the eight IDs in turn and throws with the resource name
 * of the first one not found. Only a full set of non-null views reaches the private constructor,
 * so every public field can be used without null checks.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_ai_explore_header}. */
public final class LayoutAiExploreHeaderBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot and kept private.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAiFilter;

  @NonNull
  public final AppCompatImageView ivAiTools;

  @NonNull
  public final AppCompatImageView ivMivoVia;

  @NonNull
  public final AppCompatImageView ivMyVideos;

  @NonNull
  public final TextView tvAiFilter;

  @NonNull
  public final TextView tvAiTools;

  @NonNull
  public final TextView tvMivoVia;

  @NonNull
  public final TextView tvMyVideos;

  /**
   * Private so that construction always goes through bind's null checks.
   */
  private LayoutAiExploreHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivAiFilter, @NonNull AppCompatImageView ivAiTools, @NonNull AppCompatImageView ivMivoVia, @NonNull AppCompatImageView ivMyVideos, @NonNull TextView tvAiFilter, @NonNull TextView tvAiTools, @NonNull TextView tvMivoVia, @NonNull TextView tvMyVideos) {
    this.rootView = rootView;
    this.ivAiFilter = ivAiFilter;
    this.ivAiTools = ivAiTools;
    this.ivMivoVia = ivMivoVia;
    this.ivMyVideos = ivMyVideos;
    this.tvAiFilter = tvAiFilter;
    this.tvAiTools = tvAiTools;
    this.tvMivoVia = tvMivoVia;
    this.tvMyVideos = tvMyVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  @NonNull
  public static LayoutAiExploreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiExploreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; a non-null parent only supplies layout params, and attaching
    // happens by hand next.
    View root = inflater.inflate(R.layout.layout_ai_explore_header, parent, false);
    // Requires a non-null parent when true; the one-argument overload never sets it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiExploreHeaderBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the code after the labeled block reports the right view.
    int id;
    missingId: {
      // The four image views are checked before the four text views; with several views missing,
      // the earliest in this order is named.
      id = R.id.iv_ai_filter;
      AppCompatImageView ivAiFilter = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAiFilter == null) {
        break missingId;
      }

      id = R.id.iv_ai_tools;
      AppCompatImageView ivAiTools = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAiTools == null) {
        break missingId;
      }

      id = R.id.iv_mivo_via;
      AppCompatImageView ivMivoVia = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMivoVia == null) {
        break missingId;
      }

      id = R.id.iv_my_videos;
      AppCompatImageView ivMyVideos = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMyVideos == null) {
        break missingId;
      }

      id = R.id.tv_ai_filter;
      TextView tvAiFilter = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvAiFilter == null) {
        break missingId;
      }

      id = R.id.tv_ai_tools;
      TextView tvAiTools = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvAiTools == null) {
        break missingId;
      }

      id = R.id.tv_mivo_via;
      TextView tvMivoVia = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvMivoVia == null) {
        break missingId;
      }

      id = R.id.tv_my_videos;
      TextView tvMyVideos = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvMyVideos == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a root of another type
      // fails here rather than earlier.
      return new LayoutAiExploreHeaderBinding((ConstraintLayout) rootView, ivAiFilter, ivAiTools, ivMivoVia, ivMyVideos, tvAiFilter, tvAiTools, tvMivoVia, tvMyVideos);
    }
    // Maps the ID to its resource name. For example, if tv_ai_tools is the first missing view, the
    // message ends with package:id/tv_ai_tools.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException to mark a required view that the layout does not provide.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

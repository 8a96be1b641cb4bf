/*
 * Binds the layout_ai_video_add_success view tree to typed fields: the ConstraintLayout root plus
 * the TextViews tvCount and tvVideos. Both inflate overloads end in bind, and bind can also be
 * called directly on a root that was already inflated. It looks up each child by ID and constructs
 * the binding only after every lookup has returned non-null; otherwise it throws with the ID that
 * was missing.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_ai_video_add_success}. */
public final class LayoutMivoViaAddSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvVideos;

  private LayoutMivoViaAddSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvVideos) {
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvVideos = tvVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMivoViaAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMivoViaAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can give the root layout
    // params from the parent without attaching it. Attaching is the separate addView call below,
    // so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_ai_video_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMivoViaAddSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that came back
    // null; for example, a found tv_count and a missing tv_videos report tv_videos.
    missingId: {
      id = R.id.tv_count;
      TextView tvCount = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_videos;
      TextView tvVideos = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvVideos == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root view is not a
      // ConstraintLayout.
      return new LayoutMivoViaAddSuccessBinding((ConstraintLayout) rootView, tvCount, tvVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

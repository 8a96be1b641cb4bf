/*
 * Wraps the fragment_image_preview layout, exposing a close icon, a PhotoView and a ProgressBar
 * alongside the root. inflate creates the tree and passes it to bind. bind looks up iv_close,
 * iv_photo and progress_bar in that order and throws at the first one that is absent, so a
 * returned binding always has all three views.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import com.github.chrisbanes.photoview.PhotoView;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_image_preview}. */
public final class FragmentImagePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * PhotoView comes from the chrisbanes photoview library. The cast in bind needs the layout to
   * declare that class or a subclass under iv_photo.
   */
  @NonNull
  public final PhotoView ivPhoto;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull PhotoView ivPhoto, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      // On a null result the break skips the remaining lookups, and id still equals R.id.iv_close,
      // which the error message then names.
      AppCompatImageView ivClose = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      PhotoView ivPhoto = (PhotoView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentImagePreviewBinding((ConstraintLayout) rootView, ivClose, ivPhoto, progressBar);
    }
    // This is reached only through a break, so id is always the id of the first view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import brarovel.ai.alledor.R;

/** A view binding for the layout {@code item_preview}. */
public final class ItemPreviewBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull
  private final FrameLayout rootView;

  /** A view binding field that refers to the view with the id {@code iv_image}. */
  @NonNull
  public final PhotoView ivImage;

  /** A view binding field that refers to the view with the id {@code progress_bar}. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * This root has no public alias field, unlike the ConstraintLayout layouts. Only getRoot exposes
   * it.
   */
  private ItemPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds to an existing view hierarchy.
   *
   * @param rootView The root view of the inflated layout.
   * @return The binding for that hierarchy.
   * @throws NullPointerException If a required child view is missing.
   */
  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The first absent child, iv_image before progress_bar, ends the block with its id kept for
    // the message.
    missingId: {
      id = R.id.iv_image;
      // iv_image must be a PhotoView from the PhotoView library. An ImageView of another class
      // fails this cast.
      PhotoView ivImage = (PhotoView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast only here, after both children were found. A missing child is reported
      // before a wrong root class would throw ClassCastException.
      return new ItemPreviewBinding((FrameLayout) rootView, ivImage, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Emulates
   * {@link LayoutInflater#inflate(int, ViewGroup)}.
   *
   * @param inflater The LayoutInflater used to inflate the XML resource.
   * @return A new view hierarchy.
   */
  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Emulates
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   *
   * @param inflater The LayoutInflater used to inflate the XML resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent is only used to create the correct subclass of LayoutParams
   *     for the root view in the XML.
   * @return A new view hierarchy.
   */
  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the value passed to bind is the FrameLayout root of this
    // layout.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import brarovel.ai.alledor.widget.RoundImageView;

/** A view binding for the layout {@code item_new_image_type}. */
public final class ItemNewImageTypeBinding implements ViewBinding {
  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ConstraintLayout container;

  /** A view binding field that refers to the view with the id {@code iv_image}. */
  @NonNull
  public final RoundImageView ivImage;

  /** A view binding field that refers to the view with the id {@code lav_image}. */
  @NonNull
  public final LottieAnimationView lavImage;

  /** A view binding field that refers to the view with the id {@code lav_main_image}. */
  @NonNull
  public final LottieAnimationView lavMainImage;

  /** A view binding field that refers to the view with the id {@code rfl_lottie}. */
  @NonNull
  public final RoundFrameLayout rflLottie;

  /** A view binding field that refers to the view with the id {@code tv_title}. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as container; getRoot and container always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNewImageTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundImageView ivImage,
      @NonNull LottieAnimationView lavImage, @NonNull LottieAnimationView lavMainImage,
      @NonNull RoundFrameLayout rflLottie, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.lavImage = lavImage;
    this.lavMainImage = lavMainImage;
    this.rflLottie = rflLottie;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ItemNewImageTypeBinding bind(@NonNull View rootView) {
    // A root of any class but ConstraintLayout throws ClassCastException before any child lookup
    // is attempted.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Leaving the block early means one required child was not found, and id holds that child's
    // id. The lookup order decides which id is named when several are missing.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lav_image;
      // Two Lottie views are bound, lav_image and lav_main_image. Each must exist with its own id,
      // and neither stands in for the other.
      LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.lav_main_image;
      LottieAnimationView lavMainImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavMainImage == null) {
        break missingId;
      }

      id = R.id.rfl_lottie;
      // rfl_lottie must be a RoundFrameLayout, or the cast throws ClassCastException.
      RoundFrameLayout rflLottie = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rflLottie == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewImageTypeBinding((ConstraintLayout) rootView, container, ivImage, lavImage,
          lavMainImage, rflLottie, tvTitle);
    }
    // Converts the missing id to its resource name for the message. An id unknown to the app's
    // resources throws Resources.NotFoundException here.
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
  public static ItemNewImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemNewImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so bind sees this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_new_image_type, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

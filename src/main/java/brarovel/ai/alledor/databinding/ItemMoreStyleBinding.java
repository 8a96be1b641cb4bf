package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import brarovel.ai.alledor.widget.RoundImageView;

/** A view binding for the layout {@code item_more_style}. */
public final class ItemMoreStyleBinding implements ViewBinding {
  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ConstraintLayout container;

  /** A view binding field that refers to the view with the id {@code fl_image}. */
  @NonNull
  public final RoundFrameLayout flImage;

  /** A view binding field that refers to the view with the id {@code iv_collage}. */
  @NonNull
  public final AppCompatImageView ivCollage;

  /** A view binding field that refers to the view with the id {@code iv_pro}. */
  @NonNull
  public final AppCompatImageView ivPro;

  /** A view binding field that refers to the view with the id {@code iv_select}. */
  @NonNull
  public final AppCompatImageView ivSelect;

  /** A view binding field that refers to the view with the id {@code lav_image}. */
  @NonNull
  public final LottieAnimationView lavImage;

  /** A view binding field that refers to the view with the id {@code riv_image}. */
  @NonNull
  public final RoundImageView rivImage;

  /** A view binding field that refers to the view with the id {@code tv_new}. */
  @NonNull
  public final TextView tvNew;

  /** A view binding field that refers to the view with the id {@code tv_title}. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as container; both are set from the one view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMoreStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundFrameLayout flImage,
      @NonNull AppCompatImageView ivCollage, @NonNull AppCompatImageView ivPro,
      @NonNull AppCompatImageView ivSelect, @NonNull LottieAnimationView lavImage,
      @NonNull RoundImageView rivImage, @NonNull TextView tvNew, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.flImage = flImage;
    this.ivCollage = ivCollage;
    this.ivPro = ivPro;
    this.ivSelect = ivSelect;
    this.lavImage = lavImage;
    this.rivImage = rivImage;
    this.tvNew = tvNew;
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
  public static ItemMoreStyleBinding bind(@NonNull View rootView) {
    // Cast up front, so a root of another class throws ClassCastException before any id is
    // checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // All eight children are required. The first missing one, in the order fl_image, iv_collage,
    // iv_pro, iv_select, lav_image, riv_image, tv_new, tv_title, ends the block with its id kept
    // for the message.
    missingId: {
      id = R.id.fl_image;
      RoundFrameLayout flImage = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_collage;
      AppCompatImageView ivCollage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCollage == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.lav_image;
      // In this layout lav_image is a LottieAnimationView. Other layouts use the same id name for
      // a different class, so the cast is specific to this layout.
      LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.riv_image;
      RoundImageView rivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivImage == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMoreStyleBinding((ConstraintLayout) rootView, container, flImage, ivCollage,
          ivPro, ivSelect, lavImage, rivImage, tvNew, tvTitle);
    }
    // Throws Resources.NotFoundException rather than the NullPointerException below if id cannot
    // be resolved to a name.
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
  public static ItemMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no LayoutParams until a
    // parent assigns them on attach.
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
  public static ItemMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets this layout's root rather than the parent. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.item_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundImageView;

/** A view binding for the layout {@code item_result}. */
public final class ItemResultBinding implements ViewBinding {
  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ConstraintLayout container;

  /** A view binding field that refers to the view with the id {@code iv_pro}. */
  @NonNull
  public final AppCompatImageView ivPro;

  /** A view binding field that refers to the view with the id {@code iv_select}. */
  @NonNull
  public final AppCompatImageView ivSelect;

  /** A view binding field that refers to the view with the id {@code lav_load}. */
  @NonNull
  public final LottieAnimationView lavLoad;

  /** A view binding field that refers to the view with the id {@code riv_image}. */
  @NonNull
  public final RoundImageView rivImage;

  /**
   * Same object as container. Both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivPro,
      @NonNull AppCompatImageView ivSelect, @NonNull LottieAnimationView lavLoad,
      @NonNull RoundImageView rivImage) {
    this.rootView = rootView;
    this.container = container;
    this.ivPro = ivPro;
    this.ivSelect = ivSelect;
    this.lavLoad = lavLoad;
    this.rivImage = rivImage;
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
  public static ItemResultBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before missing children are checked.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Lookups run iv_pro, iv_select, lav_load, riv_image. The first absent one ends the block with
    // its id kept in id for the message.
    missingId: {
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

      id = R.id.lav_load;
      // lav_load must be a LottieAnimationView, or the cast throws ClassCastException.
      LottieAnimationView lavLoad = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavLoad == null) {
        break missingId;
      }

      id = R.id.riv_image;
      RoundImageView rivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivImage == null) {
        break missingId;
      }

      return new ItemResultBinding((ConstraintLayout) rootView, container, ivPro, ivSelect, lavLoad,
          rivImage);
    }
    // Converts the missing id to its resource name. An id unknown to the app's resources throws
    // Resources.NotFoundException here.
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
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives this layout's root. Attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.item_result, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true. A null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }
}

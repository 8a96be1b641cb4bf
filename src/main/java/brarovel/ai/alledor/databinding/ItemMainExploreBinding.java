/*
 * Binds the item_main_explore layout to its root container and seven children: a collage image,
 * two Lottie views, a RoundImageView, two text views and a plain view. bind reuses the root as
 * container, then looks up the seven children in field order. It gives up at the first null result
 * and throws with that ID's resource name. The inflate methods build the root and pass it to bind,
 * so every path to a binding goes through these checks.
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
import brarovel.ai.alledor.widget.RoundImageView;
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code item_main_explore}. */
public final class ItemMainExploreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivCollage;

  @NonNull
  public final LottieAnimationView lavImage;

  @NonNull
  public final LottieAnimationView lavMainImage;

  @NonNull
  public final RoundImageView rivImage;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as plain View, so its lookup result is stored uncast and any view class under v_title is
   * accepted.
   */
  @NonNull
  public final View vTitle;

  private ItemMainExploreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivCollage, @NonNull LottieAnimationView lavImage, @NonNull LottieAnimationView lavMainImage, @NonNull RoundImageView rivImage, @NonNull TextView tvNew, @NonNull TextView tvTitle, @NonNull View vTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivCollage = ivCollage;
    this.lavImage = lavImage;
    this.lavMainImage = lavMainImage;
    this.rivImage = rivImage;
    this.tvNew = tvNew;
    this.tvTitle = tvTitle;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned View is the item root. A supplied parent only provides
    // layout parameters, and attachment happens below when asked.
    View root = inflater.inflate(R.layout.item_main_explore, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null, since attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainExploreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, with id left on the absent view. If
    // lav_main_image is missing, the message names it, and riv_image, tv_new, tv_title and v_title
    // are never searched.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_collage;
      AppCompatImageView ivCollage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCollage == null) {
        break missingId;
      }

      id = R.id.lav_image;
      LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.lav_main_image;
      LottieAnimationView lavMainImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavMainImage == null) {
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

      id = R.id.v_title;
      View vTitle = ChildViewFinder.findChildViewById(id, rootView);
      if (vTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views, so every @NonNull field is
      // filled.
      return new ItemMainExploreBinding((ConstraintLayout) rootView, container, ivCollage, lavImage, lavMainImage, rivImage, tvNew, tvTitle, vTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

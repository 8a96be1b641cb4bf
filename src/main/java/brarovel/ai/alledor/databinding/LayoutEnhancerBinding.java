/*
 * Binds an inflated layout_enhancer tree to typed references for its buttons, image, nested
 * container and two app widgets. It also keeps a plain View field for touch_outside. The inflate
 * overloads create the tree and delegate to bind. bind looks up each ID in a fixed order and
 * throws with the missing view's resource name. Otherwise it calls the private constructor, so all
 * eight public fields are non-null once a binding exists.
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
import brarovel.ai.alledor.widget.MagpicLoadingView;
import brarovel.ai.alledor.widget.TouchScrollLinearLayout;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_enhancer}. */
public final class LayoutEnhancerBinding implements ViewBinding {
  /**
   * Root passed to bind, reachable through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnJoinPro;

  @NonNull
  public final TextView btnTryOnce;

  /**
   * Found by ID lookup like the other children, unlike the root, which is only cast.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivEnhancer;

  @NonNull
  public final TouchScrollLinearLayout layoutTop;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  /**
   * Typed as plain View, so bind stores whatever view has this ID without a cast.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final TextView tvTryOnce;

  /**
   * Private so instances exist only after bind has checked every view.
   */
  private LayoutEnhancerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnJoinPro, @NonNull TextView btnTryOnce, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivEnhancer, @NonNull TouchScrollLinearLayout layoutTop, @NonNull MagpicLoadingView magpicLoadingView, @NonNull View touchOutside, @NonNull TextView tvTryOnce) {
    this.rootView = rootView;
    this.btnJoinPro = btnJoinPro;
    this.btnTryOnce = btnTryOnce;
    this.container = container;
    this.ivEnhancer = ivEnhancer;
    this.layoutTop = layoutTop;
    this.magpicLoadingView = magpicLoadingView;
    this.touchOutside = touchOutside;
    this.tvTryOnce = tvTryOnce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root comes back detached without parent-derived layout params.
   */
  @NonNull
  public static LayoutEnhancerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnhancerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only informs layout params, and adding to it
    // is a separate step below.
    View root = inflater.inflate(R.layout.layout_enhancer, parent, false);
    // true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnhancerBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched so the code after the block can name the one that was absent.
    int id;
    missingId: {
      id = R.id.btn_join_pro;
      TextView btnJoinPro = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnJoinPro == null) {
        break missingId;
      }

      id = R.id.btn_try_once;
      TextView btnTryOnce = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnTryOnce == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_enhancer;
      AppCompatImageView ivEnhancer = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivEnhancer == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Cast to the app's own widget types; a view of a different class under this ID throws
      // ClassCastException instead of reaching the null check.
      TouchScrollLinearLayout layoutTop = (TouchScrollLinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      // The only lookup with no cast, so any view type satisfies it as long as the ID exists.
      View touchOutside = ChildViewFinder.findChildViewById(id, rootView);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.tv_try_once;
      TextView tvTryOnce = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTryOnce == null) {
        break missingId;
      }

      // Runs only when all eight lookups found a view; the root cast here is the first point where
      // a non-ConstraintLayout root fails.
      return new LayoutEnhancerBinding((ConstraintLayout) rootView, btnJoinPro, btnTryOnce, container, ivEnhancer, layoutTop, magpicLoadingView, touchOutside, tvTryOnce);
    }
    // Produces a name of the form package:id/entry, e.g. package:id/magpic_loading_view when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

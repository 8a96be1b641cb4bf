/*
 * Binds the fragment_save_discount layout: a RoundFrameLayout buy button, a Lottie view and a
 * Space, all under a ConstraintLayout root. Both inflate overloads end in bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first one missing.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_save_discount}. */
public final class FragmentSaveDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout btnBuy;

  @NonNull
  public final LottieAnimationView lavBuy;

  /**
   * The Space is bound as a required view even though it draws nothing, so removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Space space;

  private FragmentSaveDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull RoundFrameLayout btnBuy, @NonNull LottieAnimationView lavBuy, @NonNull Space space) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.lavBuy = lavBuy;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. The root is attached separately, and only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_save_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a null lookup breaks to the failure path, and only a full set of three views
    // reaches the return.
    missingId: {
      id = R.id.btn_buy;
      RoundFrameLayout btnBuy = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.lav_buy;
      LottieAnimationView lavBuy = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavBuy == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (space == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class throws
      // ClassCastException.
      return new FragmentSaveDiscountBinding((ConstraintLayout) rootView, btnBuy, lavBuy, space);
    }
    // Resolves the id of the failed lookup to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

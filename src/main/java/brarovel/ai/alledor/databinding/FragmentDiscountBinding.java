/*
 * Gives typed access to the twelve required views of fragment_discount, among them a
 * RoundFrameLayout, a BuyProPreLoading, a LottieAnimationView and nine TextViews. inflate inflates
 * the layout and passes the root to bind; bind looks each child up by ID in field order and, only
 * when all twelve are found, builds the binding through the private constructor. The first ID that
 * comes back null ends bind with a NullPointerException carrying that ID's resource name, so no
 * half-filled binding can exist.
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
import brarovel.ai.alledor.widget.BuyProPreLoading;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_discount}. */
public final class FragmentDiscountBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not one of the twelve looked-up
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to RoundFrameLayout in bind, so a different view type under R.id.btn_buy throws
   * ClassCastException there.
   */
  @NonNull
  public final RoundFrameLayout btnBuy;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final BuyProPreLoading buyProPreLoading;

  @NonNull
  public final LottieAnimationView lavBuy;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvDiscountTitle1;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvNewPrice;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvSecond;

  /**
   * Private: bind is the only caller, and it passes views in the same order as the fields are
   * declared.
   */
  private FragmentDiscountBinding(@NonNull ConstraintLayout rootView, @NonNull RoundFrameLayout btnBuy, @NonNull TextView btnClose, @NonNull BuyProPreLoading buyProPreLoading, @NonNull LottieAnimationView lavBuy, @NonNull TextView tvDesc1, @NonNull TextView tvDiscountTitle, @NonNull TextView tvDiscountTitle1, @NonNull TextView tvHour, @NonNull TextView tvMinute, @NonNull TextView tvNewPrice, @NonNull TextView tvOldPrice, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.buyProPreLoading = buyProPreLoading;
    this.lavBuy = lavBuy;
    this.tvDesc1 = tvDesc1;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvDiscountTitle1 = tvDiscountTitle1;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is inflated detached, taking layout
    // params from parent, and attached below when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id and then breaks here on null, so after a break id is
    // the ID that failed. Example: if the first four views resolve but R.id.tv_desc1 does not,
    // bind stops there, skips the rest, and the message names tv_desc1.
    missingId: {
      id = R.id.btn_buy;
      RoundFrameLayout btnBuy = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buy_pro_pre_loading;
      BuyProPreLoading buyProPreLoading = (BuyProPreLoading) ChildViewFinder.findChildViewById(id, rootView);
      if (buyProPreLoading == null) {
        break missingId;
      }

      id = R.id.lav_buy;
      LottieAnimationView lavBuy = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavBuy == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_title1;
      TextView tvDiscountTitle1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDiscountTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_new_price;
      TextView tvNewPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvSecond == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root is cast to ConstraintLayout, which
      // fails with ClassCastException for any other root type.
      return new FragmentDiscountBinding((ConstraintLayout) rootView, btnBuy, btnClose, buyProPreLoading, lavBuy, tvDesc1, tvDiscountTitle, tvDiscountTitle1, tvHour, tvMinute, tvNewPrice, tvOldPrice, tvSecond);
    }
    // getResourceName gives the package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_no_ad layout to eleven typed child views, several of them app widgets or
 * Lottie views. Callers get an instance only through inflate or bind. bind walks the ids from
 * btn_buy to tv_terms_of_use in that order. The first lookup that returns null ends the labelled
 * block and leads to a NullPointerException naming that id. A view that is present but of the
 * wrong class fails its cast with ClassCastException instead.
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

/** A view binding for the layout {@code fragment_no_ad}. */
public final class FragmentNoAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's RoundFrameLayout, not as a Button; bind's cast requires that class at
   * btn_buy.
   */
  @NonNull
  public final RoundFrameLayout btnBuy;

  @NonNull
  public final TextView btnClose;

  /**
   * App widget type; the binding only holds the reference and calls nothing on it.
   */
  @NonNull
  public final BuyProPreLoading buyProPreLoading;

  @NonNull
  public final LottieAnimationView lavBuy;

  /**
   * One of four separate description text views, each a required id. Adding or removing one in the
   * layout means changing the fields, the constructor and bind together.
   */
  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  private FragmentNoAdBinding(@NonNull ConstraintLayout rootView, @NonNull RoundFrameLayout btnBuy, @NonNull TextView btnClose, @NonNull BuyProPreLoading buyProPreLoading, @NonNull LottieAnimationView lavBuy, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvPrice, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.buyProPreLoading = buyProPreLoading;
    this.lavBuy = lavBuy;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvPrice = tvPrice;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root, not the parent, is returned. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_no_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAdBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any null lookup breaks out to the failure path with id still holding that
    // lookup's id.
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

      // The numbered ids are checked in ascending order, so a layout missing both tv_desc2 and
      // tv_desc3 reports tv_desc2.
      id = R.id.tv_desc1;
      TextView tvDesc1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_desc3;
      TextView tvDesc3 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_desc4;
      TextView tvDesc4 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // despite all children being found.
      return new FragmentNoAdBinding((ConstraintLayout) rootView, btnBuy, btnClose, buyProPreLoading, lavBuy, tvDesc1, tvDesc2, tvDesc3, tvDesc4, tvPrice, tvPrivacyPolicy, tvTermsOfUse);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

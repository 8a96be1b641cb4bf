/*
 * Binds the activity_pro layout, exposing its ConstraintLayout root and twenty-five required child
 * views as final fields. inflate builds the tree and passes its root to bind, which looks up each
 * view by id in a fixed order and calls the private constructor. A failed lookup ends in a
 * NullPointerException naming the id. Besides plain TextViews and image views, the fields include
 * custom widgets from the app's widget package and two Lottie animation views, cast to their
 * declared types during the lookup.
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
import brarovel.ai.alledor.widget.BuyProPreLoading;
import brarovel.ai.alledor.widget.RoundFrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_pro}. */
public final class ActivityProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundFrameLayout rather than TextView, so the lookup for btn_buy casts to that widget
   * class; a layout that declares btn_buy as another type fails with ClassCastException in bind.
   */
  @NonNull
  public final RoundFrameLayout btnBuy;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnMonthly;

  @NonNull
  public final TextView btnPolicy;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final TextView btnYearly;

  @NonNull
  public final BuyProPreLoading freeTrialBuy;

  @NonNull
  public final AppCompatImageView ivDescDetail4;

  @NonNull
  public final AppCompatImageView ivImagePro;

  @NonNull
  public final AppCompatImageView ivMarkMonthly;

  @NonNull
  public final AppCompatImageView ivMarkYearly;

  /**
   * Both Lottie fields come from the com.airbnb.lottie library; bind casts the views found for
   * lav_buy and lav_pro to LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView lavBuy;

  @NonNull
  public final LottieAnimationView lavPro;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvD1;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Its type is written with its full package name here, in the constructor and in bind, since no
   * import covers it; changing the class means updating every place it is spelled out.
   */
  @NonNull
  public final brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView tvJoinNumber;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvYearly;

  /**
   * Kept as a plain View, so bind does no cast for v_mask and accepts any view type there.
   */
  @NonNull
  public final View vMask;

  /**
   * Parameter order must match the call at the end of bind. With so many TextView parameters,
   * swapping two of them still compiles and silently binds the wrong views.
   */
  private ActivityProBinding(@NonNull ConstraintLayout rootView, @NonNull RoundFrameLayout btnBuy, @NonNull TextView btnClose, @NonNull TextView btnMonthly, @NonNull TextView btnPolicy, @NonNull TextView btnRestore, @NonNull TextView btnTerms, @NonNull TextView btnYearly, @NonNull BuyProPreLoading freeTrialBuy, @NonNull AppCompatImageView ivDescDetail4, @NonNull AppCompatImageView ivImagePro, @NonNull AppCompatImageView ivMarkMonthly, @NonNull AppCompatImageView ivMarkYearly, @NonNull LottieAnimationView lavBuy, @NonNull LottieAnimationView lavPro, @NonNull TextView tvD, @NonNull TextView tvD1, @NonNull TextView tvDesc1, @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvDiscount, @NonNull brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView tvJoinNumber, @NonNull TextView tvPriceMonthly, @NonNull TextView tvPriceYearly, @NonNull TextView tvYearly, @NonNull View vMask) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnMonthly = btnMonthly;
    this.btnPolicy = btnPolicy;
    this.btnRestore = btnRestore;
    this.btnTerms = btnTerms;
    this.btnYearly = btnYearly;
    this.freeTrialBuy = freeTrialBuy;
    this.ivDescDetail4 = ivDescDetail4;
    this.ivImagePro = ivImagePro;
    this.ivMarkMonthly = ivMarkMonthly;
    this.ivMarkYearly = ivMarkYearly;
    this.lavBuy = lavBuy;
    this.lavPro = lavPro;
    this.tvD = tvD;
    this.tvD1 = tvD1;
    this.tvDesc1 = tvDesc1;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDiscount = tvDiscount;
    this.tvJoinNumber = tvJoinNumber;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvYearly = tvYearly;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the value handed to bind is the layout's root
    // and not the parent; a true attachToParent with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still names the view that was not found.
    int id;
    // The block runs the 25 lookups in field order. The first null breaks out of it and skips all
    // later lookups, so only a complete set reaches the constructor call at its end.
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

      id = R.id.btn_monthly;
      TextView btnMonthly = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnMonthly == null) {
        break missingId;
      }

      id = R.id.btn_policy;
      TextView btnPolicy = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.btn_restore;
      TextView btnRestore = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      TextView btnTerms = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.btn_yearly;
      TextView btnYearly = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnYearly == null) {
        break missingId;
      }

      id = R.id.free_trial_buy;
      BuyProPreLoading freeTrialBuy = (BuyProPreLoading) ChildViewFinder.findChildViewById(id, rootView);
      if (freeTrialBuy == null) {
        break missingId;
      }

      id = R.id.iv_desc_detail4;
      AppCompatImageView ivDescDetail4 = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivDescDetail4 == null) {
        break missingId;
      }

      id = R.id.iv_image_pro;
      AppCompatImageView ivImagePro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImagePro == null) {
        break missingId;
      }

      id = R.id.iv_mark_monthly;
      AppCompatImageView ivMarkMonthly = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMarkMonthly == null) {
        break missingId;
      }

      id = R.id.iv_mark_yearly;
      AppCompatImageView ivMarkYearly = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMarkYearly == null) {
        break missingId;
      }

      id = R.id.lav_buy;
      LottieAnimationView lavBuy = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavBuy == null) {
        break missingId;
      }

      id = R.id.lav_pro;
      LottieAnimationView lavPro = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavPro == null) {
        break missingId;
      }

      id = R.id.tv_d;
      TextView tvD = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvD == null) {
        break missingId;
      }

      id = R.id.tv_d1;
      TextView tvD1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvD1 == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView tvDesc1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc1 == null) {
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

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_join_number;
      // The result is cast to the fully qualified custom number view; a view of another class
      // under tv_join_number fails here with ClassCastException instead of taking the missing-id
      // path.
      brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView tvJoinNumber = (brarovel.ai.alledor.widget.scrollNumberText.MultiScrollNumberTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvJoinNumber == null) {
        break missingId;
      }

      id = R.id.tv_price_monthly;
      TextView tvPriceMonthly = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tv_price_yearly;
      TextView tvPriceYearly = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tv_yearly;
      TextView tvYearly = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvYearly == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // No cast for v_mask, matching the plain View field.
      View vMask = ChildViewFinder.findChildViewById(id, rootView);
      if (vMask == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child lookup has succeeded, so a
      // wrong root type surfaces only when no id is missing.
      return new ActivityProBinding((ConstraintLayout) rootView, btnBuy, btnClose, btnMonthly, btnPolicy, btnRestore, btnTerms, btnYearly, freeTrialBuy, ivDescDetail4, ivImagePro, ivMarkMonthly, ivMarkYearly, lavBuy, lavPro, tvD, tvD1, tvDesc1, tvDesc3, tvDesc4, tvDiscount, tvJoinNumber, tvPriceMonthly, tvPriceYearly, tvYearly, vMask);
    }
    // Reached only through a break. For example, if tv_discount is missing, the twenty lookups
    // before it succeed and id equals R.id.tv_discount. getResourceName turns it into a name of
    // the form package:id/tv_discount, and the exception message is the fixed prefix followed by
    // that name. tv_join_number and the later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

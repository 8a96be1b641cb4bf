/*
 * Binds the activity_main layout's ConstraintLayout root and 29 required children to public final
 * fields, resolved once in bind. Both inflate overloads create the tree and delegate to bind,
 * which walks the ids in a fixed order, casts each result to its declared class and throws a
 * NullPointerException naming the first id it cannot find. The layout_ai_video_tip child is
 * wrapped by LayoutMivoViaTipBinding.bind, so its own children are resolved in that call. Several
 * field names do not match their ids, so searches for a view should use the R.id value shown in
 * bind, not the field name.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.GradientTextView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the constructor receives it as the cast root view passed to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other FrameLayout fields, bind accepts only a FrameLayout or subclass under this id.
   */
  @NonNull
  public final FrameLayout adLayoutBanner;

  /**
   * Bound to btn_image as a LinearLayout, so the layout element must be a LinearLayout or
   * subclass, not a button widget.
   */
  @NonNull
  public final LinearLayout btnImage;

  /**
   * btn_pro is a LottieAnimationView while btn_pro_1 below is an AppCompatImageView; the two ids
   * are separate views with separate casts.
   */
  @NonNull
  public final LottieAnimationView btnPro;

  @NonNull
  public final AppCompatImageView btnPro1;

  @NonNull
  public final AppCompatImageView btnSettings;

  @NonNull
  public final LinearLayout btnText;

  /**
   * Its id fullAddVideoFragment is camel case, unlike most ids here, and bind looks it up by
   * exactly that resource name.
   */
  @NonNull
  public final FrameLayout fullAddVideoFragment;

  @NonNull
  public final FrameLayout fullErrorTipFragment;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final FrameLayout generatePromptFragment;

  /**
   * Bound to R.id.iv_ai_video_count, whose name differs from this field's.
   */
  @NonNull
  public final AppCompatImageView ivMivoViaCount;

  @NonNull
  public final AppCompatImageView ivCloseJoinPro;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMainImage;

  @NonNull
  public final AppCompatImageView ivMainText;

  @NonNull
  public final AppCompatImageView ivPro;

  /**
   * Bound to R.id.layout_ai_video_count and cast to ConstraintLayout, so that element in the
   * layout must be one.
   */
  @NonNull
  public final ConstraintLayout layoutMivoViaCount;

  /**
   * This field is a nested binding, not a View, because layout_ai_video_tip is wrapped by
   * LayoutMivoViaTipBinding.
   */
  @NonNull
  public final LayoutMivoViaTipBinding layoutMivoViaTip;

  /**
   * layout_bottom and layout_top are ConstraintLayouts, while layout_middle and
   * layout_bottom_fragment are FrameLayouts; each cast in bind depends on that split.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final FrameLayout layoutBottomFragment;

  @NonNull
  public final ConstraintLayout layoutJoinPro;

  @NonNull
  public final FrameLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Bound to R.id.tv_ai_video_count, another field whose name differs from its id.
   */
  @NonNull
  public final TextView tvMivoViaCount;

  @NonNull
  public final GradientTextView tvFreeTrial;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvJoinProDesc;

  @NonNull
  public final TextView tvText;

  /**
   * A plain View, so bind checks only that v_mask exists and applies no cast.
   */
  @NonNull
  public final View vMask;

  /**
   * Only bind calls this; the parameters are positional and many share a type, eight
   * AppCompatImageViews and seven FrameLayouts among them, so a reordering here or in bind's call
   * compiles but binds the wrong views.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayoutBanner, @NonNull LinearLayout btnImage,
      @NonNull LottieAnimationView btnPro, @NonNull AppCompatImageView btnPro1,
      @NonNull AppCompatImageView btnSettings, @NonNull LinearLayout btnText,
      @NonNull FrameLayout fullAddVideoFragment, @NonNull FrameLayout fullErrorTipFragment,
      @NonNull FrameLayout fullScreenFragment, @NonNull FrameLayout generatePromptFragment,
      @NonNull AppCompatImageView ivMivoViaCount, @NonNull AppCompatImageView ivCloseJoinPro,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMainImage,
      @NonNull AppCompatImageView ivMainText, @NonNull AppCompatImageView ivPro,
      @NonNull ConstraintLayout layoutMivoViaCount, @NonNull LayoutMivoViaTipBinding layoutMivoViaTip,
      @NonNull ConstraintLayout layoutBottom, @NonNull FrameLayout layoutBottomFragment,
      @NonNull ConstraintLayout layoutJoinPro, @NonNull FrameLayout layoutMiddle,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView tvMivoViaCount,
      @NonNull GradientTextView tvFreeTrial, @NonNull TextView tvImage,
      @NonNull TextView tvJoinProDesc, @NonNull TextView tvText, @NonNull View vMask) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.btnImage = btnImage;
    this.btnPro = btnPro;
    this.btnPro1 = btnPro1;
    this.btnSettings = btnSettings;
    this.btnText = btnText;
    this.fullAddVideoFragment = fullAddVideoFragment;
    this.fullErrorTipFragment = fullErrorTipFragment;
    this.fullScreenFragment = fullScreenFragment;
    this.generatePromptFragment = generatePromptFragment;
    this.ivMivoViaCount = ivMivoViaCount;
    this.ivCloseJoinPro = ivCloseJoinPro;
    this.ivLogo = ivLogo;
    this.ivMainImage = ivMainImage;
    this.ivMainText = ivMainText;
    this.ivPro = ivPro;
    this.layoutMivoViaCount = layoutMivoViaCount;
    this.layoutMivoViaTip = layoutMivoViaTip;
    this.layoutBottom = layoutBottom;
    this.layoutBottomFragment = layoutBottomFragment;
    this.layoutJoinPro = layoutJoinPro;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.tvMivoViaCount = tvMivoViaCount;
    this.tvFreeTrial = tvFreeTrial;
    this.tvImage = tvImage;
    this.tvJoinProDesc = tvJoinProDesc;
    this.tvText = tvText;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, which always gets false; the add below happens
    // only when it is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Only the return at the end leaves this block normally; every break falls to the exception
    // that follows it.
    missingId: {
      id = R.id.ad_layout_banner;
      FrameLayout adLayoutBanner = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.btn_image;
      LinearLayout btnImage = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnImage == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      LottieAnimationView btnPro = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btn_pro_1;
      AppCompatImageView btnPro1 = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnPro1 == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      AppCompatImageView btnSettings = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_text;
      LinearLayout btnText = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnText == null) {
        break missingId;
      }

      // From here lookups go in declaration order; because the first missing id ends the walk, an
      // absent fullErrorTipFragment is reported only if fullAddVideoFragment was found.
      id = R.id.fullAddVideoFragment;
      FrameLayout fullAddVideoFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullAddVideoFragment == null) {
        break missingId;
      }

      id = R.id.fullErrorTipFragment;
      FrameLayout fullErrorTipFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullErrorTipFragment == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.generate_prompt_fragment;
      FrameLayout generatePromptFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (generatePromptFragment == null) {
        break missingId;
      }

      // Example of a name mismatch: the id iv_ai_video_count fills the local and field
      // ivMivoViaCount.
      id = R.id.iv_ai_video_count;
      AppCompatImageView ivMivoViaCount = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMivoViaCount == null) {
        break missingId;
      }

      id = R.id.iv_close_join_pro;
      AppCompatImageView ivCloseJoinPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCloseJoinPro == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_main_image;
      AppCompatImageView ivMainImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMainImage == null) {
        break missingId;
      }

      id = R.id.iv_main_text;
      AppCompatImageView ivMainText = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMainText == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.layout_ai_video_count;
      ConstraintLayout layoutMivoViaCount = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutMivoViaCount == null) {
        break missingId;
      }

      // This id is checked as a plain View first, so a missing layout_ai_video_tip is reported by
      // this block before any nested binding is attempted.
      id = R.id.layout_ai_video_tip;
      View layoutMivoViaTip = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutMivoViaTip == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, so lookups from layout_bottom
      // onward are skipped.
      LayoutMivoViaTipBinding binding_layoutMivoViaTip = LayoutMivoViaTipBinding.bind(layoutMivoViaTip);

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom_fragment;
      FrameLayout layoutBottomFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutBottomFragment == null) {
        break missingId;
      }

      id = R.id.layout_join_pro;
      ConstraintLayout layoutJoinPro = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutJoinPro == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      FrameLayout layoutMiddle = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_ai_video_count;
      TextView tvMivoViaCount = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvMivoViaCount == null) {
        break missingId;
      }

      // The existing cast note applies; a wrong type surfaces as ClassCastException rather than as
      // the missing-view message.
      id = R.id.tv_free_trial;
      // tv_free_trial must be declared as brarovel.ai.alledor.widget.GradientTextView, not a plain
      // TextView, or this cast fails.
      GradientTextView tvFreeTrial = (GradientTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvFreeTrial == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_join_pro_desc;
      TextView tvJoinProDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvJoinProDesc == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvText == null) {
        break missingId;
      }

      // v_mask is the last lookup, so it is reported missing only when all 28 earlier lookups
      // succeeded.
      id = R.id.v_mask;
      View vMask = ChildViewFinder.findChildViewById(id, rootView);
      if (vMask == null) {
        break missingId;
      }

      // The cast requires activity_main's top element to be a ConstraintLayout; the argument order
      // must line up with the constructor parameters one for one.
      return new ActivityMainBinding((ConstraintLayout) rootView, adLayoutBanner, btnImage, btnPro,
          btnPro1, btnSettings, btnText, fullAddVideoFragment, fullErrorTipFragment,
          fullScreenFragment, generatePromptFragment, ivMivoViaCount, ivCloseJoinPro, ivLogo,
          ivMainImage, ivMainText, ivPro, layoutMivoViaCount, binding_layoutMivoViaTip, layoutBottom,
          layoutBottomFragment, layoutJoinPro, layoutMiddle, layoutTop, tvMivoViaCount, tvFreeTrial,
          tvImage, tvJoinProDesc, tvText, vMask);
    }
    // id holds the last id assigned before the break, which is the first one not found; for
    // instance, if tv_image were absent, the message names tv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout R.layout.activity_ai_video_create to typed final fields, so
 * callers reach each child without doing their own lookups. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up every required child by id and casts it to its
 * field type. Only when all of them are found does it hand them to the private constructor, which
 * just stores the references, so a built instance never holds a null view. If a child is missing,
 * binding stops with a NullPointerException that names that id, and no partly filled instance is
 * ever returned.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;

/**
 * Instances come only from bind, because the constructor is private. Each public field is final,
 * so it keeps pointing at the same view object for the whole life of the binding, even if other
 * code later rearranges the hierarchy.
 */
public final class ActivityMivoViaCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which narrows the
   * ViewBinding interface's View return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adLayoutBanner;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final ConstraintLayout btnCreate;

  @NonNull
  public final ConstraintLayout btnLeftImage;

  @NonNull
  public final AppCompatImageView btnRemoveLeftImage;

  @NonNull
  public final AppCompatImageView btnRemoveRightImage;

  @NonNull
  public final AppCompatImageView btnRemoveSingleImage;

  @NonNull
  public final AppCompatImageView btnRetry;

  @NonNull
  public final ConstraintLayout btnRightImage;

  @NonNull
  public final ConstraintLayout btnSingleImage;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final CardView cardLeft;

  @NonNull
  public final CardView cardRight;

  @NonNull
  public final CardView cardSingle;

  @NonNull
  public final FrameLayout fullContainer;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivAddImageLeft;

  @NonNull
  public final AppCompatImageView ivAddImageRight;

  @NonNull
  public final AppCompatImageView ivAddImageSingle;

  /**
   * bind looks this up with R.id.iv_ai_video_count, so the field name and the layout id differ.
   * Searching the layout for the field name will not find it.
   */
  @NonNull
  public final AppCompatImageView ivMivoViaCount;

  @NonNull
  public final AppCompatImageView ivCredit;

  @NonNull
  public final AppCompatImageView ivFrame;

  @NonNull
  public final AppCompatImageView ivLeftImage;

  @NonNull
  public final AppCompatImageView ivNoneClickable;

  /**
   * A LottieAnimationView, not an image view, so the iv_placeholder element in the layout must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final LottieAnimationView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivRightImage;

  @NonNull
  public final AppCompatImageView ivSingleImage;

  /**
   * Found under R.id.layout_ai_video_count, not under an id that matches the field name.
   */
  @NonNull
  public final ConstraintLayout layoutMivoViaCount;

  /**
   * Declared as plain View, so bind stores the lookup result with no cast and any view class in
   * the layout satisfies it.
   */
  @NonNull
  public final View maskBg;

  /**
   * A Media3 PlayerView. This class never sets a player on it, so any player must be attached and
   * released by the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final Space spaceTop;

  /**
   * Declared as TextView rather than AppCompatTextView, so the cast in bind accepts any TextView
   * subclass. Its id in the layout is tv_ai_video_count.
   */
  @NonNull
  public final TextView tvMivoViaCount;

  @NonNull
  public final AppCompatTextView tvCreate;

  /**
   * Also typed as plain TextView, unlike the other text fields, so code using it gets only
   * TextView methods without a further cast.
   */
  @NonNull
  public final TextView tvNeedCredit;

  @NonNull
  public final AppCompatTextView tvUploadLeft;

  @NonNull
  public final AppCompatTextView tvUploadRight;

  @NonNull
  public final AppCompatTextView tvUploadSingle;

  @NonNull
  public final AppCompatTextView tvVideoContent;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  /**
   * Plain View like maskBg, so only a missing view, never a class mismatch, can stop binding at
   * this step.
   */
  @NonNull
  public final View viewBg;

  /**
   * Called only from bind, after every lookup has succeeded. The argument order in that call must
   * match this parameter list exactly. Many neighbouring parameters share a type, such as the four
   * CardViews or the run of image views, so a swapped pair would still compile but wire the wrong
   * view to a field.
   */
  private ActivityMivoViaCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adLayoutBanner, @NonNull AppCompatImageView btnBack,
      @NonNull ConstraintLayout btnCreate, @NonNull ConstraintLayout btnLeftImage,
      @NonNull AppCompatImageView btnRemoveLeftImage,
      @NonNull AppCompatImageView btnRemoveRightImage,
      @NonNull AppCompatImageView btnRemoveSingleImage, @NonNull AppCompatImageView btnRetry,
      @NonNull ConstraintLayout btnRightImage, @NonNull ConstraintLayout btnSingleImage,
      @NonNull CardView cardCover, @NonNull CardView cardLeft, @NonNull CardView cardRight,
      @NonNull CardView cardSingle, @NonNull FrameLayout fullContainer,
      @NonNull FrameLayout fullScreenFragment, @NonNull AppCompatImageView ivAddImageLeft,
      @NonNull AppCompatImageView ivAddImageRight, @NonNull AppCompatImageView ivAddImageSingle,
      @NonNull AppCompatImageView ivMivoViaCount, @NonNull AppCompatImageView ivCredit,
      @NonNull AppCompatImageView ivFrame, @NonNull AppCompatImageView ivLeftImage,
      @NonNull AppCompatImageView ivNoneClickable, @NonNull LottieAnimationView ivPlaceholder,
      @NonNull AppCompatImageView ivRightImage, @NonNull AppCompatImageView ivSingleImage,
      @NonNull ConstraintLayout layoutMivoViaCount, @NonNull View maskBg,
      @NonNull PlayerView playerView, @NonNull FrameLayout resultContainer,
      @NonNull Space spaceTop, @NonNull TextView tvMivoViaCount,
      @NonNull AppCompatTextView tvCreate, @NonNull TextView tvNeedCredit,
      @NonNull AppCompatTextView tvUploadLeft, @NonNull AppCompatTextView tvUploadRight,
      @NonNull AppCompatTextView tvUploadSingle, @NonNull AppCompatTextView tvVideoContent,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.adLayoutBanner = adLayoutBanner;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnLeftImage = btnLeftImage;
    this.btnRemoveLeftImage = btnRemoveLeftImage;
    this.btnRemoveRightImage = btnRemoveRightImage;
    this.btnRemoveSingleImage = btnRemoveSingleImage;
    this.btnRetry = btnRetry;
    this.btnRightImage = btnRightImage;
    this.btnSingleImage = btnSingleImage;
    this.cardCover = cardCover;
    this.cardLeft = cardLeft;
    this.cardRight = cardRight;
    this.cardSingle = cardSingle;
    this.fullContainer = fullContainer;
    this.fullScreenFragment = fullScreenFragment;
    this.ivAddImageLeft = ivAddImageLeft;
    this.ivAddImageRight = ivAddImageRight;
    this.ivAddImageSingle = ivAddImageSingle;
    this.ivMivoViaCount = ivMivoViaCount;
    this.ivCredit = ivCredit;
    this.ivFrame = ivFrame;
    this.ivLeftImage = ivLeftImage;
    this.ivNoneClickable = ivNoneClickable;
    this.ivPlaceholder = ivPlaceholder;
    this.ivRightImage = ivRightImage;
    this.ivSingleImage = ivSingleImage;
    this.layoutMivoViaCount = layoutMivoViaCount;
    this.maskBg = maskBg;
    this.playerView = playerView;
    this.resultContainer = resultContainer;
    this.spaceTop = spaceTop;
    this.tvMivoViaCount = tvMivoViaCount;
    this.tvCreate = tvCreate;
    this.tvNeedCredit = tvNeedCredit;
    this.tvUploadLeft = tvUploadLeft;
    this.tvUploadRight = tvUploadRight;
    this.tvUploadSingle = tvUploadSingle;
    this.tvVideoContent = tvVideoContent;
    this.tvVideoTitle = tvVideoTitle;
    this.viewBg = viewBg;
  }

  /**
   * Returns the same instance on every call: the view that was passed to bind and cast there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no LayoutParams from a
   * parent, and its layout_ attributes take effect only once the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMivoViaCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView is then
   * called on it directly.
   */
  @NonNull
  public static ActivityMivoViaCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so inflate returns the layout's own root instead of the
    // parent. A non-null parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_video_create, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs. If bind then throws for a missing child, the inflated
      // root is already inside the parent.
      parent.addView(root);
    }
    // Delegates all lookups to bind, so both inflate overloads fail the same way when a required
    // child is absent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the constructor call casts it;
   * otherwise a ClassCastException is thrown after all lookups pass. Each child is also cast to
   * its field type. A view with the right id but an unrelated class therefore throws
   * ClassCastException instead of producing the missing-id message.
   */
  @NonNull
  public static ActivityMivoViaCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each lookup, and the first null result leaves the labeled block with
    // break. After the block, id therefore still holds the failed lookup's id. The return inside
    // the block is reached only when every lookup succeeded.
    missingId: {
      // Lookups run in alphabetical order of id name, so when several views are missing, the one
      // reported is the first in this order. For example, a layout lacking both btn_back and
      // view_bg reports btn_back.
      id = R.id.ad_layout_banner;
      // The found view is cast before the null check; a null passes the cast and is caught by the
      // check that follows.
      FrameLayout adLayoutBanner = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (adLayoutBanner == null) {
        break missingId;
      }

      id = R.id.btn_back;
      AppCompatImageView btnBack = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create;
      ConstraintLayout btnCreate = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_left_image;
      ConstraintLayout btnLeftImage = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnLeftImage == null) {
        break missingId;
      }

      id = R.id.btn_remove_left_image;
      AppCompatImageView btnRemoveLeftImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRemoveLeftImage == null) {
        break missingId;
      }

      id = R.id.btn_remove_right_image;
      AppCompatImageView btnRemoveRightImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRemoveRightImage == null) {
        break missingId;
      }

      id = R.id.btn_remove_single_image;
      AppCompatImageView btnRemoveSingleImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRemoveSingleImage == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      AppCompatImageView btnRetry = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btn_right_image;
      ConstraintLayout btnRightImage = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRightImage == null) {
        break missingId;
      }

      id = R.id.btn_single_image;
      ConstraintLayout btnSingleImage = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSingleImage == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = (CardView) ChildViewFinder.findChildViewById(id, rootView);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_left;
      CardView cardLeft = (CardView) ChildViewFinder.findChildViewById(id, rootView);
      if (cardLeft == null) {
        break missingId;
      }

      id = R.id.card_right;
      CardView cardRight = (CardView) ChildViewFinder.findChildViewById(id, rootView);
      if (cardRight == null) {
        break missingId;
      }

      id = R.id.card_single;
      CardView cardSingle = (CardView) ChildViewFinder.findChildViewById(id, rootView);
      if (cardSingle == null) {
        break missingId;
      }

      id = R.id.full_container;
      FrameLayout fullContainer = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_add_image_left;
      AppCompatImageView ivAddImageLeft = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAddImageLeft == null) {
        break missingId;
      }

      id = R.id.iv_add_image_right;
      AppCompatImageView ivAddImageRight = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAddImageRight == null) {
        break missingId;
      }

      id = R.id.iv_add_image_single;
      AppCompatImageView ivAddImageSingle = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAddImageSingle == null) {
        break missingId;
      }

      id = R.id.iv_ai_video_count;
      AppCompatImageView ivMivoViaCount = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivMivoViaCount == null) {
        break missingId;
      }

      id = R.id.iv_credit;
      AppCompatImageView ivCredit = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCredit == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      AppCompatImageView ivFrame = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_left_image;
      AppCompatImageView ivLeftImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_none_clickable;
      AppCompatImageView ivNoneClickable = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivNoneClickable == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      LottieAnimationView ivPlaceholder = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      AppCompatImageView ivRightImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.iv_single_image;
      AppCompatImageView ivSingleImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.layout_ai_video_count;
      ConstraintLayout layoutMivoViaCount = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutMivoViaCount == null) {
        break missingId;
      }

      id = R.id.mask_bg;
      // No cast at this step, since the field type is View; only a null result can end binding
      // here.
      View maskBg = ChildViewFinder.findChildViewById(id, rootView);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The layout element with player_view must be a Media3 PlayerView, or this cast throws
      // before the null check runs.
      PlayerView playerView = (PlayerView) ChildViewFinder.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.result_container;
      FrameLayout resultContainer = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_ai_video_count;
      TextView tvMivoViaCount = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvMivoViaCount == null) {
        break missingId;
      }

      id = R.id.tv_create;
      AppCompatTextView tvCreate = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_need_credit;
      TextView tvNeedCredit = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvNeedCredit == null) {
        break missingId;
      }

      id = R.id.tv_upload_left;
      AppCompatTextView tvUploadLeft = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvUploadLeft == null) {
        break missingId;
      }

      id = R.id.tv_upload_right;
      AppCompatTextView tvUploadRight = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvUploadRight == null) {
        break missingId;
      }

      id = R.id.tv_upload_single;
      AppCompatTextView tvUploadSingle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvUploadSingle == null) {
        break missingId;
      }

      id = R.id.tv_video_content;
      AppCompatTextView tvVideoContent = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvVideoContent == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Last of the 41 lookups; once it passes, the block goes on to construct the binding.
      View viewBg = ChildViewFinder.findChildViewById(id, rootView);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all 41 child lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after the children have been found.
      return new ActivityMivoViaCreateBinding((ConstraintLayout) rootView, adLayoutBanner, btnBack,
          btnCreate, btnLeftImage, btnRemoveLeftImage, btnRemoveRightImage, btnRemoveSingleImage,
          btnRetry, btnRightImage, btnSingleImage, cardCover, cardLeft, cardRight, cardSingle,
          fullContainer, fullScreenFragment, ivAddImageLeft, ivAddImageRight, ivAddImageSingle,
          ivMivoViaCount, ivCredit, ivFrame, ivLeftImage, ivNoneClickable, ivPlaceholder,
          ivRightImage, ivSingleImage, layoutMivoViaCount, maskBg, playerView, resultContainer,
          spaceTop, tvMivoViaCount, tvCreate, tvNeedCredit, tvUploadLeft, tvUploadRight,
          tvUploadSingle, tvVideoContent, tvVideoTitle, viewBg);
    }
    // getResourceName gives the full package:type/entry form, so a missing btn_back produces a
    // message ending in id/btn_back. It throws Resources.NotFoundException instead if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers of bind and inflate never
    // receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of R.layout.activity_ai_video_prompt to typed final fields, including a nested
 * LayoutTopBarBinding built from the layout_top child. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each required child by id, casts it, and binds the
 * nested top bar as soon as that child is found. It then builds the instance through the private
 * constructor, which only stores the references. A missing child stops binding with a
 * NullPointerException that names that id, and getRoot returns the ConstraintLayout root.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import brarovel.ai.alledor.R;

public final class ActivityMivoViaPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCreate;

  @NonNull
  public final AppCompatImageView btnRemoveSingleImage;

  @NonNull
  public final ConstraintLayout btnSingleImage;

  @NonNull
  public final CardView cardSingle;

  /**
   * Typed as AppCompatTextView, so bind requires the et_input element in the layout to be that
   * class or a subclass, or its cast fails.
   */
  @NonNull
  public final AppCompatTextView etInput;

  @NonNull
  public final FrameLayout fullContainer;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivAddImageSingle;

  @NonNull
  public final AppCompatImageView ivNoneClickable;

  @NonNull
  public final AppCompatImageView ivSingleImage;

  /**
   * Holds a nested binding object rather than a view; the top bar's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final View maskBg;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final TabLayout tabScroll;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvLimitTimes;

  @NonNull
  public final AppCompatTextView tvPromptTitle;

  @NonNull
  public final AppCompatTextView tvUploadSingle;

  /**
   * Called only from bind, with arguments in exactly this order. Several neighbouring parameters
   * share AppCompatTextView or FrameLayout, so a swapped pair would compile yet wire views to the
   * wrong fields.
   */
  private ActivityMivoViaPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCreate, @NonNull AppCompatImageView btnRemoveSingleImage,
      @NonNull ConstraintLayout btnSingleImage, @NonNull CardView cardSingle,
      @NonNull AppCompatTextView etInput, @NonNull FrameLayout fullContainer,
      @NonNull FrameLayout fullScreenFragment, @NonNull AppCompatImageView ivAddImageSingle,
      @NonNull AppCompatImageView ivNoneClickable, @NonNull AppCompatImageView ivSingleImage,
      @NonNull LayoutTopBarBinding layoutTop, @NonNull View maskBg,
      @NonNull FrameLayout resultContainer, @NonNull TabLayout tabScroll,
      @NonNull AppCompatTextView tvCreate, @NonNull AppCompatTextView tvLimitTimes,
      @NonNull AppCompatTextView tvPromptTitle, @NonNull AppCompatTextView tvUploadSingle) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.btnRemoveSingleImage = btnRemoveSingleImage;
    this.btnSingleImage = btnSingleImage;
    this.cardSingle = cardSingle;
    this.etInput = etInput;
    this.fullContainer = fullContainer;
    this.fullScreenFragment = fullScreenFragment;
    this.ivAddImageSingle = ivAddImageSingle;
    this.ivNoneClickable = ivNoneClickable;
    this.ivSingleImage = ivSingleImage;
    this.layoutTop = layoutTop;
    this.maskBg = maskBg;
    this.resultContainer = resultContainer;
    this.tabScroll = tabScroll;
    this.tvCreate = tvCreate;
    this.tvLimitTimes = tvLimitTimes;
    this.tvPromptTitle = tvPromptTitle;
    this.tvUploadSingle = tvUploadSingle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no parent LayoutParams until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityMivoViaPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true requires a non-null parent, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ActivityMivoViaPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the layout's own root is returned; a non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_ai_video_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because it is cast for the constructor.
   * Each child is cast to its field type, so a wrong class throws ClassCastException instead of
   * producing the missing-id message.
   */
  @NonNull
  public static ActivityMivoViaPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id tracks the lookup in progress, and break on the first null skips the return. The code
    // after the block then reports whichever id failed.
    missingId: {
      id = R.id.btn_create;
      ConstraintLayout btnCreate = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_remove_single_image;
      AppCompatImageView btnRemoveSingleImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRemoveSingleImage == null) {
        break missingId;
      }

      id = R.id.btn_single_image;
      ConstraintLayout btnSingleImage = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSingleImage == null) {
        break missingId;
      }

      id = R.id.card_single;
      CardView cardSingle = (CardView) ChildViewFinder.findChildViewById(id, rootView);
      if (cardSingle == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatTextView etInput = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (etInput == null) {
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

      id = R.id.iv_add_image_single;
      AppCompatImageView ivAddImageSingle = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAddImageSingle == null) {
        break missingId;
      }

      id = R.id.iv_none_clickable;
      AppCompatImageView ivNoneClickable = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivNoneClickable == null) {
        break missingId;
      }

      id = R.id.iv_single_image;
      AppCompatImageView ivSingleImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Fetched as plain View because it is passed on to the nested binding's bind instead of
      // being stored itself.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // Runs only once layout_top is found. If the nested bind throws, that exception leaves this
      // method directly: the missing-id report below is skipped and no later lookups are
      // attempted.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.mask_bg;
      View maskBg = ChildViewFinder.findChildViewById(id, rootView);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.result_container;
      FrameLayout resultContainer = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (resultContainer == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      TabLayout tabScroll = (TabLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.tv_create;
      AppCompatTextView tvCreate = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_limit_times;
      AppCompatTextView tvLimitTimes = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvLimitTimes == null) {
        break missingId;
      }

      id = R.id.tv_prompt_title;
      AppCompatTextView tvPromptTitle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPromptTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_single;
      AppCompatTextView tvUploadSingle = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvUploadSingle == null) {
        break missingId;
      }

      // Stores the nested binding, not the layout_top view. Reached only after all 18 lookups
      // succeed.
      return new ActivityMivoViaPromptBinding((ConstraintLayout) rootView, btnCreate,
          btnRemoveSingleImage, btnSingleImage, cardSingle, etInput, fullContainer,
          fullScreenFragment, ivAddImageSingle, ivNoneClickable, ivSingleImage,
          binding_layoutTop, maskBg, resultContainer, tabScroll, tvCreate, tvLimitTimes,
          tvPromptTitle, tvUploadSingle);
    }
    // Names the failed id in package:type/entry form, so a missing tab_scroll yields a message
    // ending in id/tab_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

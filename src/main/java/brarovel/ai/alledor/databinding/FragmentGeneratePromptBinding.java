/*
 * Gives typed access to the fragment_generate_prompt screen: its root plus fifteen named children,
 * one of which is wrapped in a nested LayoutTopBarBinding. inflate builds the view tree and
 * delegates to bind. bind resolves every child id in a fixed order, stops at the first lookup that
 * returns null, and reports that id's resource name in a NullPointerException. Only a complete set
 * of successful lookups reaches the private constructor, so every public field is non-null once an
 * instance exists.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.LinearGradientBgView;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_generate_prompt}. */
public final class FragmentGeneratePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final AppCompatImageView btnCopy;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final TextView btnUse;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatImageView ivSample;

  @NonNull
  public final ConstraintLayout layoutGenerate;

  @NonNull
  public final ConstraintLayout layoutResult;

  /**
   * This field holds a binding object, not a view. The included top bar's own children are reached
   * through it, and its root is the view found under R.id.layout_top.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final LinearGradientBgView lgUse;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvGeneratePrompt;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTip;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * ever null.
   */
  private FragmentGeneratePromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull AppCompatImageView btnCopy, @NonNull TextView btnUpload, @NonNull TextView btnUse, @NonNull AppCompatImageView ivImage, @NonNull AppCompatImageView ivSample, @NonNull ConstraintLayout layoutGenerate, @NonNull ConstraintLayout layoutResult, @NonNull LayoutTopBarBinding layoutTop, @NonNull LinearGradientBgView lgUse, @NonNull ProgressBar progressBar, @NonNull Space space, @NonNull TextView tvGeneratePrompt, @NonNull TextView tvResult, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnUpload = btnUpload;
    this.btnUse = btnUse;
    this.ivImage = ivImage;
    this.ivSample = ivSample;
    this.layoutGenerate = layoutGenerate;
    this.layoutResult = layoutResult;
    this.layoutTop = layoutTop;
    this.lgUse = lgUse;
    this.progressBar = progressBar;
    this.space = space;
    this.tvGeneratePrompt = tvGeneratePrompt;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is ConstraintLayout rather than View because bind has already cast the root
    // to that type.
    return rootView;
  }

  @NonNull
  public static FragmentGeneratePromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeneratePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides whether addView runs
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_generate_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeneratePromptBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error code with a single break,
    // while id keeps whichever id was being looked up at that moment. Example: if btn_copy is
    // absent, btn_close is found, id becomes R.id.btn_copy, the lookup returns null, and the break
    // leaves id on btn_copy for the message.
    missingId: {
      id = R.id.btn_close;
      // The cast assumes the view under btn_close is a TextView; a view of another class throws
      // ClassCastException rather than the missing-view error.
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      AppCompatImageView btnCopy = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_upload;
      TextView btnUpload = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.btn_use;
      TextView btnUse = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_sample;
      AppCompatImageView ivSample = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.layout_generate;
      ConstraintLayout layoutGenerate = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutGenerate == null) {
        break missingId;
      }

      id = R.id.layout_result;
      ConstraintLayout layoutResult = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // This view is fetched as a plain View with no cast, because only its presence is checked
      // here and the nested binding does the typing.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // The include's children are bound by LayoutTopBarBinding.bind. Anything that call throws is
      // not caught here and leaves this method directly, bypassing the missing-id message.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.lg_use;
      LinearGradientBgView lgUse = (LinearGradientBgView) ChildViewFinder.findChildViewById(id, rootView);
      if (lgUse == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ChildViewFinder.findChildViewById(id, rootView);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_generate_prompt;
      TextView tvGeneratePrompt = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvGeneratePrompt == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      // All fifteen children have been found by this point. The cast still requires the layout's
      // top element to be a ConstraintLayout.
      return new FragmentGeneratePromptBinding((ConstraintLayout) rootView, btnClose, btnCopy, btnUpload, btnUse, ivImage, ivSample, layoutGenerate, layoutResult, binding_layoutTop, lgUse, progressBar, space, tvGeneratePrompt, tvResult, tvTip);
    }
    // Converts the numeric id left over from the failed step into its resource name, in Android's
    // package:type/entry form, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the handles for fragment_main_image: a root ConstraintLayout and twenty-eight children.
 * These include an input field, a seek bar, two Lottie animation views, a RecyclerView, and app
 * widgets such as MagpicLoadingView, NewNestedScrollView and RoundImageView. inflate creates the
 * tree and forwards it to bind, the one place that constructs an instance. bind resolves the ids
 * in the order the fields are declared and casts each to its field type. On the first null result,
 * it throws a NullPointerException naming that id, so a returned binding has every field filled.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import brarovel.ai.alledor.widget.NewNestedScrollView;
import brarovel.ai.alledor.widget.RoundImageView;
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_main_image}. */
public final class FragmentMainImageBinding implements ViewBinding {
  /**
   * This is kept private and exposed only through getRoot. It is the same object that was passed
   * to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animGuide, like vBottomBg, is typed as plain View, so bind only checks that the view exists.
   */
  @NonNull
  public final View animGuide;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivReplace;

  @NonNull
  public final AppCompatImageView ivStyleNew;

  @NonNull
  public final AppCompatImageView ivToTop;

  /**
   * Both Lottie fields use the airbnb lottie library's LottieAnimationView; the casts in bind
   * require the layout to declare that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lavGenerate;

  @NonNull
  public final LottieAnimationView lavImage;

  @NonNull
  public final LinearLayout lltAll;

  /**
   * MagpicLoadingView, RoundImageView and NewNestedScrollView are app widgets from the widget
   * package. If the layout declares a different class under their ids, bind fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final RoundImageView rivShowImage;

  @NonNull
  public final RelativeLayout rlMainContent;

  @NonNull
  public final RelativeLayout rltGenerate;

  @NonNull
  public final RelativeLayout rltTitle;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final NewNestedScrollView scrollView;

  /**
   * seekbarStrength and tvSeekbarStrengthProgress are separate views, and nothing in this class
   * links them. Keeping the text in step with the bar is up to the code that uses the binding.
   */
  @NonNull
  public final AppCompatSeekBar seekbarStrength;

  @NonNull
  public final TextView tvAdvancedOptions;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvInfluenceTip;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvSeekbarStrengthProgress;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStrength;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final View vBottomBg;

  /**
   * Argument order must match the call in bind exactly. Many parameters share a type, such as the
   * eight TextViews, so swapping two would still compile but would bind the wrong views to the
   * fields.
   */
  private FragmentMainImageBinding(@NonNull ConstraintLayout rootView, @NonNull View animGuide, @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivAd, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivReplace, @NonNull AppCompatImageView ivStyleNew, @NonNull AppCompatImageView ivToTop, @NonNull LottieAnimationView lavGenerate, @NonNull LottieAnimationView lavImage, @NonNull LinearLayout lltAll, @NonNull MagpicLoadingView magpicLoadingView, @NonNull RoundImageView rivShowImage, @NonNull RelativeLayout rlMainContent, @NonNull RelativeLayout rltGenerate, @NonNull RelativeLayout rltTitle, @NonNull RecyclerView rvStyle, @NonNull NewNestedScrollView scrollView, @NonNull AppCompatSeekBar seekbarStrength, @NonNull TextView tvAdvancedOptions, @NonNull TextView tvGenerate, @NonNull TextView tvInfluenceTip, @NonNull TextView tvPrompt, @NonNull TextView tvSeekbarStrengthProgress, @NonNull TextView tvSelect, @NonNull TextView tvStrength, @NonNull TextView tvStyle, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.animGuide = animGuide;
    this.etInput = etInput;
    this.ivAd = ivAd;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivReplace = ivReplace;
    this.ivStyleNew = ivStyleNew;
    this.ivToTop = ivToTop;
    this.lavGenerate = lavGenerate;
    this.lavImage = lavImage;
    this.lltAll = lltAll;
    this.magpicLoadingView = magpicLoadingView;
    this.rivShowImage = rivShowImage;
    this.rlMainContent = rlMainContent;
    this.rltGenerate = rltGenerate;
    this.rltTitle = rltTitle;
    this.rvStyle = rvStyle;
    this.scrollView = scrollView;
    this.seekbarStrength = seekbarStrength;
    this.tvAdvancedOptions = tvAdvancedOptions;
    this.tvGenerate = tvGenerate;
    this.tvInfluenceTip = tvInfluenceTip;
    this.tvPrompt = tvPrompt;
    this.tvSeekbarStrengthProgress = tvSeekbarStrengthProgress;
    this.tvSelect = tvSelect;
    this.tvStrength = tvStrength;
    this.tvStyle = tvStyle;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned with its ConstraintLayout type, because bind has already performed that
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainImageBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, addView below does
    // it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainImageBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block serves all twenty-eight lookups, so each failure is one break, and id
    // always holds the id that failed. Example: if iv_arrow is absent, anim_guide, et_input and
    // iv_ad succeed, id becomes R.id.iv_arrow, the lookup returns null, and the error names
    // iv_arrow.
    missingId: {
      id = R.id.anim_guide;
      // This lookup has no cast, since the field is a plain View.
      View animGuide = ChildViewFinder.findChildViewById(id, rootView);
      if (animGuide == null) {
        break missingId;
      }

      id = R.id.et_input;
      // The cast requires et_input to be an AppCompatEditText or a subclass; a plain EditText
      // class here would throw ClassCastException.
      AppCompatEditText etInput = (AppCompatEditText) ChildViewFinder.findChildViewById(id, rootView);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      AppCompatImageView ivReplace = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_style_new;
      AppCompatImageView ivStyleNew = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivStyleNew == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.lav_generate;
      // Both Lottie lookups follow the same pattern, and lav_generate is checked before lav_image,
      // so if both are missing only lav_generate is reported.
      LottieAnimationView lavGenerate = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavGenerate == null) {
        break missingId;
      }

      id = R.id.lav_image;
      LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.llt_all;
      LinearLayout lltAll = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lltAll == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      // A custom widget is cast like a framework view, so the layout must use this exact class
      // name or a subclass under magpic_loading_view.
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.riv_show_image;
      RoundImageView rivShowImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivShowImage == null) {
        break missingId;
      }

      id = R.id.rl_main_content;
      RelativeLayout rlMainContent = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rlMainContent == null) {
        break missingId;
      }

      id = R.id.rlt_generate;
      RelativeLayout rltGenerate = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rltGenerate == null) {
        break missingId;
      }

      id = R.id.rlt_title;
      RelativeLayout rltTitle = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rltTitle == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The cast requires the scroll container under scroll_view to be the app's
      // NewNestedScrollView, not a framework scroll view.
      NewNestedScrollView scrollView = (NewNestedScrollView) ChildViewFinder.findChildViewById(id, rootView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.seekbar_strength;
      // The cast requires the AppCompat seek bar class or a subclass under seekbar_strength.
      AppCompatSeekBar seekbarStrength = (AppCompatSeekBar) ChildViewFinder.findChildViewById(id, rootView);
      if (seekbarStrength == null) {
        break missingId;
      }

      id = R.id.tv_advanced_options;
      TextView tvAdvancedOptions = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvAdvancedOptions == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_influence_tip;
      TextView tvInfluenceTip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvInfluenceTip == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_strength_progress;
      // This label is looked up independently of seekbarStrength, and no value is copied between
      // the two here.
      TextView tvSeekbarStrengthProgress = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvSeekbarStrengthProgress == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_strength;
      TextView tvStrength = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvStrength == null) {
        break missingId;
      }

      id = R.id.tv_style;
      TextView tvStyle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.id.v_bottom_bg;
      // This is the last lookup; once it passes, all twenty-eight children are known to be
      // non-null.
      View vBottomBg = ChildViewFinder.findChildViewById(id, rootView);
      if (vBottomBg == null) {
        break missingId;
      }

      // The arguments follow the constructor's order one for one, and the root cast means the
      // layout's top element must be a ConstraintLayout.
      return new FragmentMainImageBinding((ConstraintLayout) rootView, animGuide, etInput, ivAd, ivArrow, ivClear, ivReplace, ivStyleNew, ivToTop, lavGenerate, lavImage, lltAll, magpicLoadingView, rivShowImage, rlMainContent, rltGenerate, rltTitle, rvStyle, scrollView, seekbarStrength, tvAdvancedOptions, tvGenerate, tvInfluenceTip, tvPrompt, tvSeekbarStrengthProgress, tvSelect, tvStrength, tvStyle, vBottomBg);
    }
    // This is reached only through a break, so id is the first id in the sequence whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

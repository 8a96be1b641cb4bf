/*
 * Holds direct references to the views of the fragment_main_text layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated view straight to bind. bind
 * looks up all twenty-three required child ids in a fixed order and stops at the first one that
 * yields null, throwing a NullPointerException that names that id. An instance is built only when
 * every lookup succeeds. All fields are final and set once by the private constructor, so a
 * binding keeps the views of the one hierarchy it was built from.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_main_text}. */
public final class FragmentMainTextBinding implements ViewBinding {
  /**
   * The inflated layout's top view. It is private and exposed only through getRoot, whose
   * ConstraintLayout return type depends on bind casting the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View because bind stores it without a cast, so any view class placed at
   * anim_guide is accepted.
   */
  @NonNull
  public final View animGuide;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivStyleNew;

  @NonNull
  public final AppCompatImageView ivToTop;

  /**
   * bind casts the found views to LottieAnimationView, so a different class at lav_dice or
   * lav_generate fails with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView lavDice;

  @NonNull
  public final LottieAnimationView lavGenerate;

  @NonNull
  public final ConstraintLayout layoutRatio;

  @NonNull
  public final ConstraintLayout layoutStyle;

  @NonNull
  public final LinearLayout lltAll;

  @NonNull
  public final LinearLayout lltGeneratePrompt;

  @NonNull
  public final LinearLayout lltRandom;

  /**
   * App widget type; the cast in bind requires the layout to use exactly this class or a subclass
   * of it at magpic_loading_view.
   */
  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final RelativeLayout rltGenerate;

  @NonNull
  public final RelativeLayout rltInput;

  @NonNull
  public final RecyclerView rvInspiration;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRatio;

  /**
   * Plain View like animGuide: no cast is applied in bind, so only its presence is checked.
   */
  @NonNull
  public final View vRatio;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor itself only stores them.
   */
  private FragmentMainTextBinding(@NonNull ConstraintLayout rootView, @NonNull View animGuide, @NonNull AppBarLayout appbar, @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivAd, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivStyleNew, @NonNull AppCompatImageView ivToTop, @NonNull LottieAnimationView lavDice, @NonNull LottieAnimationView lavGenerate, @NonNull ConstraintLayout layoutRatio, @NonNull ConstraintLayout layoutStyle, @NonNull LinearLayout lltAll, @NonNull LinearLayout lltGeneratePrompt, @NonNull LinearLayout lltRandom, @NonNull MagpicLoadingView magpicLoadingView, @NonNull RelativeLayout rltGenerate, @NonNull RelativeLayout rltInput, @NonNull RecyclerView rvInspiration, @NonNull RecyclerView rvStyle, @NonNull TextView tvGenerate, @NonNull TextView tvPrompt, @NonNull TextView tvRatio, @NonNull View vRatio) {
    this.rootView = rootView;
    this.animGuide = animGuide;
    this.appbar = appbar;
    this.etInput = etInput;
    this.ivAd = ivAd;
    this.ivClear = ivClear;
    this.ivStyleNew = ivStyleNew;
    this.ivToTop = ivToTop;
    this.lavDice = lavDice;
    this.lavGenerate = lavGenerate;
    this.layoutRatio = layoutRatio;
    this.layoutStyle = layoutStyle;
    this.lltAll = lltAll;
    this.lltGeneratePrompt = lltGeneratePrompt;
    this.lltRandom = lltRandom;
    this.magpicLoadingView = magpicLoadingView;
    this.rltGenerate = rltGenerate;
    this.rltInput = rltInput;
    this.rvInspiration = rvInspiration;
    this.rvStyle = rvStyle;
    this.tvGenerate = tvGenerate;
    this.tvPrompt = tvPrompt;
    this.tvRatio = tvRatio;
    this.vRatio = vRatio;
  }

  /**
   * Satisfies ViewBinding and narrows the return type to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and is attached nowhere,
   * leaving the caller to add it.
   */
  @NonNull
  public static FragmentMainTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent, when given, only supplies layout params
    // for the root. Attaching is done separately below, so inflate returns the layout's own top
    // view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_main_text, parent, false);
    // When attachToParent is true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view exception leaves the root already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainTextBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break out of the labelled block, it still
    // names the view that was not found, and the error message uses it.
    int id;
    // Labelled block that gives every failed lookup a single exit: each null result breaks to the
    // code after the block, while full success returns from inside it.
    missingId: {
      id = R.id.anim_guide;
      // Lookups run in this fixed order and stop at the first null. If several ids are absent, the
      // exception names only the earliest one, e.g. anim_guide rather than appbar.
      View animGuide = ChildViewFinder.findChildViewById(id, rootView);
      if (animGuide == null) {
        break missingId;
      }

      id = R.id.appbar;
      // The cast happens before the null check. Casting null is legal in Java, so only a view of
      // the wrong class throws here, as a ClassCastException.
      AppBarLayout appbar = (AppBarLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = (AppCompatEditText) ChildViewFinder.findChildViewById(id, rootView);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      AppCompatImageView ivAd = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivClear == null) {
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

      id = R.id.lav_dice;
      LottieAnimationView lavDice = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavDice == null) {
        break missingId;
      }

      id = R.id.lav_generate;
      LottieAnimationView lavGenerate = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavGenerate == null) {
        break missingId;
      }

      id = R.id.layout_ratio;
      ConstraintLayout layoutRatio = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutRatio == null) {
        break missingId;
      }

      id = R.id.layout_style;
      ConstraintLayout layoutStyle = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutStyle == null) {
        break missingId;
      }

      id = R.id.llt_all;
      LinearLayout lltAll = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lltAll == null) {
        break missingId;
      }

      id = R.id.llt_generate_prompt;
      LinearLayout lltGeneratePrompt = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lltGeneratePrompt == null) {
        break missingId;
      }

      id = R.id.llt_random;
      LinearLayout lltRandom = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lltRandom == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.rlt_generate;
      RelativeLayout rltGenerate = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rltGenerate == null) {
        break missingId;
      }

      id = R.id.rlt_input;
      RelativeLayout rltInput = (RelativeLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (rltInput == null) {
        break missingId;
      }

      id = R.id.rv_inspiration;
      RecyclerView rvInspiration = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvInspiration == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.v_ratio;
      // Last required lookup; reaching the return below means all twenty-three views were found.
      View vRatio = ChildViewFinder.findChildViewById(id, rootView);
      if (vRatio == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so binding a root of another class throws
      // ClassCastException even when all children are present.
      return new FragmentMainTextBinding((ConstraintLayout) rootView, animGuide, appbar, etInput, ivAd, ivClear, ivStyleNew, ivToTop, lavDice, lavGenerate, layoutRatio, layoutStyle, lltAll, lltGeneratePrompt, lltRandom, magpicLoadingView, rltGenerate, rltInput, rvInspiration, rvStyle, tvGenerate, tvPrompt, tvRatio, vRatio);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, and no partly built binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_ai_video_result layout to typed fields under a ConstraintLayout root. These
 * are the parts of a save button, an image, a nested top-bar binding, five Lottie animation views,
 * a media3 PlayerView, a save layout and a top Space. Both inflate overloads end in bind, which
 * resolves the children in a fixed order. The included top bar is wrapped in its own
 * LayoutTopBarBinding partway through. A returned instance therefore has every field filled, and
 * the first absent view aborts the whole bind.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;

public final class FragmentMivoViaResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnIvSave;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final AppCompatTextView btnTvSave;

  @NonNull
  public final AppCompatImageView ivNoneClickable;

  /**
   * layoutTop is a nested binding rather than a View. Its views are reached through that binding's
   * own fields, and its root through layoutTop.getRoot().
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final LottieAnimationView lottieChange;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final LottieAnimationView lottieStar;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout saveLayout;

  @NonNull
  public final Space spaceTop;

  private FragmentMivoViaResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnIvSave, @NonNull ConstraintLayout btnSave,
      @NonNull AppCompatTextView btnTvSave, @NonNull AppCompatImageView ivNoneClickable,
      @NonNull LayoutTopBarBinding layoutTop, @NonNull LottieAnimationView loading,
      @NonNull LottieAnimationView lottieChange, @NonNull LottieAnimationView lottieLoading,
      @NonNull LottieAnimationView lottieStar, @NonNull LottieAnimationView lottieSuccess,
      @NonNull PlayerView playerView, @NonNull ConstraintLayout saveLayout,
      @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.btnIvSave = btnIvSave;
    this.btnSave = btnSave;
    this.btnTvSave = btnTvSave;
    this.ivNoneClickable = ivNoneClickable;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lottieChange = lottieChange;
    this.lottieLoading = lottieLoading;
    this.lottieStar = lottieStar;
    this.lottieSuccess = lottieSuccess;
    this.playerView = playerView;
    this.saveLayout = saveLayout;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMivoViaResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMivoViaResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The class name and this layout resource differ, so edits to ids in that layout must be
    // mirrored in bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_video_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMivoViaResultBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks with id still set to that lookup's id. If btn_save exists but
    // btn_tv_save does not, the message names btn_tv_save, and nothing after it is searched.
    missingId: {
      id = R.id.btn_iv_save;
      AppCompatImageView btnIvSave = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnIvSave == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ConstraintLayout btnSave = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_tv_save;
      AppCompatTextView btnTvSave = (AppCompatTextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnTvSave == null) {
        break missingId;
      }

      id = R.id.iv_none_clickable;
      AppCompatImageView ivNoneClickable = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivNoneClickable == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The top bar is found as a plain View and is only type-checked when it is wrapped on the
      // next step.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // This nested bind runs midway through the sequence. Any exception it throws leaves this
      // method at once, before loading and the later views are looked up.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.loading;
      // The five Lottie views are each required. A LottieAnimationView cast failure surfaces as
      // ClassCastException rather than the missing-id error.
      LottieAnimationView loading = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lottie_change;
      LottieAnimationView lottieChange = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lottieChange == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.lottie_star;
      LottieAnimationView lottieStar = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lottieStar == null) {
        break missingId;
      }

      id = R.id.lottie_success;
      LottieAnimationView lottieSuccess = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.player_view;
      // PlayerView comes from androidx.media3.ui, so the view under player_view must be that
      // class.
      PlayerView playerView = (PlayerView) ChildViewFinder.findChildViewById(id, rootView);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.save_layout;
      ConstraintLayout saveLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      // The constructor receives binding_layoutTop, the wrapped nested binding, not the raw
      // layout_top view. The root cast happens here, after every child is found.
      return new FragmentMivoViaResultBinding((ConstraintLayout) rootView, btnIvSave, btnSave,
          btnTvSave, ivNoneClickable, binding_layoutTop, loading, lottieChange, lottieLoading,
          lottieStar, lottieSuccess, playerView, saveLayout, spaceTop);
    }
    // The failing id is turned into its resource name for the unchecked exception thrown to the
    // caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

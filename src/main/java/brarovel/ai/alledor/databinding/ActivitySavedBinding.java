/*
 * Holds typed references to the views of the saved-screen layout, so calling code can reach each
 * one without repeated lookups. Both inflate overloads inflate R.layout.activity_saved and end in
 * bind, or a caller can pass an already inflated root straight to bind. bind resolves twenty child
 * views by id in a fixed order and stops at the first one it cannot find, throwing with that id's
 * resource name. Only when every lookup succeeds does it call the private constructor, and all
 * fields are final, so an instance never changes which views it points at.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import brarovel.ai.alledor.widget.RoundImageView;

public final class ActivitySavedBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind casts the passed view
   * to ConstraintLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivShareOther;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final LinearLayout layoutNoAds;

  @NonNull
  public final LinearLayout layoutShareFacebook;

  @NonNull
  public final LinearLayout layoutShareIns;

  @NonNull
  public final LinearLayout layoutShareOther;

  @NonNull
  public final LinearLayout layoutShareWhatsapp;

  @NonNull
  public final LinearLayout layoutTopSaved;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundImageView rivPreview;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final Space space;

  @NonNull
  public final Switch swNoAd;

  @NonNull
  public final TextView tvCreateNew;

  @NonNull
  public final TextView tvNoWatermark;

  @NonNull
  public final TextView tvSavedExplore;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself only stores the references.
   */
  private ActivitySavedBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout fullScreenFragment, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivShareOther, @NonNull FrameLayout layoutAd,
      @NonNull LinearLayout layoutNoAds, @NonNull LinearLayout layoutShareFacebook,
      @NonNull LinearLayout layoutShareIns, @NonNull LinearLayout layoutShareOther,
      @NonNull LinearLayout layoutShareWhatsapp, @NonNull LinearLayout layoutTopSaved,
      @NonNull MagpicLoadingView magpicLoadingView, @NonNull TextView name,
      @NonNull RoundImageView rivPreview, @NonNull RecyclerView rvExplore, @NonNull Space space,
      @NonNull Switch swNoAd, @NonNull TextView tvCreateNew, @NonNull TextView tvNoWatermark,
      @NonNull TextView tvSavedExplore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fullScreenFragment = fullScreenFragment;
    this.ivCheck = ivCheck;
    this.ivShareOther = ivShareOther;
    this.layoutAd = layoutAd;
    this.layoutNoAds = layoutNoAds;
    this.layoutShareFacebook = layoutShareFacebook;
    this.layoutShareIns = layoutShareIns;
    this.layoutShareOther = layoutShareOther;
    this.layoutShareWhatsapp = layoutShareWhatsapp;
    this.layoutTopSaved = layoutTopSaved;
    this.magpicLoadingView = magpicLoadingView;
    this.name = name;
    this.rivPreview = rivPreview;
    this.rvExplore = rvExplore;
    this.space = space;
    this.swNoAd = swNoAd;
    this.tvCreateNew = tvCreateNew;
    this.tvNoWatermark = tvNoWatermark;
    this.tvSavedExplore = tvSavedExplore;
  }

  /**
   * Returns the same view that bind was given and searched.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false means the root gets no layout params from a container and stays
   * unattached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so LayoutInflater returns the layout's own root; a
    // given parent still supplies that root's layout params. Attaching happens afterwards through
    // addView, so attachToParent true needs a non-null parent. For example, inflate(inflater,
    // container, true) inflates, adds the root to container, then binds it.
    View root = inflater.inflate(R.layout.activity_saved, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so that when a lookup comes back null and the block is left, id
    // still names the missing view.
    int id;
    // Labelled block used as an early exit. Any break skips the constructor and falls through to
    // the exception, so reaching the return means all twenty views were found.
    missingId: {
      id = R.id.app_bar;
      // A null result counts as absent. If a view with this id exists but has another class, the
      // cast throws ClassCastException instead.
      AppBarLayout appBar = (AppBarLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_share_other;
      AppCompatImageView ivShareOther = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivShareOther == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_no_ads;
      LinearLayout layoutNoAds = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutNoAds == null) {
        break missingId;
      }

      id = R.id.layout_share_facebook;
      LinearLayout layoutShareFacebook = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutShareFacebook == null) {
        break missingId;
      }

      id = R.id.layout_share_ins;
      LinearLayout layoutShareIns = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutShareIns == null) {
        break missingId;
      }

      id = R.id.layout_share_other;
      LinearLayout layoutShareOther = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutShareOther == null) {
        break missingId;
      }

      id = R.id.layout_share_whatsapp;
      LinearLayout layoutShareWhatsapp = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutShareWhatsapp == null) {
        break missingId;
      }

      id = R.id.layout_top_saved;
      LinearLayout layoutTopSaved = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTopSaved == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (name == null) {
        break missingId;
      }

      id = R.id.riv_preview;
      RoundImageView rivPreview = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivPreview == null) {
        break missingId;
      }

      id = R.id.rv_explore;
      RecyclerView rvExplore = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (space == null) {
        break missingId;
      }

      id = R.id.sw_no_ad;
      Switch swNoAd = (Switch) ChildViewFinder.findChildViewById(id, rootView);
      if (swNoAd == null) {
        break missingId;
      }

      id = R.id.tv_create_new;
      TextView tvCreateNew = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCreateNew == null) {
        break missingId;
      }

      id = R.id.tv_no_watermark;
      TextView tvNoWatermark = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvNoWatermark == null) {
        break missingId;
      }

      id = R.id.tv_saved_explore;
      TextView tvSavedExplore = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvSavedExplore == null) {
        break missingId;
      }

      // Every local is non-null at this point.
      return new ActivitySavedBinding((ConstraintLayout) rootView, appBar, fullScreenFragment,
          ivCheck, ivShareOther, layoutAd, layoutNoAds, layoutShareFacebook, layoutShareIns,
          layoutShareOther, layoutShareWhatsapp, layoutTopSaved, magpicLoadingView, name, rivPreview,
          rvExplore, space, swNoAd, tvCreateNew, tvNoWatermark, tvSavedExplore);
    }
    // getResourceName turns the numeric id into its readable form; for example, an absent
    // tv_saved_explore gives a message ending in id/tv_saved_explore. Only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the ten child views of the fragment_banner layout under its
 * ConstraintLayout root. These are an AppBarLayout, a Banner, an image view, a no-data
 * ConstraintLayout with four plain placeholder views, a TabLayout and a ViewPager2. Both inflate
 * overloads funnel into bind. bind resolves the children by id in a fixed order and builds the
 * immutable holder only when every one of them is present.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import brarovel.ai.alledor.R;

public final class FragmentBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Banner banner;

  @NonNull
  public final AppCompatImageView ivToTop;

  @NonNull
  public final ConstraintLayout lltNoData;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The four vNoData fields are typed only as View, so callers must cast them to use any subtype
   * behaviour.
   */
  @NonNull
  public final View vNoData1;

  @NonNull
  public final View vNoData2;

  @NonNull
  public final View vNoData3;

  @NonNull
  public final View vNoData4;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBannerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull AppCompatImageView ivToTop,
      @NonNull ConstraintLayout lltNoData, @NonNull TabLayout tabLayout, @NonNull View vNoData1,
      @NonNull View vNoData2, @NonNull View vNoData3, @NonNull View vNoData4,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.ivToTop = ivToTop;
    this.lltNoData = lltNoData;
    this.tabLayout = tabLayout;
    this.vNoData1 = vNoData1;
    this.vNoData2 = vNoData2;
    this.vNoData3 = vNoData3;
    this.vNoData4 = vNoData4;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies layout params, then attaches by hand.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and the first null breaks out with id still holding the id
    // that was tried. For example, if appbar and banner are found but iv_to_top is absent, the
    // error names R.id.iv_to_top, and the later views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = (Banner) ChildViewFinder.findChildViewById(id, rootView);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_to_top;
      AppCompatImageView ivToTop = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivToTop == null) {
        break missingId;
      }

      id = R.id.llt_noData;
      ConstraintLayout lltNoData = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lltNoData == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_no_data_1;
      // Looked up as plain View with no cast, so any view class under this id is accepted.
      View vNoData1 = ChildViewFinder.findChildViewById(id, rootView);
      if (vNoData1 == null) {
        break missingId;
      }

      id = R.id.v_no_data_2;
      View vNoData2 = ChildViewFinder.findChildViewById(id, rootView);
      if (vNoData2 == null) {
        break missingId;
      }

      id = R.id.v_no_data_3;
      View vNoData3 = ChildViewFinder.findChildViewById(id, rootView);
      if (vNoData3 == null) {
        break missingId;
      }

      id = R.id.v_no_data_4;
      View vNoData4 = ChildViewFinder.findChildViewById(id, rootView);
      if (vNoData4 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ChildViewFinder.findChildViewById(id, rootView);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-id error.
      return new FragmentBannerBinding((ConstraintLayout) rootView, appbar, banner, ivToTop,
          lltNoData, tabLayout, vNoData1, vNoData2, vNoData3, vNoData4, viewPager);
    }
    // getResourceName turns the int id into its resource name for the message. The
    // NullPointerException is unchecked, so it propagates straight to the caller of inflate or
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

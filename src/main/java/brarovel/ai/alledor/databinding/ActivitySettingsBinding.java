/*
 * Binds the settings-screen layout to typed fields by resolving seventeen child ids in bind, and
 * wraps one of them, the layout_top include, in its own LayoutTopBarBinding. Both inflate
 * overloads inflate R.layout.activity_settings unattached, optionally add the root to the parent,
 * then delegate to bind. bind walks the ids in a fixed order, leaves at the first lookup that
 * yields null, and reports that id by resource name. It constructs the binding only when every
 * view is present.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ConstraintLayout adLayout;

  @NonNull
  public final TextView btnPro;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivProBg;

  @NonNull
  public final ConstraintLayout layoutPro;

  /**
   * Holds a nested binding rather than a raw view, so the top bar's children are reached through
   * layoutTop's own fields.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAdDesc;

  @NonNull
  public final TextView tvAdName;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  /**
   * Reachable only from bind, after every lookup has succeeded. It just stores the arguments.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adImage,
      @NonNull ConstraintLayout adLayout, @NonNull TextView btnPro,
      @NonNull FrameLayout fullScreenFragment, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivProBg, @NonNull ConstraintLayout layoutPro,
      @NonNull LayoutTopBarBinding layoutTop, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView1, @NonNull TextView tv1, @NonNull TextView tvAdDesc,
      @NonNull TextView tvAdName, @NonNull TextView tvDesc2, @NonNull TextView tvInstall,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.adLayout = adLayout;
    this.btnPro = btnPro;
    this.fullScreenFragment = fullScreenFragment;
    this.ivLogo = ivLogo;
    this.ivProBg = ivProBg;
    this.layoutPro = layoutPro;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.tv1 = tv1;
    this.tvAdDesc = tvAdDesc;
    this.tvAdName = tvAdName;
    this.tvDesc2 = tvDesc2;
    this.tvInstall = tvInstall;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, not the parent. A requested
    // attach is done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed.
    int id;
    // Any break jumps past the return to the exception; reaching the constructor means all
    // seventeen lookups succeeded.
    missingId: {
      id = R.id.ad_image;
      // A null means the view is absent. A view of a different class makes the cast throw
      // ClassCastException instead.
      ImageView adImage = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      ConstraintLayout adLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      TextView btnPro = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_pro_bg;
      AppCompatImageView ivProBg = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivProBg == null) {
        break missingId;
      }

      id = R.id.layout_pro;
      ConstraintLayout layoutPro = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutPro == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a plain View without a cast, because only the nested binding needs its type.
      // A null still counts as missing under the layout_top id.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // The included root goes to LayoutTopBarBinding.bind, so whatever that method requires of
      // the top bar is checked here, before recycler_view and the later ids.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_1;
      RecyclerView recyclerView1 = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      TextView tvAdDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_ad_name;
      TextView tvAdName = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvAdName == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip2 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adImage, adLayout, btnPro,
          fullScreenFragment, ivLogo, ivProBg, layoutPro, binding_layoutTop, recyclerView,
          recyclerView1, tv1, tvAdDesc, tvAdName, tvDesc2, tvInstall, tvTip1, tvTip2);
    }
    // Converts the failing numeric id to its resource name. A missing tv_tip_2, for example, gives
    // a message ending in id/tv_tip_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

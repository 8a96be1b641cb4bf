/*
 * Binds activity_result, giving typed access to its ConstraintLayout root and eleven required
 * children, among them a RecyclerView, a ViewPager2 and a custom round image view. inflate builds
 * the tree and hands its root to bind, which looks the children up by id in field order and passes
 * them to the private constructor. The first id not found ends the process with a
 * NullPointerException naming it.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundImageView;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_result}. */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivLogoRemove;

  /**
   * joinProT, lvJoinProBg and rbvImage are typed as plain View, so bind does not cast them and any
   * view class under those ids is accepted.
   */
  @NonNull
  public final View joinProT;

  @NonNull
  public final ConstraintLayout layoutLock;

  @NonNull
  public final View lvJoinProBg;

  @NonNull
  public final View rbvImage;

  /**
   * Shares the id recycler_head with ActivityModelChooseBinding's field of the same name; each
   * bind call looks it up under the root it is given.
   */
  @NonNull
  public final RecyclerView recyclerHead;

  @NonNull
  public final RoundImageView rivPreview;

  @NonNull
  public final TextView tvGenerate;

  /**
   * Declared as the androidx ViewPager2, so the view under vp_model must be that class or the cast
   * in bind fails.
   */
  @NonNull
  public final ViewPager2 vpModel;

  /**
   * Order matters: bind passes the values positionally, and several parameters share a type (View
   * three times, AppCompatImageView twice), so a swap would still compile.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameHead, @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivLogoRemove, @NonNull View joinProT, @NonNull ConstraintLayout layoutLock, @NonNull View lvJoinProBg, @NonNull View rbvImage, @NonNull RecyclerView recyclerHead, @NonNull RoundImageView rivPreview, @NonNull TextView tvGenerate, @NonNull ViewPager2 vpModel) {
    this.rootView = rootView;
    this.frameHead = frameHead;
    this.ivLogo = ivLogo;
    this.ivLogoRemove = ivLogoRemove;
    this.joinProT = joinProT;
    this.layoutLock = layoutLock;
    this.lvJoinProBg = lvJoinProBg;
    this.rbvImage = rbvImage;
    this.recyclerHead = recyclerHead;
    this.rivPreview = rivPreview;
    this.tvGenerate = tvGenerate;
    this.vpModel = vpModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, not the parent; attaching is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block reports the
    // failed id; only a complete set reaches the constructor call.
    missingId: {
      id = R.id.frame_head;
      FrameLayout frameHead = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (frameHead == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_remove;
      AppCompatImageView ivLogoRemove = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivLogoRemove == null) {
        break missingId;
      }

      id = R.id.join_pro_t;
      View joinProT = ChildViewFinder.findChildViewById(id, rootView);
      if (joinProT == null) {
        break missingId;
      }

      id = R.id.layout_lock;
      ConstraintLayout layoutLock = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.lv_join_pro_bg;
      View lvJoinProBg = ChildViewFinder.findChildViewById(id, rootView);
      if (lvJoinProBg == null) {
        break missingId;
      }

      id = R.id.rbv_image;
      View rbvImage = ChildViewFinder.findChildViewById(id, rootView);
      if (rbvImage == null) {
        break missingId;
      }

      id = R.id.recycler_head;
      RecyclerView recyclerHead = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerHead == null) {
        break missingId;
      }

      id = R.id.riv_preview;
      RoundImageView rivPreview = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivPreview == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.vp_model;
      ViewPager2 vpModel = (ViewPager2) ChildViewFinder.findChildViewById(id, rootView);
      if (vpModel == null) {
        break missingId;
      }

      return new ActivityResultBinding((ConstraintLayout) rootView, frameHead, ivLogo, ivLogoRemove, joinProT, layoutLock, lvJoinProBg, rbvImage, recyclerHead, rivPreview, tvGenerate, vpModel);
    }
    // Reached only by a break. If riv_preview is missing, the eight lookups before it succeed, id
    // equals R.id.riv_preview, and the message ends with a name of the form
    // package:id/riv_preview. tv_generate and vp_model are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

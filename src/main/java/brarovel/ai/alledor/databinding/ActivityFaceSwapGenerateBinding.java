/*
 * Gives the face swap generate screen typed access to 21 required views: a GenerateResultView, a
 * head frame, layout and RecyclerView, a TabLayout with a ViewPager2, three LinearLayout rows, and
 * an included top bar held as a LayoutTopBarBinding. Both inflate overloads build
 * activity_face_swap_generate and call bind, which checks each id in a fixed order and throws on
 * the first absent one, naming it. Only bind constructs instances, so all fields are final and
 * non-null afterwards.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.GenerateResultView;
import brarovel.ai.alledor.widget.MagpicLoadingView;
import com.google.android.material.tabs.TabLayout;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_face_swap_generate}. */
public final class ActivityFaceSwapGenerateBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChangeFace;

  @NonNull
  public final FrameLayout frameHead;

  @NonNull
  public final AppCompatImageView ivAddHead;

  @NonNull
  public final AppCompatImageView ivEnhancer;

  /**
   * Declared as GenerateResultView, not AppCompatImageView, so bind's cast for iv_result needs
   * that class in the layout.
   */
  @NonNull
  public final GenerateResultView ivResult;

  @NonNull
  public final AppCompatImageView ivSwapFace;

  @NonNull
  public final AppCompatImageView ivSwapOriginModel;

  @NonNull
  public final AppCompatImageView ivWatermarkClose;

  @NonNull
  public final ConstraintLayout layoutHead;

  /**
   * A binding for the included top bar rather than a view, built by LayoutTopBarBinding.bind from
   * the view found under layout_top.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTop;

  @NonNull
  public final LinearLayout llEnhance;

  @NonNull
  public final LinearLayout llExpansion;

  @NonNull
  public final LinearLayout llInpaint;

  @NonNull
  public final MagpicLoadingView magpicLoadingView;

  /**
   * A plain View with no cast, so any view class under model_layout passes bind.
   */
  @NonNull
  public final View modelLayout;

  @NonNull
  public final RecyclerView recyclerHead;

  /**
   * tabModel and vpModel are separate fields. This binding only exposes them and does not connect
   * the TabLayout to the ViewPager2.
   */
  @NonNull
  public final TabLayout tabModel;

  @NonNull
  public final TextView tvEnhance;

  @NonNull
  public final TextView tvExpansion;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final ViewPager2 vpModel;

  /**
   * The root comes first, then the 21 children in the exact order bind passes them. Several
   * parameters share AppCompatImageView, LinearLayout or TextView, so swapping two of them
   * compiles and only shows as the wrong view in a field.
   */
  private ActivityFaceSwapGenerateBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clChangeFace, @NonNull FrameLayout frameHead, @NonNull AppCompatImageView ivAddHead, @NonNull AppCompatImageView ivEnhancer, @NonNull GenerateResultView ivResult, @NonNull AppCompatImageView ivSwapFace, @NonNull AppCompatImageView ivSwapOriginModel, @NonNull AppCompatImageView ivWatermarkClose, @NonNull ConstraintLayout layoutHead, @NonNull LayoutTopBarBinding layoutTop, @NonNull LinearLayout llEnhance, @NonNull LinearLayout llExpansion, @NonNull LinearLayout llInpaint, @NonNull MagpicLoadingView magpicLoadingView, @NonNull View modelLayout, @NonNull RecyclerView recyclerHead, @NonNull TabLayout tabModel, @NonNull TextView tvEnhance, @NonNull TextView tvExpansion, @NonNull TextView tvGenerate, @NonNull ViewPager2 vpModel) {
    this.rootView = rootView;
    this.clChangeFace = clChangeFace;
    this.frameHead = frameHead;
    this.ivAddHead = ivAddHead;
    this.ivEnhancer = ivEnhancer;
    this.ivResult = ivResult;
    this.ivSwapFace = ivSwapFace;
    this.ivSwapOriginModel = ivSwapOriginModel;
    this.ivWatermarkClose = ivWatermarkClose;
    this.layoutHead = layoutHead;
    this.layoutTop = layoutTop;
    this.llEnhance = llEnhance;
    this.llExpansion = llExpansion;
    this.llInpaint = llInpaint;
    this.magpicLoadingView = magpicLoadingView;
    this.modelLayout = modelLayout;
    this.recyclerHead = recyclerHead;
    this.tabModel = tabModel;
    this.tvEnhance = tvEnhance;
    this.tvExpansion = tvExpansion;
    this.tvGenerate = tvGenerate;
    this.vpModel = vpModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceSwapGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceSwapGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with false so the returned view is the root itself, which bind needs.
    // Attachment, if requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_face_swap_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceSwapGenerateBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. When a lookup returns null, the break leaves it on that id
    // for the message below.
    int id;
    missingId: {
      id = R.id.cl_change_face;
      ConstraintLayout clChangeFace = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (clChangeFace == null) {
        break missingId;
      }

      id = R.id.frame_head;
      FrameLayout frameHead = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (frameHead == null) {
        break missingId;
      }

      id = R.id.iv_add_head;
      AppCompatImageView ivAddHead = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivAddHead == null) {
        break missingId;
      }

      id = R.id.iv_enhancer;
      AppCompatImageView ivEnhancer = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivEnhancer == null) {
        break missingId;
      }

      id = R.id.iv_result;
      // If the layout declares iv_result as another class, this cast throws ClassCastException
      // before any missing-view check.
      GenerateResultView ivResult = (GenerateResultView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_swap_face;
      AppCompatImageView ivSwapFace = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSwapFace == null) {
        break missingId;
      }

      id = R.id.iv_swap_origin_model;
      AppCompatImageView ivSwapOriginModel = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSwapOriginModel == null) {
        break missingId;
      }

      id = R.id.iv_watermark_close;
      AppCompatImageView ivWatermarkClose = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivWatermarkClose == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ConstraintLayout layoutHead = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Looked up as a bare View and wrapped only after the null check, so
      // LayoutTopBarBinding.bind gets the found view and never null from here.
      View layoutTop = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }
      // Built partway through the sequence, so the nested binding exists even if a later id such
      // as vp_model is missing and bind then throws.
      LayoutTopBarBinding binding_layoutTop = LayoutTopBarBinding.bind(layoutTop);

      id = R.id.ll_enhance;
      LinearLayout llEnhance = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llEnhance == null) {
        break missingId;
      }

      id = R.id.ll_expansion;
      LinearLayout llExpansion = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llExpansion == null) {
        break missingId;
      }

      id = R.id.ll_inpaint;
      LinearLayout llInpaint = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (llInpaint == null) {
        break missingId;
      }

      id = R.id.magpic_loading_view;
      MagpicLoadingView magpicLoadingView = (MagpicLoadingView) ChildViewFinder.findChildViewById(id, rootView);
      if (magpicLoadingView == null) {
        break missingId;
      }

      id = R.id.model_layout;
      View modelLayout = ChildViewFinder.findChildViewById(id, rootView);
      if (modelLayout == null) {
        break missingId;
      }

      id = R.id.recycler_head;
      RecyclerView recyclerHead = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (recyclerHead == null) {
        break missingId;
      }

      id = R.id.tab_model;
      TabLayout tabModel = (TabLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (tabModel == null) {
        break missingId;
      }

      id = R.id.tv_enhance;
      TextView tvEnhance = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvEnhance == null) {
        break missingId;
      }

      id = R.id.tv_expansion;
      TextView tvExpansion = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvExpansion == null) {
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

      // Reached only if all 21 lookups succeeded; binding_layoutTop fills the layoutTop slot.
      return new ActivityFaceSwapGenerateBinding((ConstraintLayout) rootView, clChangeFace, frameHead, ivAddHead, ivEnhancer, ivResult, ivSwapFace, ivSwapOriginModel, ivWatermarkClose, layoutHead, binding_layoutTop, llEnhance, llExpansion, llInpaint, magpicLoadingView, modelLayout, recyclerHead, tabModel, tvEnhance, tvExpansion, tvGenerate, vpModel);
    }
    // Names only the first gap: with both tab_model and vp_model missing, id stops at tab_model
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message carries the missing
    // id's entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

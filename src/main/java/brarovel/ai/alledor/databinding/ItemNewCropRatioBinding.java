package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

/** A view binding for the layout {@code item_new_crop_ratio}. */
public final class ItemNewCropRatioBinding implements ViewBinding {
  /** A view binding field that refers to the view with the id {@code cl_content}. */
  @NonNull
  public final ConstraintLayout clContent;

  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ConstraintLayout container;

  /** A view binding field that refers to the view with the id {@code iv_pro}. */
  @NonNull
  public final AppCompatImageView ivPro;

  /** A view binding field that refers to the view with the id {@code tv_ratio}. */
  @NonNull
  public final TextView tvRatio;

  /** A view binding field that refers to the view with the id {@code v_ratio}. */
  @NonNull
  public final View vRatio;

  /** A view binding field that refers to the view with the id {@code v_select}. */
  @NonNull
  public final View vSelect;

  /**
   * Same object as container. clContent is a separate child view, not this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNewCropRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView ivPro, @NonNull TextView tvRatio, @NonNull View vRatio,
      @NonNull View vSelect) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.container = container;
    this.ivPro = ivPro;
    this.tvRatio = tvRatio;
    this.vRatio = vRatio;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds to an existing view hierarchy.
   *
   * @param rootView The root view of the inflated layout.
   * @return The binding for that hierarchy.
   * @throws NullPointerException If a required child view is missing.
   */
  @NonNull
  public static ItemNewCropRatioBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found, in field order, leaves the block with its id in id. Every other
    // outcome returns a complete binding.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (clContent == null) {
        break missingId;
      }

      // This cast comes after the cl_content lookup. A missing cl_content is reported as such even
      // when the root is not a ConstraintLayout; otherwise a wrong root type throws
      // ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.v_ratio;
      // No cast is applied, so any view class with the id v_ratio is accepted. Only absence fails.
      View vRatio = ChildViewFinder.findChildViewById(id, rootView);
      if (vRatio == null) {
        break missingId;
      }

      id = R.id.v_select;
      // Like v_ratio, accepted as a plain View of any class.
      View vSelect = ChildViewFinder.findChildViewById(id, rootView);
      if (vSelect == null) {
        break missingId;
      }

      return new ItemNewCropRatioBinding((ConstraintLayout) rootView, clContent, container, ivPro,
          tvRatio, vRatio, vSelect);
    }
    // Builds the message from the resource name of the last id tried. That is always the missing
    // one, because id is reassigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Emulates
   * {@link LayoutInflater#inflate(int, ViewGroup)}.
   *
   * @param inflater The LayoutInflater used to inflate the XML resource.
   * @return A new view hierarchy.
   */
  @NonNull
  public static ItemNewCropRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the specified xml resource. Emulates
   * {@link LayoutInflater#inflate(int, ViewGroup, boolean)}.
   *
   * @param inflater The LayoutInflater used to inflate the XML resource.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent is only used to create the correct subclass of LayoutParams
   *     for the root view in the XML.
   * @return A new view hierarchy.
   */
  @NonNull
  public static ItemNewCropRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the layout root, which bind requires to be a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_new_crop_ratio, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

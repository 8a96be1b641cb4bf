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
import brarovel.ai.alledor.widget.RoundImageView;

/** A view binding for the layout {@code item_new_guide3}. */
public final class ItemNewGuide3Binding implements ViewBinding {
  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ConstraintLayout constraint;

  /** A view binding field that refers to the view with the id {@code iv_arrow}. */
  @NonNull
  public final AppCompatImageView ivArrow;

  /** A view binding field that refers to the view with the id {@code iv_image}. */
  @NonNull
  public final RoundImageView ivImage;

  /** A view binding field that refers to the view with the id {@code iv_search}. */
  @NonNull
  public final AppCompatImageView ivSearch;

  /** A view binding field that refers to the view with the id {@code iv_search_bg}. */
  @NonNull
  public final RoundImageView ivSearchBg;

  /** A view binding field that refers to the view with the id {@code tv_title}. */
  @NonNull
  public final TextView tvTitle;

  /**
   * Same object as the public constraint field. This layout names its root field constraint where
   * others name it container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemNewGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraint, @NonNull AppCompatImageView ivArrow,
      @NonNull RoundImageView ivImage, @NonNull AppCompatImageView ivSearch,
      @NonNull RoundImageView ivSearchBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraint = constraint;
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.ivSearch = ivSearch;
    this.ivSearchBg = ivSearchBg;
    this.tvTitle = tvTitle;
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
  public static ItemNewGuide3Binding bind(@NonNull View rootView) {
    // The root is cast before the children are looked up. A non-ConstraintLayout root throws
    // ClassCastException even if every child exists.
    ConstraintLayout constraint = (ConstraintLayout) rootView;

    int id;
    // Children are checked in the order iv_arrow, iv_image, iv_search, iv_search_bg, tv_title. The
    // block ends at the first absent one, so later absences go unreported.
    missingId: {
      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // iv_image here is a RoundImageView. A view with this id of another class fails the cast.
      RoundImageView ivImage = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_bg;
      // iv_search_bg is a RoundImageView, while iv_search is an AppCompatImageView. The two ids
      // are not interchangeable in the casts.
      RoundImageView ivSearchBg = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNewGuide3Binding((ConstraintLayout) rootView, constraint, ivArrow, ivImage,
          ivSearch, ivSearchBg, tvTitle);
    }
    // If id has no resource name, Resources.NotFoundException is thrown instead of the
    // NullPointerException.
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
  public static ItemNewGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. The root gets no LayoutParams until it is added
    // somewhere.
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
  public static ItemNewGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the returned view is this layout's root, not the parent. The
    // caller's attach request is honored after inflation.
    View root = inflater.inflate(R.layout.item_new_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

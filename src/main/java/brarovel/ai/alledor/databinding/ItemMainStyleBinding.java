/*
 * Wraps an inflated item_main_style view tree and keeps typed references to its views so callers
 * avoid repeated lookups. Both inflate overloads build the tree and pass it to bind. bind looks up
 * each required child by ID and fails fast with the missing view's resource name. Only once every
 * lookup succeeds does it call the private constructor, whose final fields tie the binding to that
 * one tree.
 */
package brarovel.ai.alledor.databinding;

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
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code item_main_style}. */
public final class ItemMainStyleBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, because bind casts the root into this field instead of looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView ivCollage;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivStyle;

  @NonNull
  public final LottieAnimationView lavImage;

  @NonNull
  public final TextView text;

  /**
   * Private, so instances come only from bind after every required view has been found non-null.
   */
  private ItemMainStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivCollage, @NonNull AppCompatImageView ivPro, @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivStyle, @NonNull LottieAnimationView lavImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.container = container;
    this.ivCollage = ivCollage;
    this.ivPro = ivPro;
    this.ivSelect = ivSelect;
    this.ivStyle = ivStyle;
    this.lavImage = lavImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the new root is detached and gets no layout params from a parent.
   */
  @NonNull
  public static ItemMainStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent only lets the inflater build layout params, and
    // attaching is done by hand below before binding.
    View root = inflater.inflate(R.layout.item_main_style, parent, false);
    // A true flag needs a non-null parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainStyleBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      // A plain cast with no lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_collage;
      AppCompatImageView ivCollage = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivCollage == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_style;
      AppCompatImageView ivStyle = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.lav_image;
      LottieAnimationView lavImage = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (text == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null.
      return new ItemMainStyleBinding((ConstraintLayout) rootView, container, ivCollage, ivPro, ivSelect, ivStyle, lavImage, text);
    }
    // Turns the numeric ID into its resource name for the message. For example, if iv_collage and
    // iv_pro are found but iv_select is not, id still holds R.id.iv_select and the name has the
    // form package:id/iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

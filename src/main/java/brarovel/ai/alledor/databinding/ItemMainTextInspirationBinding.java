package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.PartBlurView;
import brarovel.ai.alledor.widget.RoundFrameLayout;

/** A view binding for the layout {@code item_main_text_inspiration}. */
public final class ItemMainTextInspirationBinding implements ViewBinding {
  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ConstraintLayout container;

  /** A view binding field that refers to the view with the id {@code lav_image}. */
  @NonNull
  public final RoundFrameLayout lavImage;

  /** A view binding field that refers to the view with the id {@code riv_inspiration}. */
  @NonNull
  public final PartBlurView rivInspiration;

  /** A view binding field that refers to the view with the id {@code tv_desc}. */
  @NonNull
  public final TextView tvDesc;

  /** A view binding field that refers to the view with the id {@code tv_try}. */
  @NonNull
  public final TextView tvTry;

  /**
   * Holds the same object as container. getRoot returns it so the caller can place the whole item
   * in a list or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ItemMainTextInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RoundFrameLayout lavImage,
      @NonNull PartBlurView rivInspiration, @NonNull TextView tvDesc, @NonNull TextView tvTry) {
    this.rootView = rootView;
    this.container = container;
    this.lavImage = lavImage;
    this.rivInspiration = rivInspiration;
    this.tvDesc = tvDesc;
    this.tvTry = tvTry;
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
  public static ItemMainTextInspirationBinding bind(@NonNull View rootView) {
    // The root is cast before any child lookup. A root that is not a ConstraintLayout therefore
    // fails with ClassCastException, not with the missing-view exception below.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out of this block with id still set to the absent view's id. Only a
    // complete set of views reaches the return. When several views are absent, the first one in
    // this lookup order is reported.
    missingId: {
      id = R.id.lav_image;
      // Null means no view in the hierarchy carries this id. A view with the id but of another
      // class fails the cast with ClassCastException instead.
      RoundFrameLayout lavImage = (RoundFrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (lavImage == null) {
        break missingId;
      }

      id = R.id.riv_inspiration;
      PartBlurView rivInspiration = (PartBlurView) ChildViewFinder.findChildViewById(id, rootView);
      if (rivInspiration == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTry == null) {
        break missingId;
      }

      return new ItemMainTextInspirationBinding((ConstraintLayout) rootView, container, lavImage,
          rivInspiration, tvDesc, tvTry);
    }
    // Turns the numeric id into its package:type/name form for the message. It throws
    // Resources.NotFoundException if the id is not a resource of this app.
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
  public static ItemMainTextInspirationBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemMainTextInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout's own root. With true,
    // LayoutInflater returns the parent, and bind would cast the parent instead.
    View root = inflater.inflate(R.layout.item_main_text_inspiration, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

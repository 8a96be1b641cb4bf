package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.ExpandableLayout;

/** A view binding for the layout {@code item_question_answer}. */
public final class ItemQuestionAnswerBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull
  private final ExpandableLayout rootView;

  /** A view binding field that refers to the view with the id {@code expand_container}. */
  @NonNull
  public final LinearLayout expandContainer;

  /** Refers to the same view as the root view of this view binding. */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /** A view binding field that refers to the view with the id {@code fl_expand}. */
  @NonNull
  public final FrameLayout flExpand;

  /** A view binding field that refers to the view with the id {@code iv_right}. */
  @NonNull
  public final AppCompatImageView ivRight;

  /** A view binding field that refers to the view with the id {@code title}. */
  @NonNull
  public final TextView title;

  /** A view binding field that refers to the view with the id {@code v_line}. */
  @NonNull
  public final View vLine;

  /**
   * rootView and expandableLayout receive the same object from bind.
   */
  private ItemQuestionAnswerBinding(@NonNull ExpandableLayout rootView,
      @NonNull LinearLayout expandContainer, @NonNull ExpandableLayout expandableLayout,
      @NonNull FrameLayout flExpand, @NonNull AppCompatImageView ivRight, @NonNull TextView title,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.expandContainer = expandContainer;
    this.expandableLayout = expandableLayout;
    this.flExpand = flExpand;
    this.ivRight = ivRight;
    this.title = title;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ExpandableLayout getRoot() {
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
  public static ItemQuestionAnswerBinding bind(@NonNull View rootView) {
    int id;
    // The first child not found, in field order, ends the block with its id in id. Only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.expand_container;
      LinearLayout expandContainer = (LinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (expandContainer == null) {
        break missingId;
      }

      // The cast comes after the expand_container lookup. A missing expand_container is reported
      // even when the root is not an ExpandableLayout; otherwise a wrong root throws
      // ClassCastException here.
      ExpandableLayout expandableLayout = (ExpandableLayout) rootView;

      id = R.id.fl_expand;
      FrameLayout flExpand = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.title;
      // This id is named title, with no prefix. The cast requires a TextView.
      TextView title = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Taken as a plain View with no cast, so any class with the id v_line is accepted.
      View vLine = ChildViewFinder.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      return new ItemQuestionAnswerBinding((ExpandableLayout) rootView, expandContainer,
          expandableLayout, flExpand, ivRight, title, vLine);
    }
    // The resource name of the last id tried, which is always the missing one. An unresolvable id
    // throws Resources.NotFoundException instead.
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
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater returns the ExpandableLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.item_question_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

/** A view binding for the layout {@code item_qa_tab}. */
public final class ItemQaTabBinding implements ViewBinding {
  /** The root view of this view binding. */
  @NonNull
  private final LinearLayout rootView;

  /** A view binding field that refers to the view with the id {@code tv_tab}. */
  @NonNull
  public final TextView tvTab;

  /** A view binding field that refers to the view with the id {@code v_line}. */
  @NonNull
  public final View vLine;

  /**
   * The root is kept only privately. Callers reach it through getRoot.
   */
  private ItemQaTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTab,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.tvTab = tvTab;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
  public static ItemQaTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_tab then v_line. The first one absent leaves the block with id naming it.
    missingId: {
      id = R.id.tv_tab;
      TextView tvTab = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.v_line;
      // No cast, so any view class carrying the id v_line is accepted. Only a missing view fails.
      View vLine = ChildViewFinder.findChildViewById(id, rootView);
      if (vLine == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children were found. A root of another class
      // throws ClassCastException here, after the lookups.
      return new ItemQaTabBinding((LinearLayout) rootView, tvTab, vLine);
    }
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
  public static ItemQaTabBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemQaTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.item_qa_tab, parent, false);
    if (attachToParent) {
      // Reached only for attachToParent true. parent must be non-null there.
      parent.addView(root);
    }
    return bind(root);
  }
}

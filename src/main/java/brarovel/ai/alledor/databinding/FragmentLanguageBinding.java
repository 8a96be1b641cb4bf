/*
 * Turns fragment_language into an object holding its root and five children: a container layout, a
 * RecyclerView, a generic selection view and two TextViews. inflate creates the tree and calls
 * bind. bind resolves the ids in the order the fields are declared and throws a
 * NullPointerException naming the first absent one, so fields are never null on a built instance.
 * The root comes from the argument to bind itself, while container is found by id lookup like the
 * other children.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_language}. */
public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * This field is typed as plain View, so the layout may use any view class for selection without
   * a cast failing in bind.
   */
  @NonNull
  public final View selection;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvOk;

  private FragmentLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RecyclerView rvLanguage, @NonNull View selection, @NonNull TextView tvLanguage, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.container = container;
    this.rvLanguage = rvLanguage;
    this.selection = selection;
    this.tvLanguage = tvLanguage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching; when attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is resolved by id just like the other children, independently of the rootView
      // that getRoot returns.
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.rv_language;
      RecyclerView rvLanguage = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.selection;
      // There is no cast here, only the null check, matching the View type of the field.
      View selection = ChildViewFinder.findChildViewById(id, rootView);
      if (selection == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvOk == null) {
        break missingId;
      }

      // The cast on rootView means this layout must have a ConstraintLayout as its top element;
      // otherwise a ClassCastException is thrown after all five lookups succeed.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, container, rvLanguage, selection, tvLanguage, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id reaches this message; any later ids in the sequence are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_more_style, exposing its ConstraintLayout root plus four required children: a
 * nested ConstraintLayout, a TouchScrollLinearLayout, a RecyclerView and a plain View. inflate
 * builds the tree and bind looks the children up in that order, throwing a NullPointerException
 * that names the first missing id.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.TouchScrollLinearLayout;
import util.ChildViewFinder;

/** A view binding for the layout {@code dialog_more_style}. */
public final class DialogMoreStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id container, while getRoot returns the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * In ActivityModelChooseBinding the same R.id.layout_top names an included layout bound as
   * LayoutTopBarBinding, but here it is cast to TouchScrollLinearLayout, so each layout must keep
   * its own view type under that one id.
   */
  @NonNull
  public final TouchScrollLinearLayout layoutTop;

  @NonNull
  public final RecyclerView rvStyle;

  /**
   * Plain View, so bind accepts any view class under touch_outside without casting.
   */
  @NonNull
  public final View touchOutside;

  private DialogMoreStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull TouchScrollLinearLayout layoutTop, @NonNull RecyclerView rvStyle, @NonNull View touchOutside) {
    this.rootView = rootView;
    this.container = container;
    this.layoutTop = layoutTop;
    this.rvStyle = rvStyle;
    this.touchOutside = touchOutside;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_top;
      TouchScrollLinearLayout layoutTop = (TouchScrollLinearLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = ChildViewFinder.findChildViewById(id, rootView);
      if (touchOutside == null) {
        break missingId;
      }

      return new DialogMoreStyleBinding((ConstraintLayout) rootView, container, layoutTop, rvStyle, touchOutside);
    }
    // Reached only by a break. If rv_style is missing, container and layout_top are found, id
    // equals R.id.rv_style, and the message names it; touch_outside is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

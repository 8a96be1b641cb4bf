/*
 * Binds a small layout with a RelativeLayout root holding a RoundImageView and two plain views.
 * inflate builds it from R.layout.head_item and delegates to bind. bind requires all three
 * children by id and throws with the missing id's name if one is absent, so a returned binding
 * never has a null field.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundImageView;

public final class HeadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivFaceItem;

  /**
   * Stored as plain View, so only the base View API is available through this field and through
   * viewRing2.
   */
  @NonNull
  public final View viewRing1;

  @NonNull
  public final View viewRing2;

  private HeadItemBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView ivFaceItem,
      @NonNull View viewRing1, @NonNull View viewRing2) {
    this.rootView = rootView;
    this.ivFaceItem = ivFaceItem;
    this.viewRing1 = viewRing1;
    this.viewRing2 = viewRing2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and attached by hand afterwards; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadItemBinding bind(@NonNull View rootView) {
    int id;
    // The first of the three lookups that returns null leaves this block with id still set,
    // skipping the others.
    missingId: {
      id = R.id.ivFaceItem;
      RoundImageView ivFaceItem = ChildViewFinder.findChildViewById(id, rootView);
      if (ivFaceItem == null) {
        break missingId;
      }

      id = R.id.viewRing1;
      View viewRing1 = ChildViewFinder.findChildViewById(id, rootView);
      if (viewRing1 == null) {
        break missingId;
      }

      id = R.id.viewRing2;
      View viewRing2 = ChildViewFinder.findChildViewById(id, rootView);
      if (viewRing2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException even though all children were found.
      return new HeadItemBinding((RelativeLayout) rootView, ivFaceItem, viewRing1, viewRing2);
    }
    // Resolves the stored id to its resource name, so a missing viewRing2, for example, gives a
    // message ending in "id/viewRing2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

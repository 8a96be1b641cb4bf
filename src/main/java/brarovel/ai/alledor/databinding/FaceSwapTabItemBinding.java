/*
 * Holds typed references to the views of the face_swap_tab_item layout, so callers do not have to
 * look up each view by id. Callers can inflate the layout through either inflate overload, or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required child and
 * throws at the first one that is absent.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class FaceSwapTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final LinearLayoutCompat rlTv;

  @NonNull
  public final TextView tvStyleName;

  private FaceSwapTabItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivNew,
      @NonNull LinearLayoutCompat rlTv, @NonNull TextView tvStyleName) {
    this.rootView = rootView;
    this.ivNew = ivNew;
    this.rlTv = rlTv;
    this.tvStyleName = tvStyleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceSwapTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceSwapTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params while the call
    // still returns the new root, which is then attached by hand. If attachToParent is true,
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.face_swap_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceSwapTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried.
    // The message below therefore names the first missing view.
    missingId: {
      id = R.id.iv_new;
      ImageView ivNew = (ImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivNew == null) {
        break missingId;
      }

      // rlTv is the root itself, not a child, so rlTv and getRoot() return the same object. The
      // cast throws ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat rlTv = (LinearLayoutCompat) rootView;

      id = R.id.tv_style_name;
      TextView tvStyleName = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvStyleName == null) {
        break missingId;
      }

      return new FaceSwapTabItemBinding((LinearLayoutCompat) rootView, ivNew, rlTv, tvStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

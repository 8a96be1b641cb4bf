/*
 * Binds the fragment_pro_celebrate layout, exposing its two text-view buttons btn_close and btn_ok
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks both ids in order
 * and throws a NullPointerException naming the first one not found.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_pro_celebrate}. */
public final class FragmentProCelebrateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnOk;

  private FragmentProCelebrateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProCelebrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProCelebrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The root is attached afterwards, and only if
    // asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pro_celebrate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProCelebrateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      // Checked only after btn_close is found, so if both are absent the message names btn_close.
      id = R.id.btn_ok;
      TextView btnOk = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnOk == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root class throws ClassCastException.
      return new FragmentProCelebrateBinding((ConstraintLayout) rootView, btnClose, btnOk);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

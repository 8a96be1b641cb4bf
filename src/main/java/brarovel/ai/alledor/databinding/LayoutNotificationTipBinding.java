/*
 * Binds the layout_notification_tip view tree, which has no named child views and only a
 * ConstraintLayout root. The inflate overloads inflate the layout and hand the root to bind, which
 * rejects null and wraps the rest.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_notification_tip}. */
public final class LayoutNotificationTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutNotificationTipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_notification_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationTipBinding bind(@NonNull View rootView) {
    // This null test replaces the missing-ID path used where children exist, and its message is
    // just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutNotificationTipBinding((ConstraintLayout) rootView);
  }
}

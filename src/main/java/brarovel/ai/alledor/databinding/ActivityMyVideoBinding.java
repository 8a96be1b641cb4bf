/*
 * Binds activity_my_video, whose root is the only view it references, along the same
 * inflate-then-bind path as the other bindings but without any child lookups.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

/** R.layout.activity_my_video: only the root FrameLayout, the container of the task list, so flContent is the root. */
public final class ActivityMyVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityMyVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    // With no lookup this cannot fail on a missing id; a root that is not a FrameLayout throws
    // ClassCastException at this cast.
    FrameLayout flContent = (FrameLayout) rootView;
    return new ActivityMyVideoBinding(flContent, flContent);
  }
}

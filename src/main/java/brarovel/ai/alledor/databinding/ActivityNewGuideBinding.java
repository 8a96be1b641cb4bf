/*
 * Binds activity_new_guide to typed references. inflate builds the view tree, and bind finds
 * fl_content, the included top_bar and tv_start_over under the root in that order, throwing a
 * NullPointerException that names the first id it cannot find. The top bar is exposed as a nested
 * LayoutTopBarBinding rather than a raw view.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code activity_new_guide}. */
public final class ActivityNewGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LayoutTopBarBinding topBar;

  @NonNull
  public final TextView tvStartOver;

  private ActivityNewGuideBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent, @NonNull LayoutTopBarBinding topBar, @NonNull TextView tvStartOver) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.topBar = topBar;
    this.tvStartOver = tvStartOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root rather than the parent;
    // attaching happens just below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the code after it reports
    // the view that failed.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ChildViewFinder.findChildViewById(id, rootView);
      if (topBar == null) {
        break missingId;
      }
      LayoutTopBarBinding binding_topBar = LayoutTopBarBinding.bind(topBar);

      id = R.id.tv_start_over;
      TextView tvStartOver = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvStartOver == null) {
        break missingId;
      }

      return new ActivityNewGuideBinding((ConstraintLayout) rootView, flContent, binding_topBar, tvStartOver);
    }
    // Reached only by a break, with id left at the failed lookup. If tv_start_over is absent,
    // fl_content and top_bar are found, LayoutTopBarBinding.bind has already run, and the message
    // names tv_start_over.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

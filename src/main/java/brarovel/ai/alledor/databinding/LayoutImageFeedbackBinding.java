/*
 * Binds an inflated layout_image_feedback tree to typed references for close and submit text views
 * and a RecyclerView. The inflate overloads build the tree and pass it to bind. bind looks up each
 * ID in turn and throws on the first one missing. Otherwise it constructs the binding, so every
 * public field is non-null.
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

/** A view binding for the layout {@code layout_image_feedback}. */
public final class LayoutImageFeedbackBinding implements ViewBinding {
  /**
   * Root of the tree passed to bind; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Private, so a binding exists only after bind has found all three views.
   */
  private LayoutImageFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnClose, @NonNull TextView btnSubmit, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root is returned detached with no parent layout params.
   */
  @NonNull
  public static LayoutImageFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; parent only helps build layout params, and attachToParent is
    // handled on the next lines.
    View root = inflater.inflate(R.layout.layout_image_feedback, parent, false);
    // Only valid with a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageFeedbackBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when one fails, the code after the block knows which ID to
    // report.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView btnClose = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // Cast to RecyclerView; a different view type under rv_content throws ClassCastException
      // rather than the missing-view exception.
      RecyclerView rvContent = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvContent == null) {
        break missingId;
      }

      // Built only once all three lookups succeed; the root cast here is where a wrong root type
      // fails.
      return new LayoutImageFeedbackBinding((ConstraintLayout) rootView, btnClose, btnSubmit, rvContent);
    }
    // For example, a layout lacking btn_submit stops at that check, and the message names
    // package:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_discount_leave to typed fields: inflate creates the view tree from the layout and
 * bind finds three TextViews and a nested ConstraintLayout by ID, in field order. Only bind
 * creates instances, through the private constructor, and it throws a NullPointerException naming
 * the first child it fails to find.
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

/** A view binding for the layout {@code fragment_discount_leave}. */
public final class FragmentDiscountLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnRight;

  /**
   * A child ConstraintLayout under the root; the root itself is kept in rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TextView tvDesc;

  private FragmentDiscountLeaveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnRight, @NonNull ConstraintLayout clContent, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRight = btnRight;
    this.clContent = clContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params; the
    // add happens next only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_discount_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountLeaveBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break jumps past the return to the throw while id still holds the failing
    // ID; e.g. a missing R.id.cl_content leaves btn_cancel and btn_right found and reports
    // cl_content.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      return new FragmentDiscountLeaveBinding((ConstraintLayout) rootView, btnCancel, btnRight, clContent, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to fragment_feedback: inflate creates the view tree and bind finds two
 * TextViews, an AppCompatEditText and a plain View by ID, in field order, before building the
 * binding. bind is the only source of instances, as the constructor is private, and it throws a
 * NullPointerException with the resource name of the first ID not found.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_feedback}. */
public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * Typed as plain View, so bind stores it with no cast and accepts any view under
   * R.id.feedback_layout.
   */
  @NonNull
  public final View feedbackLayout;

  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNo, @NonNull TextView btnSubmit, @NonNull AppCompatEditText editText, @NonNull View feedbackLayout) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.feedbackLayout = feedbackLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false sets layout params without attaching; the
    // optional add follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw with id holding that lookup's ID; e.g. if edit_text is
    // absent, the message names edit_text and feedback_layout is never looked up.
    missingId: {
      id = R.id.btn_no;
      TextView btnNo = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = (AppCompatEditText) ChildViewFinder.findChildViewById(id, rootView);
      if (editText == null) {
        break missingId;
      }

      id = R.id.feedback_layout;
      View feedbackLayout = ChildViewFinder.findChildViewById(id, rootView);
      if (feedbackLayout == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((ConstraintLayout) rootView, btnNo, btnSubmit, editText, feedbackLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

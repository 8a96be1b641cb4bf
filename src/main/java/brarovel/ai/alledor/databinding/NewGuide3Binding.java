/*
 * Holds the views of the new_guide3 layout (a skip TextView, a RecyclerView, a Space and a title
 * TextView) under a ConstraintLayout root. The inflate overloads inflate the layout and hand its
 * root to bind. bind looks up the four children in order and throws on the first one missing, so a
 * constructed binding has every field set.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import util.ChildViewFinder;

/** A view binding for the layout {@code new_guide3}. */
public final class NewGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvTitle;

  private NewGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSkip, @NonNull RecyclerView rvContent, @NonNull Space spaceTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.rvContent = rvContent;
    this.spaceTop = spaceTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets the inflater still use the parent for
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.new_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGuide3Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run btn_skip, rv_content, space_top, tv_title, and each one sets id first; for
    // example, a layout lacking rv_content leaves id on rv_content, skips the last two lookups and
    // throws naming rv_content.
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ChildViewFinder.findChildViewById(id, rootView);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = (Space) ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewGuide3Binding((ConstraintLayout) rootView, btnSkip, rvContent, spaceTop, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

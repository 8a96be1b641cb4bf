/*
 * Binds the four child views of a guide layout that contains a media PlayerView, on a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind requires
 * each child by id before the private constructor stores them, and a missing child ends in an
 * exception naming its id rather than a null field.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class Guide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  /**
   * Only the view is held here; creating a player and attaching it to this view is left to the
   * caller.
   */
  @NonNull
  public final PlayerView playerContainer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private Guide1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull PlayerView playerContainer, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.playerContainer = playerContainer;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is given as a raw int resource id; whatever layout it names must contain the four
    // ids bind looks up, or bind throws. Attaching is done by hand below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131558542, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one to return null sets id and leaves the block,
    // skipping the rest.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ChildViewFinder.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.playerContainer;
      PlayerView playerContainer = ChildViewFinder.findChildViewById(id, rootView);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ChildViewFinder.findChildViewById(id, rootView);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new Guide1Binding((ConstraintLayout) rootView, btnContinue, playerContainer, tvDesc,
          tvTitle);
    }
    // Converts the recorded numeric id into its resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

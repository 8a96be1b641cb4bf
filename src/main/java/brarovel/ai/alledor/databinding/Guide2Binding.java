/*
 * Binds the seven child views of a guide layout with continue and skip buttons, a Lottie animation
 * view and a gradient background view, under a ConstraintLayout root. inflate builds the layout
 * and delegates to bind. bind finds each child by id in a fixed order and builds the binding only
 * when all of them are present; otherwise it throws with the missing id's name.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.LinearGradientBgView;

public final class Guide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final LinearGradientBgView lgbv;

  /**
   * Holds the LottieAnimationView as found in the layout; nothing here sets or starts an
   * animation.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The Space view is required by bind like every other field, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so callers get instances only through bind or inflate, which guarantee every argument
   * is non-null.
   */
  private Guide2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnSkip, @NonNull LinearGradientBgView lgbv,
      @NonNull LottieAnimationView lottieView, @NonNull Space spaceTop, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.lgbv = lgbv;
    this.lottieView = lottieView;
    this.spaceTop = spaceTop;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is named by a raw int resource id and inflated detached; when attachToParent is
    // true the root is added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(2131558543, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, so the statements
    // after the block can report it; a successful pass returns from inside.
    missingId: {
      id = R.id.btnContinue;
      TextView btnContinue = ChildViewFinder.findChildViewById(id, rootView);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ChildViewFinder.findChildViewById(id, rootView);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.lgbv;
      LinearGradientBgView lgbv = ChildViewFinder.findChildViewById(id, rootView);
      if (lgbv == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ChildViewFinder.findChildViewById(id, rootView);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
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

      // The cast assumes the root view is a ConstraintLayout; a layout with another root type
      // fails here with ClassCastException.
      return new Guide2Binding((ConstraintLayout) rootView, btnContinue, btnSkip, lgbv, lottieView,
          spaceTop, tvDesc, tvTitle);
    }
    // For example, if only lottieView were absent, the first three lookups pass, the fourth breaks
    // out, and the message names lottieView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

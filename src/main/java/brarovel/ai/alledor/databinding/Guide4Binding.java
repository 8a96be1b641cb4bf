/*
 * Binds seven child views of a guide layout that holds a RecyclerView, a tip text and a gradient
 * background view, under a ConstraintLayout root. Callers go through inflate, which calls bind, or
 * call bind on an existing root. bind looks up each child in a fixed order and builds the binding
 * only if all are present, so no public field of a returned instance is null; a missing child
 * makes it throw with that child's id name.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.LinearGradientBgView;

public final class Guide4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final AppCompatImageView ivNoneClickable;

  @NonNull
  public final LinearGradientBgView lgbvContinue;

  /**
   * Held as found in the layout; configuring the list is left to whoever uses this binding.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private Guide4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnSkip, @NonNull AppCompatImageView ivNoneClickable,
      @NonNull LinearGradientBgView lgbvContinue, @NonNull RecyclerView rvContent,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivNoneClickable = ivNoneClickable;
    this.lgbvContinue = lgbvContinue;
    this.rvContent = rvContent;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Guide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The raw int resource id must name a layout containing all ids below, or bind throws. parent
    // must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(2131558545, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns seven null checks into one shared error path: any break lands after
    // the block with id already set.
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

      id = R.id.ivNoneClickable;
      AppCompatImageView ivNoneClickable = ChildViewFinder.findChildViewById(id, rootView);
      if (ivNoneClickable == null) {
        break missingId;
      }

      id = R.id.lgbvContinue;
      LinearGradientBgView lgbvContinue = ChildViewFinder.findChildViewById(id, rootView);
      if (lgbvContinue == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ChildViewFinder.findChildViewById(id, rootView);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ChildViewFinder.findChildViewById(id, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // All lookups succeeded; the cast needs the layout root to be a ConstraintLayout, or this
      // line throws ClassCastException.
      return new Guide4Binding((ConstraintLayout) rootView, btnContinue, btnSkip, ivNoneClickable,
          lgbvContinue, rvContent, tvTip, tvTitle);
    }
    // Only the first missing view in lookup order is named; if several are missing, the message
    // still shows one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

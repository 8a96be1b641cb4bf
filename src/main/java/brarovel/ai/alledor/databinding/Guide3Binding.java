/*
 * Binds seven child views of a guide layout, among them a RecyclerView and a gradient background
 * view, to fields on a ConstraintLayout root. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind resolves each child by id and calls the private constructor only
 * after every lookup succeeds; the first absent child makes it throw a NullPointerException that
 * carries that child's resource name.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.LinearGradientBgView;

public final class Guide3Binding implements ViewBinding {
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
   * The RecyclerView is stored as found; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvTitle;

  private Guide3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue,
      @NonNull TextView btnSkip, @NonNull AppCompatImageView ivNoneClickable,
      @NonNull LinearGradientBgView lgbvContinue, @NonNull RecyclerView rvContent,
      @NonNull Space spaceTop, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
    this.ivNoneClickable = ivNoneClickable;
    this.lgbvContinue = lgbvContinue;
    this.rvContent = rvContent;
    this.spaceTop = spaceTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static Guide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Guide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is a raw int resource id; it must contain every id bind looks up. Inflation never
    // attaches, and when attachToParent is true the root is added explicitly, which needs a
    // non-null parent.
    View root = inflater.inflate(2131558544, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Guide3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null one leaves the block with id pointing at it,
    // so later lookups are skipped.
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

      id = R.id.spaceTop;
      Space spaceTop = ChildViewFinder.findChildViewById(id, rootView);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven views were found; the cast requires the root to be a
      // ConstraintLayout or it throws ClassCastException.
      return new Guide3Binding((ConstraintLayout) rootView, btnContinue, btnSkip, ivNoneClickable,
          lgbvContinue, rvContent, spaceTop, tvTitle);
    }
    // Resolves the stored numeric id to its resource name so the error says which view is missing
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

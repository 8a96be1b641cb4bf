/*
 * Binds the layout_rate_dialog view tree, exposing ten children under a ConstraintLayout root: the
 * TextViews libRateButton and rateResultTitle, an AppCompatImageView rateEmoji, two plain Views
 * rateHand and rateShining, and five StarCheckView fields rateStar1 through rateStar5. Inflation
 * through either overload delegates to bind. bind resolves all ten children in field order and
 * constructs the binding only when none of them is null. The first view it cannot find is reported
 * by resource name in a NullPointerException, and any remaining lookups are skipped.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.rate.view.StarCheckView;
import util.ChildViewFinder;

/** A view binding for the layout {@code layout_rate_dialog}. */
public final class LayoutRateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView libRateButton;

  @NonNull
  public final AppCompatImageView rateEmoji;

  /**
   * rateHand is typed as plain View, so bind accepts whatever view class carries the rate_hand ID.
   */
  @NonNull
  public final View rateHand;

  @NonNull
  public final TextView rateResultTitle;

  /**
   * Like rateHand, rateShining is held as a plain View with no narrower type.
   */
  @NonNull
  public final View rateShining;

  /**
   * The five star fields map one-to-one onto the IDs rate_star1 to rate_star5 and are filled in
   * that order.
   */
  @NonNull
  public final StarCheckView rateStar1;

  @NonNull
  public final StarCheckView rateStar2;

  @NonNull
  public final StarCheckView rateStar3;

  @NonNull
  public final StarCheckView rateStar4;

  @NonNull
  public final StarCheckView rateStar5;

  private LayoutRateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView libRateButton, @NonNull AppCompatImageView rateEmoji, @NonNull View rateHand, @NonNull TextView rateResultTitle, @NonNull View rateShining, @NonNull StarCheckView rateStar1, @NonNull StarCheckView rateStar2, @NonNull StarCheckView rateStar3, @NonNull StarCheckView rateStar4, @NonNull StarCheckView rateStar5) {
    this.rootView = rootView;
    this.libRateButton = libRateButton;
    this.rateEmoji = rateEmoji;
    this.rateHand = rateHand;
    this.rateResultTitle = rateResultTitle;
    this.rateShining = rateShining;
    this.rateStar1 = rateStar1;
    this.rateStar2 = rateStar2;
    this.rateStar3 = rateStar3;
    this.rateStar4 = rateStar4;
    this.rateStar5 = rateStar5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation; attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order and the first null ends the block. For example, if rate_star3
    // and rate_star4 are both absent, the message names rate_star3 and rate_star4 is never
    // searched.
    missingId: {
      id = R.id.lib_rate_button;
      TextView libRateButton = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (libRateButton == null) {
        break missingId;
      }

      id = R.id.rate_emoji;
      AppCompatImageView rateEmoji = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateEmoji == null) {
        break missingId;
      }

      id = R.id.rate_hand;
      // There is no cast here, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View rateHand = ChildViewFinder.findChildViewById(id, rootView);
      if (rateHand == null) {
        break missingId;
      }

      id = R.id.rate_result_title;
      TextView rateResultTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateResultTitle == null) {
        break missingId;
      }

      id = R.id.rate_shining;
      View rateShining = ChildViewFinder.findChildViewById(id, rootView);
      if (rateShining == null) {
        break missingId;
      }

      id = R.id.rate_star1;
      // Each star lookup casts to StarCheckView, so a view of another type under any rate_star ID
      // throws ClassCastException.
      StarCheckView rateStar1 = (StarCheckView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateStar1 == null) {
        break missingId;
      }

      id = R.id.rate_star2;
      StarCheckView rateStar2 = (StarCheckView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateStar2 == null) {
        break missingId;
      }

      id = R.id.rate_star3;
      StarCheckView rateStar3 = (StarCheckView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateStar3 == null) {
        break missingId;
      }

      id = R.id.rate_star4;
      StarCheckView rateStar4 = (StarCheckView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateStar4 == null) {
        break missingId;
      }

      id = R.id.rate_star5;
      StarCheckView rateStar5 = (StarCheckView) ChildViewFinder.findChildViewById(id, rootView);
      if (rateStar5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and all ten children are passed to the constructor in
      // declaration order.
      return new LayoutRateDialogBinding((ConstraintLayout) rootView, libRateButton, rateEmoji, rateHand, rateResultTitle, rateShining, rateStar1, rateStar2, rateStar3, rateStar4, rateStar5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

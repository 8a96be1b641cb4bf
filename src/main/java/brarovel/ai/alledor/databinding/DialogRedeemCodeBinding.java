/*
 * Maps the dialog_redeem_code layout onto typed fields: inflate creates the view tree from the
 * layout and sends its root to bind, and bind resolves seven required children by ID, in field
 * order, before building the binding. The private constructor means bind is the only way in, so
 * every field of an instance holds a non-null view. A missing child stops bind with a
 * NullPointerException that carries the resource name of that ID.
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
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code dialog_redeem_code}. */
public final class DialogRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNotNow;

  @NonNull
  public final TextView btnRedeem;

  @NonNull
  public final AppCompatEditText etCode;

  /**
   * Held as a plain View, so bind takes it without a cast and any view type under R.id.line is
   * accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LottieAnimationView lottieStatus;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTitle;

  private DialogRedeemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNotNow, @NonNull TextView btnRedeem, @NonNull AppCompatEditText etCode, @NonNull View line, @NonNull LottieAnimationView lottieStatus, @NonNull TextView tvLoading, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotNow = btnNotNow;
    this.btnRedeem = btnRedeem;
    this.etCode = etCode;
    this.line = line;
    this.lottieStatus = lottieStatus;
    this.tvLoading = tvLoading;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is inflated detached, using parent
    // only for its layout params, then added by hand when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_redeem_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_not_now;
      TextView btnNotNow = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnNotNow == null) {
        break missingId;
      }

      id = R.id.btn_redeem;
      TextView btnRedeem = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnRedeem == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = (AppCompatEditText) ChildViewFinder.findChildViewById(id, rootView);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ChildViewFinder.findChildViewById(id, rootView);
      if (line == null) {
        break missingId;
      }

      id = R.id.lottie_status;
      LottieAnimationView lottieStatus = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lottieStatus == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root itself is cast to
      // ConstraintLayout, which throws ClassCastException for another root type.
      return new DialogRedeemCodeBinding((ConstraintLayout) rootView, btnNotNow, btnRedeem, etCode, line, lottieStatus, tvLoading, tvTitle);
    }
    // id here is the first ID whose lookup came back null; getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

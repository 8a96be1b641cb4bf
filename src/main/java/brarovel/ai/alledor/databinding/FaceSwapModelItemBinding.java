/*
 * Binds face_swap_model_item to typed fields: inflate builds the view tree and bind resolves three
 * required children by ID, keeping them with the root. Instances only come from bind, through the
 * private constructor, and bind either finds every child or throws a NullPointerException naming
 * the first one missing.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.widget.RoundImageView;
import com.airbnb.lottie.LottieAnimationView;
import util.ChildViewFinder;

/** A view binding for the layout {@code face_swap_model_item}. */
public final class FaceSwapModelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivModel;

  @NonNull
  public final AppCompatImageView ivModelPro;

  @NonNull
  public final LottieAnimationView ivPlaceholder;

  private FaceSwapModelItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivModel, @NonNull AppCompatImageView ivModelPro, @NonNull LottieAnimationView ivPlaceholder) {
    this.rootView = rootView;
    this.ivModel = ivModel;
    this.ivModelPro = ivModelPro;
    this.ivPlaceholder = ivPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceSwapModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceSwapModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for layout params; attaching is a separate step right after,
    // guarded by attachToParent, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.face_swap_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceSwapModelItemBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block used as an early exit: break skips the return and lands on the throw, and
    // because id is reassigned before each lookup it names exactly the view not found. Example: if
    // iv_model and iv_model_pro resolve but iv_placeholder does not, the message names
    // iv_placeholder.
    missingId: {
      id = R.id.iv_model;
      RoundImageView ivModel = (RoundImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivModel == null) {
        break missingId;
      }

      id = R.id.iv_model_pro;
      AppCompatImageView ivModelPro = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivModelPro == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      LottieAnimationView ivPlaceholder = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivPlaceholder == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout.
      return new FaceSwapModelItemBinding((ConstraintLayout) rootView, ivModel, ivModelPro, ivPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the splash layout. bind looks up a guideline, an icon and two Lottie animation views by
 * id, throws with the resource name of the first one missing, and otherwise builds the binding.
 * The public root field is the same ConstraintLayout object as rootView, so getRoot() and root
 * refer to one view.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import brarovel.ai.alledor.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView lavSplash;

  @NonNull
  public final LottieAnimationView lavSplash1;

  @NonNull
  public final ConstraintLayout root;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideLine,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView lavSplash,
      @NonNull LottieAnimationView lavSplash1, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.icon = icon;
    this.lavSplash = lavSplash;
    this.lavSplash1 = lavSplash1;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by addView only on request; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception names whichever view broke out of the block.
    int id;
    // Any null lookup breaks out to the exception below. Only a complete set of four views reaches
    // the constructor.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = (Guideline) ChildViewFinder.findChildViewById(id, rootView);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lav_splash;
      LottieAnimationView lavSplash = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavSplash == null) {
        break missingId;
      }

      id = R.id.lav_splash_1;
      LottieAnimationView lavSplash1 = (LottieAnimationView) ChildViewFinder.findChildViewById(id, rootView);
      if (lavSplash1 == null) {
        break missingId;
      }

      // No lookup for root: the passed view is itself the top element, so it is cast and stored in
      // the root field as well.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivitySplashBinding((ConstraintLayout) rootView, guideLine, icon, lavSplash,
          lavSplash1, root);
    }
    // Turns the failing id into its resource name for the message; for example, a missing
    // lav_splash_1 gives one ending in id/lav_splash_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the text-generation layout: four FrameLayouts looked up by id, plus the layout_top_bar
 * include wrapped in a LayoutTopBarBinding. The inflate overloads inflate
 * R.layout.activity_text_generate unattached, add it to a parent when asked, and call bind. bind
 * stops at the first missing id and throws with its resource name. The constructor runs only after
 * all five lookups succeed.
 */
package brarovel.ai.alledor.databinding;

import util.ChildViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import brarovel.ai.alledor.R;

public final class ActivityTextGenerateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout fullScreenFragment;

  @NonNull
  public final FrameLayout generatePromptFragment;

  @NonNull
  public final FrameLayout layoutBottomFragment;

  /**
   * A nested binding, not a view, so top bar children are reached through its own fields.
   */
  @NonNull
  public final LayoutTopBarBinding layoutTopBar;

  private ActivityTextGenerateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull FrameLayout fullScreenFragment,
      @NonNull FrameLayout generatePromptFragment, @NonNull FrameLayout layoutBottomFragment,
      @NonNull LayoutTopBarBinding layoutTopBar) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.fullScreenFragment = fullScreenFragment;
    this.generatePromptFragment = generatePromptFragment;
    this.layoutBottomFragment = layoutBottomFragment;
    this.layoutTopBar = layoutTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root. Attaching is done separately by
    // addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_text_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextGenerateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view.
    int id;
    // Labelled block as an early exit. A null lookup breaks to the exception, and only a full set
    // of views reaches the return.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.full_screen_fragment;
      FrameLayout fullScreenFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (fullScreenFragment == null) {
        break missingId;
      }

      id = R.id.generate_prompt_fragment;
      FrameLayout generatePromptFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (generatePromptFragment == null) {
        break missingId;
      }

      id = R.id.layout_bottom_fragment;
      FrameLayout layoutBottomFragment = (FrameLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (layoutBottomFragment == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      // Kept as a plain View, since it is only passed on to the nested bind; a null is still
      // reported under layout_top_bar.
      View layoutTopBar = ChildViewFinder.findChildViewById(id, rootView);
      if (layoutTopBar == null) {
        break missingId;
      }
      // Binding the include happens last here, so the four FrameLayouts have already been checked
      // when LayoutTopBarBinding.bind runs.
      LayoutTopBarBinding binding_layoutTopBar = LayoutTopBarBinding.bind(layoutTopBar);

      return new ActivityTextGenerateBinding((ConstraintLayout) rootView, flContent,
          fullScreenFragment, generatePromptFragment, layoutBottomFragment, binding_layoutTopBar);
    }
    // A missing generate_prompt_fragment, for example, produces a message ending in
    // id/generate_prompt_fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

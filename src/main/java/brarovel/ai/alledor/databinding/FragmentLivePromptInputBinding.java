/*
 * Provides the view handles for fragment_live_prompt_input: the root plus ten children, including
 * an AppCompatEditText, a Material TabLayout and three untyped View fields. inflate builds the
 * tree and hands it to bind. bind performs one lookup per id in a fixed order, stops at the first
 * null result, and throws a NullPointerException with that id's resource name. The private
 * constructor is the only way to create an instance, and bind calls it only after all ten lookups
 * succeed, so each field is non-null for the instance's lifetime.
 */
package brarovel.ai.alledor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import brarovel.ai.alledor.R;
import com.google.android.material.tabs.TabLayout;
import util.ChildViewFinder;

/** A view binding for the layout {@code fragment_live_prompt_input}. */
public final class FragmentLivePromptInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * footLayout, topLayout and viewHeader are declared as plain View, so bind checks only that they
   * exist, not which class the layout uses for them.
   */
  @NonNull
  public final View footLayout;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivNoneClickable;

  /**
   * TabLayout is the Material components class; the cast in bind requires tab_scroll to be
   * declared as that class or a subclass.
   */
  @NonNull
  public final TabLayout tabScroll;

  @NonNull
  public final View topLayout;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvLimitTimes;

  @NonNull
  public final View viewHeader;

  private FragmentLivePromptInputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCreate, @NonNull AppCompatEditText etInput, @NonNull View footLayout, @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivNoneClickable, @NonNull TabLayout tabScroll, @NonNull View topLayout, @NonNull TextView tvCreate, @NonNull TextView tvLimitTimes, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.etInput = etInput;
    this.footLayout = footLayout;
    this.ivClear = ivClear;
    this.ivNoneClickable = ivNoneClickable;
    this.tabScroll = tabScroll;
    this.topLayout = topLayout;
    this.tvCreate = tvCreate;
    this.tvLimitTimes = tvLimitTimes;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the same view that was passed to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentLivePromptInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller responsible for placing the
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePromptInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below; the inflater itself never attaches,
    // which prevents the root from being added twice.
    View root = inflater.inflate(R.layout.fragment_live_prompt_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePromptInputBinding bind(@NonNull View rootView) {
    int id;
    // Example: if et_input is absent, btn_create is found, id becomes R.id.et_input, the lookup
    // returns null, and the break carries id to the message. The remaining eight lookups never
    // run, so a second missing view would go unreported.
    missingId: {
      id = R.id.btn_create;
      TextView btnCreate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = (AppCompatEditText) ChildViewFinder.findChildViewById(id, rootView);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.foot_layout;
      // This lookup has no cast because the field is a plain View; only a null result can fail
      // here.
      View footLayout = ChildViewFinder.findChildViewById(id, rootView);
      if (footLayout == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_none_clickable;
      AppCompatImageView ivNoneClickable = (AppCompatImageView) ChildViewFinder.findChildViewById(id, rootView);
      if (ivNoneClickable == null) {
        break missingId;
      }

      id = R.id.tab_scroll;
      TabLayout tabScroll = (TabLayout) ChildViewFinder.findChildViewById(id, rootView);
      if (tabScroll == null) {
        break missingId;
      }

      id = R.id.top_layout;
      View topLayout = ChildViewFinder.findChildViewById(id, rootView);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_limit_times;
      TextView tvLimitTimes = (TextView) ChildViewFinder.findChildViewById(id, rootView);
      if (tvLimitTimes == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ChildViewFinder.findChildViewById(id, rootView);
      if (viewHeader == null) {
        break missingId;
      }

      // All ten lookups have succeeded by this point. A root of any type other than
      // ConstraintLayout still throws ClassCastException at this cast.
      return new FragmentLivePromptInputBinding((ConstraintLayout) rootView, btnCreate, etInput, footLayout, ivClear, ivNoneClickable, tabScroll, topLayout, tvCreate, tvLimitTimes, viewHeader);
    }
    // id is the value set just before the lookup that returned null, so the name always matches
    // the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

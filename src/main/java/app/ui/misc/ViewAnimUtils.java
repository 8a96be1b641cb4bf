/*
 * Static helpers for view visibility, short property animations and click debouncing, plus two
 * screens built on them: the inspiration ad dialog and the image preview fragment. The visibility
 * setters all funnel into setVisibilityIfChanged, which skips null views and unchanged values.
 * Animations that take an end callback call it through AnimatorEndListener2 or an inline listener.
 * showAdDialog wires the buttons to TryClickListener and CloseClickListener and its dismissal to
 * DismissCallbackListener, so any close clears the FullScreenAd listener before on_success runs.
 */
package app.ui.misc;

import androidx.appcompat.app.AppCompatActivity;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.explore2.ImagePreviewFragment;
import app.model.AppDataStore;
import app.model.StyleItem;

import runnables.BindRunnable;
import brarovel.ai.alledor.R;
import brarovel.ai.alledor.activity.BaseActivity;
import brarovel.ai.alledor.databinding.DialogInspirationDetailBinding;
import brarovel.ai.alledor.utils.AppUtils;
import brarovel.ai.alledor.widget.RoundFrameLayout;

import kotlin.text.StringsKt;

/**
 * view显示动画方法集合。
 */
public final class ViewAnimUtils {

  /**
   * Fades alpha from 0 to 1 when showing, otherwise from 1 to 0, over 400 ms, then calls end. The
   * view is made VISIBLE first so that a fade-in of a GONE view can be seen. After a fade-out the
   * view stays VISIBLE at alpha 0, and hiding it is left to end.
   */
  public static void animateFade(View view, boolean showing, Function0<Unit> end) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(end, "end");

    setVisibleOrGone(view, true);
    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{showing ? 0.0F : 1.0F
            , showing ? 1.0F : 0.0F});
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(@NonNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
      }

      @Override
      public void onAnimationEnd(@NonNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // This also fires after a cancel, because Android animators report end after cancel.
        end.invoke();
      }

      @Override
      public void onAnimationCancel(@NonNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
      }

      @Override
      public void onAnimationRepeat(@NonNull Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
      }
    });
    animator.setDuration(400L);
    animator.start();
  }

  /**
   * When bit 4 of mask is set, onEnd is replaced by a no-op before the fade, so callers may pass
   * null for it. For example, mask 4 ignores onEnd and mask 0 uses it.
   */
  public static void animateFadeIn(View view, Function0<Unit> onEnd, int mask) {
    if ((mask & 4) != 0) {
      onEnd = () -> Unit.INSTANCE;
    }
    animateFade(view, true, onEnd);
  }

  /**
   * Returns the platform status_bar_height dimension in pixels. If that resource is missing or its
   * id is 0, it falls back to 24 dp converted with the display density, so at density 2.75 the
   * result is (int)(24 × 2.75) = 66 px.
   */
  public static int getStatusBarHeight(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    Resources resources = context.getResources();
    try {
      String dimen = "status_bar_height";
      int nav_bar_height_id = resources.getIdentifier(dimen, "dimen", "android");
      if (nav_bar_height_id > 0) {
        return resources.getDimensionPixelSize(nav_bar_height_id);
      }
    } catch (Resources.NotFoundException e) {
      e.printStackTrace();
    }
    return (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
  }

  /**
   * Builds and shows the inspiration detail dialog for state: the image loads from state.title
   * through Glide, the description goes into tvDesc, and the window takes the screen width less 40
   * dp. is_trial switches the try button text and allows the ad icon, and on_try_click goes to
   * TryClickListener.
   */
  public static void showAdDialog(AppCompatActivity activity, StyleItem state,
                                  boolean is_trial, Function0<Unit> on_try_click, Function0<Unit> on_success) {
    Dialog dialog = new Dialog(activity, 2131951912);
    LayoutInflater inflate = LayoutInflater.from(activity);
    DialogInspirationDetailBinding binding = DialogInspirationDetailBinding.inflate(inflate);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
    dialog.setContentView(binding.getRoot());
    binding.btnTry.setOnClickListener(
        new TryClickListener(activity, dialog, is_trial, on_try_click, binding));
    binding.ivClose.setOnClickListener(
        new CloseClickListener(dialog, 0));

    // The ad icon is shown only for trials while checkFlagSet() is false; otherwise it is GONE.
    ViewAnimUtils.setVisibleOrGone(binding.ivAd, is_trial &&
        !AppDataStore.INSTANCE.checkFlagSet());
    int layoutDirection = View.LAYOUT_DIRECTION_LTR;
    // Any failure reading the configuration keeps the left-to-right default, so the normal ad
    // image stays.
    try {
      layoutDirection = activity.getResources().getConfiguration().getLayoutDirection();
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
    if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
      binding.ivAd.setImageResource(2131231202);
    }
    int i = ScreenUtils.getScreenWidth(activity);
    float dp = ScreenUtils.dpToPx(activity, 40);
    // For example, a 1080 px screen where dpToPx gives 120 yields 960, which makes the foreground
    // height below 480.
    int i2 = i - ((int) dp);

    RequestManager requestManager = Glide.with(binding.rivImage);
    setVisibleOrGone(binding.rflImage, true);
    ((RequestBuilder) requestManager
        .load(ScreenUtils.toImageUrl(state.title))
        .placeholder(2131231355))
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(target, "target");
            // Returning false leaves the failure to Glide's normal handling of the target.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            Intrinsics.checkNotNullParameter(model, "model");
            Intrinsics.checkNotNullParameter(dataSource, "dataSource");
            AppUtils appUtils = AppUtils.INSTANCE;
            // The drawable is also handed to BindRunnable on the main thread, and returning false
            // still lets Glide set it into rivImage.
            AppUtils.runOnMainThread(
                new BindRunnable(1, binding, resource));
            return false;
          }
        })
        .into(binding.rivImage);
    if (is_trial) {
      binding.btnTry.setText(2131886815);
    }

    dialog.setOnDismissListener(new DismissCallbackListener(on_success));

    binding.tvDesc.setText(state.description);
    ViewGroup.LayoutParams layoutParams = binding.vForeground.getLayoutParams();
    layoutParams.height = i2 / 2;
    Window window = dialog.getWindow();
    if (window != null) {
      window.setLayout(i2, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    Window window2 = dialog.getWindow();
    if (window2 != null) {
      window2.setGravity(Gravity.CENTER);
    }
    Window window3 = dialog.getWindow();
    if (window3 != null) {
      window3.setWindowAnimations(2131952810);
    }

    // The window is first shown in a non-focusable state, and the flag is cleared right after the
    // status bar style is applied. Unlike the null checks above, these calls throw if the dialog
    // has no window.
    Window window4 = dialog.getWindow();
    Intrinsics.checkNotNull(window4);
    window4.setFlags(
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    dialog.show();
    Window dialogWindow = dialog.getWindow();
    Intrinsics.checkNotNull(dialogWindow);
    ScreenUtils.setStatusBarStyle(dialogWindow, 4);
    Window shownDialogWindow = dialog.getWindow();
    Intrinsics.checkNotNull(shownDialogWindow);
    shownDialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
  }

  /**
   * Debounces clicks through a Boolean tag on the view. A missing or non-Boolean tag counts as
   * accepting, so a first tap at 0 ms returns false and blocks the view. A second tap at 100 ms
   * then returns true.
   */
  public static boolean takeClickOnce(View view) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    Object tag = view.getTag(R.id.click_debounce);
    Boolean isAcceptingClicks = null;
    if (tag instanceof Boolean) {
      isAcceptingClicks = (Boolean) tag;
    }
    if (isAcceptingClicks == null) {
      isAcceptingClicks = true;
    }
    if (isAcceptingClicks) {
      // 标记为不可点击
      view.setTag(R.id.click_debounce, false);

      // 300ms 后自动恢复状态
      view.postDelayed(new ResetTagRunnable(view), 300);
    }

    // 返回是否"被拦截"（true = 应该 return，false = 可以安全执行逻辑）
    return !isAcceptingClicks;
  }

  /**
   * Gives true for a non-null view that is shown, meaning it and its ancestors are visible and it
   * is attached. It also gives true when the view's own visibility is VISIBLE, even if an ancestor
   * hides it. A null view gives false.
   */
  public static boolean isVisibleView(View view) {
    return view != null && view.isShown() || view != null && view.getVisibility() == 0;
  }

  /**
   * Replaces any existing click listener with a ClickDebouncer that wraps callback for this view.
   */
  public static void setSafeClickListener(View view, Function1<View, Unit> callback) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setOnClickListener(new ClickDebouncer(view, callback));
  }

  /**
   * Opens ImagePreviewFragment in detail_container, passing the image path and the on-screen
   * centre of view as x and y. For a view at (100, 200) sized 80×40, the arguments are x = 140 and
   * y = 220.
   */
  public static void showDetailFragment(BaseActivity activity, String path,
                                        View view, FragmentManager fragmentManager) {
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(view, "view");
    int[] iArr = new int[2];
    view.getLocationOnScreen(iArr);
    iArr[0] = iArr[0] + (view.getWidth() / 2);
    iArr[1] = iArr[1] + (view.getHeight() / 2);
    Class<? extends Fragment> clazz = ImagePreviewFragment.class;
    Fragment instantiate = Fragment.instantiate(activity, clazz.getName());
    Intrinsics.checkNotNullExpressionValue(instantiate, "instantiate(...)");
    Bundle bundle = new Bundle();
    bundle.putString("path", path);
    bundle.putInt("x", iArr[0]);
    bundle.putInt("y", iArr[1]);
    instantiate.setArguments(bundle);
    Class<? extends Fragment> clazz2 = ImagePreviewFragment.class;
    // The class name serves as both tag and back-stack name, so Back pops the preview.
    // commitAllowingStateLoss does not throw after state is saved, but the transaction may then be
    // lost on restore.
    fragmentManager.beginTransaction()
        .add(R.id.detail_container, instantiate, clazz2.getName())
        .addToBackStack(clazz2.getName())
        .commitAllowingStateLoss();
  }

  /**
   * Shrinks only the view's width from full to 1% over 600 ms, then calls onEnd. scaleX is reset
   * to 1 first, so each run starts from full width even after an earlier one.
   */
  public static void playScaleOut(AppCompatImageView view, Function0<Unit> onEnd) {
    Intrinsics.checkNotNullParameter(view, "view");
    AnimatorSet animatorSet = new AnimatorSet();
    view.setScaleX(1.0F);
    Animator[] animatorArr = new Animator[1];
    animatorArr[0] = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.01f);
    animatorSet.playTogether(animatorArr);
    animatorSet.setDuration(600L);
    animatorSet.start();
    animatorSet.addListener(new AnimatorEndListener2(onEnd));
  }

  /** Shrinks the view slightly while it is pressed and restores it on release. */
  public static void applyPressEffect(View view) {
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN:
            v.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100L).start();
            break;
          case MotionEvent.ACTION_UP:
          // Restoring on cancel keeps the view from staying at 95% when a parent takes the gesture
          // away.
          case MotionEvent.ACTION_CANCEL:
            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            break;
          default:
            break;
        }
        // Leaving the event unconsumed lets the view's own click handling still run.
        return false;
      }
    });
  }

  /**
   * Sets the same listener on every non-null view; null entries are skipped, and an empty array
   * does nothing.
   */
  public static void setClickListeners(View.OnClickListener listener, View... views) {
    for (View view : views) {
      if (view != null) {
        view.setOnClickListener(listener);
      }
    }
  }

  /**
   * Writes only when the value differs from the current one, and ignores a null view.
   */
  public static void setVisibilityIfChanged(int visibility, View view) {
    if (view != null && view.getVisibility() != visibility) {
      view.setVisibility(visibility);
    }
  }

  public static void setVisibleOrGone(View view, boolean visible) {
    int newValue = visible ? View.VISIBLE : View.GONE;
    setVisibilityIfChanged(newValue, view);
  }

  /** Same as setVisibleOrGone (the name some callers use). */
  public static void setVisible(View view, boolean visible) {
    setVisibleOrGone(view, visible);
  }

  /**
   * Unlike setVisibleOrGone, hiding here keeps the view's space in the layout.
   */
  public static void setVisibleOrInvisible(View view, boolean visible) {
    int newValue = visible ? View.VISIBLE : View.INVISIBLE;
    setVisibilityIfChanged(newValue, view);
  }

  /**
   * Fades alpha from 1 to 0 over duration ms and calls onEnd at the end, leaving visibility as it
   * was. A null view returns null and onEnd is never called. If the returned animator is
   * cancelled, onEnd still runs.
   */
  public static ObjectAnimator fadeOutView(View view, long duration, Function0<Unit> onEnd) {
    if (view == null) {
      return null;
    }

    ObjectAnimator animator = ObjectAnimator.ofFloat(view,
        "alpha",
        1f, 0f);
    animator.setDuration(duration);
    animator.addListener(new AnimatorEndListener2(onEnd));
    animator.start();
    return animator;
  }

  /**
   * 执行光圈动画
   */
  public static void pulseAnimation(RoundFrameLayout lightLayer) {
    // Plays one 1000 ms pulse on both axes: a dip to 0.96 and then 0.92, a rise to 1.04 held
    // through fraction 0.55, and a return to 1 by 0.6 that lasts to the end. The fractions apply
    // to the interpolated progress. There is no end callback, and a null layer does nothing.
    if (lightLayer == null) {
      return;
    }

    float collapseScale = 0.92f;
    float minLightRatio = collapseScale + (1 - collapseScale) / 2f; // 0.96
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.1f, minLightRatio),        // 轻微收缩
        Keyframe.ofFloat(0.2f, collapseScale),        // 收缩0.92
        Keyframe.ofFloat(0.4f, 1.04f),                // 放大到1.04
        Keyframe.ofFloat(0.5f, 1.04f),                // 保持
        Keyframe.ofFloat(0.55f, 1.04f),               // 停顿约50ms
        Keyframe.ofFloat(0.6f, 1f),                  // 恢复原大小
        Keyframe.ofFloat(1f, 1f)
    );

    PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.1f, minLightRatio),        // 轻微收缩
        Keyframe.ofFloat(0.2f, collapseScale),        // 收缩0.92
        Keyframe.ofFloat(0.4f, 1.04f),                // 放大到1.04
        Keyframe.ofFloat(0.5f, 1.04f),                // 保持
        Keyframe.ofFloat(0.55f, 1.04f),               // 停顿约50ms
        Keyframe.ofFloat(0.6f, 1f),                  // 恢复原大小
        Keyframe.ofFloat(1f, 1f)
    );

    ObjectAnimator popAnim = ObjectAnimator.ofPropertyValuesHolder(lightLayer, scaleX, scaleY);

    popAnim.setDuration(1000);
    popAnim.start();
  }

  /**
   * 回弹动画
   */
  public static void bounceAnimation(RelativeLayout view,
                                     Function0<Unit> onEnd) {
    // Grows the view to 108% at the midpoint of a 500 ms run and back to 100%, then calls onEnd. A
    // null view returns at once, and onEnd is never called.
    if (view == null) {
      return;
    }

    PropertyValuesHolder pressScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.5f, 1.08f),
        Keyframe.ofFloat(1f, 1f)
    );

    PropertyValuesHolder pressScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
        Keyframe.ofFloat(0f, 1f),
        Keyframe.ofFloat(0.5f, 1.08f),
        Keyframe.ofFloat(1f, 1f)
    );

    ObjectAnimator pressAnim = ObjectAnimator.ofPropertyValuesHolder(view, pressScaleX, pressScaleY);
    pressAnim.setDuration(500);
    pressAnim.addListener(new AnimatorEndListener2(onEnd));
    pressAnim.start();
  }

  /**
   * Upper-cases the whole text of textView, word by word when it contains spaces, so "ab cd"
   * becomes "AB CD". Null or empty text is left alone.
   */
  public static void capitalizeWords(TextView textView) {
    if (textView == null || textView.getText() == null) {
      return;
    }

    String text = textView.getText().toString();
    if (!TextUtils.isEmpty(text)) {
      try {
        String result;
        if (StringsKt.contains(text, " ", false)) {
          // Splitting on single spaces keeps empty words around doubled, leading or trailing
          // spaces. substring(0, 1) throws on such a word, and the catch then writes back the
          // original text.
          String[] words = (String[]) StringsKt.split(text, new String[]{" "}, false, 0)
              .toArray(new String[0]);
          StringBuilder sb = new StringBuilder();
          int index = 0;
          for (String word : words) {
            sb.append(word.substring(0, 1).toUpperCase(Locale.ROOT));
            sb.append(word.substring(1, word.length()).toUpperCase(Locale.ROOT));
            // A space goes between words but not after the last one, so the word order and count
            // are kept.
            if (index != words.length - 1) {
              sb.append(" ");
            }
            index++;
          }
          result = sb.toString();
          Intrinsics.checkNotNull(result);
        } else {
          String upperCase = text.substring(0, 1).toUpperCase(Locale.ROOT);
          Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
          String upperCase2 = text.substring(1, text.length()).toUpperCase(Locale.ROOT);
          Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
          result = upperCase + upperCase2;
        }
        text = result;
      } catch (Exception e) {
        e.printStackTrace();
      }
      textView.setText(text);
    }
  }
}

/*
 * Walks the generate flow by real touches on a 360 x 740 dp screen with native graphics. It goes
 * from the loading screen to the result screen, through its re-edit dialog and back, and ends at
 * its Pro button. The usable helper lays out a window's decor view at its current size and walks
 * the view tree. For each visible, clickable view with an id, it records a fault if the view has
 * no size. Outside scrolling containers, it also records a fault if the view reaches past the
 * window or if a touch at its centre lands somewhere else. The touch helper sends a down and an up
 * at a view's centre through its root view, then idles the main looper so the posted click runs.
 */
package brarovel.ai.alledor.activity;

import static brarovel.ai.alledor.activity.FlowWait.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import brarovel.ai.alledor.R;
import brarovel.ai.alledor.vm.MainTextViewModel;
import standin.BackendServer;

/**
 * The way in by touch on a 360 x 740 dp phone, from where the tests begin behind the text tab's signature check (its
 * generate call): the loading screen, the result screen, its re-edit dialog and a new image from it, and its Pro
 * entry. On each screen every control shown has a size, lies on the screen and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    @Test
    public void eachControlOnTheWayFromGenerateToTheResultAndItsReeditDialogIsThereAndTakesATouch() throws Exception {
        BackendServer.start();
        ResultActivity from = Robolectric.buildActivity(ResultActivity.class).setup().get();
        MainTextViewModel.submitGenerate(from, "a red fox", "1:1", "", "", 1f, false, true, "a red fox");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, shadowOf(from).getNextStartedActivity())
                .setup().visible().get();
        usable(loading.getWindow().getDecorView());
        runUntil(() -> shadowOf(loading).peekNextStartedActivity() != null);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, shadowOf(loading).getNextStartedActivity())
                .setup().visible().get();
        // A drawable on the preview means the result image has loaded, so the screen is checked in
        // its final state.
        runUntil(() -> result.getVb().rivPreview.getDrawable() != null);
        View screen = result.getWindow().getDecorView();
        usable(screen);

        // touch is used instead of performClick, so the button must be the view that a real touch
        // at its centre reaches.
        touch(result.getVb().tvGenerate);
        Dialog reedit = result.getVm().getReeditDialog();
        assertTrue(reedit.isShowing());
        usable(reedit.getWindow().getDecorView());
        // The first URL is kept so the wait below can detect the new image: the wait ends when
        // resultData's first URL changes.
        String first = result.resultData.getImageUrls().get(0);
        touch(reedit.findViewById(R.id.iv_generate));
        runUntil(() -> !first.equals(result.resultData.getImageUrls().get(0)));
        assertNotEquals(first, result.resultData.getImageUrls().get(0));
        // The dialog's closing is awaited separately from the new URL. The result screen is then
        // checked again with the new image.
        runUntil(() -> !reedit.isShowing());
        usable(screen);

        touch(screen.findViewById(R.id.goPro));
        Intent pro = shadowOf(result).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), pro.getComponent().getClassName());
    }

    /** Fails on a clickable view shown on [root]'s window that is 0 px, off the window, or that a touch misses. */
    private static void usable(View root) {
        // The decor view is measured EXACTLY at its current size and laid out again at its current
        // bounds, so the positions read below reflect the present state of the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        List<String> faults = new ArrayList<>();
        // The walk starts outside any scrolling container. All faults are collected so that one
        // assertion reports every one of them, joined by "; ", against an empty string.
        check(root, root, false, faults);
        assertEquals("", String.join("; ", faults));
    }

    private static void check(View root, View view, boolean scrolled, List<String> faults) {
        // A view that is not VISIBLE is skipped together with all of its children, since nothing
        // inside it can take a touch.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            String name = view.getResources().getResourceEntryName(view.getId());
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Bounds are only checked outside scrolling containers, because their children may lie
            // off screen and be scrolled in. For example, on a 1080 px wide root, a 100 px wide
            // view at x 1000 ends at 1100 and is reported.
            if (!scrolled && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth()
                    || at[1] + view.getHeight() > root.getHeight())) {
                faults.add(name + " lies off the screen at " + at[0] + "," + at[1]);
            }
            // The centre point is hit-tested: a 200 x 100 view at 40,300 is probed at 140,350.
            View target = target(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
            // It is a fault when the hit lands on neither this view nor one of its descendants. A
            // null hit also fails, because within returns false for null.
            if (!scrolled && view.getWidth() > 0 && view.getHeight() > 0 && !within(target, view)) {
                faults.add(name + "'s centre goes to " + target);
            }
        }
        if (view instanceof ViewGroup) {
            // Once the walk is inside any scrolling container, the flag stays set for that whole
            // subtree.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof RecyclerView || view instanceof AbsListView;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(root, group.getChildAt(i), scrolls, faults);
            }
        }
    }

    /** The view a touch at window point (x, y) goes to: the topmost clickable one under it. */
    private static View target(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view that is not visible, or a point outside the view's window rectangle, yields no
        // target. The right and bottom edges count as outside.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, because later children draw on top and so
            // receive the touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View target = target(group.getChildAt(i), x, y);
                if (target != null) {
                    return target;
                }
            }
        }
        // If no child under the point is clickable, the view itself is the target only when it is
        // clickable. Otherwise null sends the parent on to its earlier children.
        return view.isClickable() ? view : null;
    }

    private static boolean within(View view, View ancestor) {
        // The loop climbs parents while they are Views. The top view's parent is not a View, which
        // ends the climb with false.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** A finger down and up at [view]'s centre, given to its window as the screen gives it. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Float centres keep half pixels: a 101 px wide view at x 0 is touched at 50.5.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up follows the down by 50 ms, which makes a short tap rather than a long press.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        // Events are sent from the root, so they go through the same hit testing and interception
        // as a real touch.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // A View posts its click on ACTION_UP, so the looper is idled to run that click before the
        // caller checks its effect.
        ShadowLooper.idleMainLooper();
    }
}
